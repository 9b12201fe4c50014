package com.fenrator.hhh.pension.responsebean;

import java.util.List;

/**
 * Order-entry data for one shop, plus the user's balances (userBlessCode, userCashBack,
 * userAmount). shopId is not among the sample keys.
 */
public class GetTravelEnterOrderRsp {

    /**
     * shopTypeName : 分类
     * shopName : 大奖
     * averagePrice : 0
     * goodsImg :
     * address :
     * remark : fdsf
     * userAmount :
     * score : 5
     * userBlessCode : 2110
     * name : 大奖
     * goodsList : [{"setTime":"2018年05月07日","id":441877526012850742,"price":"60","blessCodePrice":101,"originPrice":"100"}]
     * userCashBack : 0
     * pageType : 1
     * phone :
     * fans : 642
     * createDate : 1521429900000
     * id : 441877526012850762
     */

    public String shopTypeName;
    public String shopName;
    public String averagePrice;
    public String goodsImg;
    public String address;
    public String remark;
    public String userAmount;
    public int score;
    public int userBlessCode;
    public String name;
    public String userCashBack;
    public String pageType;
    public String phone;
    public String fans;
    public String createDate;
    public String id;
    public String shopId;
    public List<GoodsListBean> goodsList;

    /**
     * One bookable item. price and originPrice are strings, and the sample has 60 against 100.
     * setTime is an already formatted date string.
     */
    public class GoodsListBean {
        /**
         * setTime : 2018年05月07日
         * id : 441877526012850742
         * price : 60
         * blessCodePrice : 101
         * originPrice : 100
         */

        public String setTime;
        public String id;
        public String price;
        public int blessCodePrice;
        public String originPrice;
    }
}
