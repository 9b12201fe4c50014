/*
 * Business detail response with shop and goods fields, goods and comments as nested lists, and
 * images typed as GetBannerListRsp. Most values are Strings; score is a float, and
 * shopCommentTotal and isCollection are ints.
 */
package com.fenrator.hhh.pension.responsebean;

import java.util.List;

public class GetBusnissDetaiRsp {

    public String blessCodePrice;
    public float score;
    public String userCashBack;
    public int shopCommentTotal;
    public String areaName;
    public int isCollection;
    public String shopName;
    public String createDate;
    public String goodsCommentTotal;
    public String remark;
    public String lat;
    public List<GoodsListBean> goodsList;
    public String businessHour;
    public String shopImg;
    public String id;
    public String averagePrice;
    public String fans;
    public String goodsImg;
    public String address;
    public String phone;
    public String shopTypeName;
    public String goodTypeId;
    public String goodCashBackPrice;
    public String goodsId;
    public String originPrice;
    public String shopId;
    public List<ShopCommentListBean> goodsCommentList;
    public String lng;
    public String price;
    public List<GetBannerListRsp> imgList;
    public List<ShopCommentListBean> shopCommentList;
    public String name;
    public String shopAddress;
    /**
     * Inner, non-static class, so creating one in code needs an enclosing GetBusnissDetaiRsp
     * instance. ischecked starts false.
     */
    public class GoodsListBean {
        public String blessCodePrice;

        public String goodTypeName;
        public String inventory;
        public String originPrice;
        public String remark;
        public String price;
        public String setTime;
        public String id;
        public String goodsImg;
        public String name;
        public String userCashBack;
        public boolean ischecked=false;
    }
    /**
     * Element type of both goodsCommentList and shopCommentList. GetCommentListRsp and
     * GetMarketDetaiRsp also reuse it, so a field change affects all of them.
     */
    public class ShopCommentListBean {
        public String shopId;
        public String goodsId;
        public String id;
        public String commentUserId;
        public String msg;
        public String headImg;
        public String commentDate;
        public float score;
        public String userName;
    }
}
