package com.fenrator.hhh.pension.responsebean;

import java.util.List;

/**
 * Order info. Its field types differ from GetOrderDetailRsp, so the two cannot be swapped.
 */
public class GetOrderInfoRsp {


    /**
     * createDate : string
     * payId : string
     * phone : string
     * userAmount : string
     * onlineStatus : 0
     * orderType : 0
     * id : string
     * orderAmount : string
     * address : string
     * orderStatus : 0
     * blessTotal : string
     * shopName : string
     * title : string
     * qrCodeImg : string
     * activeUserBlessCode : 0
     * shopId : string
     * orderNo : string
     * payDate : string
     * goodsList : [{"goodsNumber":0,"goodsName":"string","headImg":"string","id":0,"goodsId":0,"price":"string","blessCodePrice":"string"}]
     * payType : 0
     * userName : 某人
     * remark : mark
     */

    public String createDate;
    public String payId;
    public String phone;
    public String userAmount;
    public String onlineStatus;
    public String orderType;
    public String id;
    public String orderAmount;
    public String address;
    public String orderStatus;
    public String blessTotal;
    public String shopName;
    public String title;
    public String qrCodeImg;
    /**
     * activeUserBlessCode is the only int; the other amounts are Strings.
     */
    public int activeUserBlessCode;
    public String shopId;
    public String orderNo;
    public String payDate;
    public String payType;
    public String userName;
    public String remark;
    public String userId;
    public List<GoodsListBean> goodsList;

    /**
     * goodsNumber and goodsId are ints, while price and blessCodePrice are Strings.
     */
    public class GoodsListBean {
        /**
         * goodsNumber : 0
         * goodsName : string
         * headImg : string
         * id : 0
         * goodsId : 0
         * price : string
         * blessCodePrice : string
         */

        public int goodsNumber;
        public String goodsName;
        public String headImg;
        public int id;
        public int goodsId;
        public String price;
        public String blessCodePrice;
    }
}
