package com.fenrator.hhh.pension.responsebean;

import java.io.Serializable;
import java.util.List;

/**
 * Order detail with a nested goods list.
 */
public class GetOrderDetailRsp {


    /**
     * createDate : string
     * payId : string
     * lng : string
     * remark : string
     * goodsList : [{"goodsNumber":0,"goodsName":"string","headImg":"string","id":0,"goodsId":"string","price":0,"blessCodePrice":0}]
     * shopId : string
     * lat : string
     * qrCodeImg : string
     * orderNo : string
     * payDate : string
     * phone : string
     * userAmount : string
     * userName : string
     * id : string
     * orderAmount : string
     * address : string
     * orderStatus : 0
     * blessTotal : string
     * shopName : string
     * title : string
     * star : string
     * timeout : 0
     */

    public String createDate;
    public String payId;
    public String lng;
    public String remark;
    public String shopId;
    public String lat;
    public String qrCodeImg;
    public String orderNo;
    public String payDate;
    public String phone;
    public String userAmount;
    public String userName;
    public String id;
    public String orderAmount;
    public String address;
    /**
     * orderStatus is an int here but a String in GetOrderInfoRsp.
     */
    public int orderStatus;
    public String blessTotal;
    public String shopName;
    public String title;
    public String star;
    public String userId;
    /**
     * timeout is a long, as in GetCreateOrderRsp.
     */
    public long timeout;

    public List<GoodsListBean> goodsList;

    /**
     * goodsNumber and goodsId are Strings and blessCodePrice is an int. These types differ from
     * GetOrderInfoRsp.GoodsListBean.
     */
    public class GoodsListBean implements Serializable{
        /**
         * goodsNumber : 0
         * goodsName : string
         * headImg : string
         * id : 0
         * goodsId : string
         * price : 0
         * blessCodePrice : 0
         */

        public String goodsNumber;
        public String goodsName;
        public String headImg;
        public int id;
        public String goodsId;
        public String price;
        public int blessCodePrice;
    }
}
