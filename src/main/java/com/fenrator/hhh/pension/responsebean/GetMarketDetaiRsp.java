/*
 * Market shop detail whose goods come grouped: each GoodsListBean has a title and its own dataList
 * of items.
 */
package com.fenrator.hhh.pension.responsebean;

import java.util.List;

public class GetMarketDetaiRsp {
    public String lng;
    public String shopImg;
    public String shopTypeId;
    public String name;
    /**
     * An int here, while GetBusnissDetaiRsp.score is a float.
     */
    public int score;
    public String shopTypeName;
    public String address;
    public String businessHour;
    public String phone;
    public String areaName;
    public int isCollection;
    public String averagePrice;
    public int shopCommentTotal;
    public String lat;
    public String createDate;
    public String id;
    public int totalCount;
    public String remark;
    public String fans;

    public List<GoodsListBean> goodsList;
    /**
     * Reuses GetBannerListRsp for images and GetBusnissDetaiRsp.ShopCommentListBean for comments,
     * so changes there reach this bean too.
     */
    public List<GetBannerListRsp> imgList;
    public List<GetBusnissDetaiRsp.ShopCommentListBean> shopCommentList;


    public class GoodsListBean {

        public String title;
        public List<DataListBean> dataList;


        public class DataListBean {
            public int blessCodePrice;
            public String id;
            public String name;
            public int inventory;
            public String goodsImg;
            public int originPrice;
            public String price;
        }
    }
}
