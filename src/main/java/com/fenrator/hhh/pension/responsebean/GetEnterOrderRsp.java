/*
 * Order confirmation data grouped by shop. The outer object carries userAmount and paging, each
 * DataBean holds one shop's totals, and each GoodsListBean is one line item.
 */
package com.fenrator.hhh.pension.responsebean;

import java.util.List;

public class GetEnterOrderRsp {

    /**
     * data : [{"goodsList":[{"blessCodePrice":0,"goodsCount":"string","id":"string","goodsImg":"string","price":"string","goodsName":"string","goodsId":"string"}],"shopId":"string","shopName":"string","totalBlessCode":0,"totalPrice":0,"userBlessCode":"string","userCashBack":"string"}]
     * userAmount : string
     * page : 0
     * totalPage : 0
     */

    public String userAmount;
    public int page;
    public int totalPage;
    public List<DataBean> data;


    /**
     * Static nested, unlike most beans here, so instances can be built with new
     * GetEnterOrderRsp.DataBean() without an outer object.
     */
    public static class DataBean {
        /**
         * goodsList : [{"blessCodePrice":0,"goodsCount":"string","id":"string","goodsImg":"string","price":"string","goodsName":"string","goodsId":"string"}]
         * shopId : string
         * shopName : string
         * totalBlessCode : 0
         * totalPrice : 0
         * userBlessCode : string
         * userCashBack : string
         */

        public String shopId;
        public String shopName;
        /**
         * The totals are ints while userBlessCode and userCashBack are Strings, so comparing them
         * needs a parse.
         */
        public int totalBlessCode;
        public int totalPrice;
        public String userBlessCode;
        public String userCashBack;
        public List<GoodsListBean> goodsList;


        /**
         * Also static. goodsCount and price are Strings while blessCodePrice is an int.
         */
        public static class GoodsListBean {
            /**
             * blessCodePrice : 0
             * goodsCount : string
             * id : string
             * goodsImg : string
             * price : string
             * goodsName : string
             * goodsId : string
             */

            public int blessCodePrice;
            public String goodsCount;
            public String id;
            public String goodsImg;
            public String price;
            public String goodsName;
            public String goodsId;
        }
    }
}
