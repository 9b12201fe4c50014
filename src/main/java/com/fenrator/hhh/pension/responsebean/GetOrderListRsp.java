/*
 * Holds one page of an order list: page and totalPage describe the paging, data holds the orders,
 * and each order nests its goods in goodsList. Field names match the keys in the sample comments,
 * and ids, amounts and dates are kept as Strings.
 */
package com.fenrator.hhh.pension.responsebean;

import java.io.Serializable;
import java.util.List;

public class GetOrderListRsp {

    public int page;
    public int totalPage;
    public List<DataBean> data;

    /**
     * One order. The 18-digit ids in the sample are beyond int range, so id, userId and shopId are
     * Strings; phone has no key in the sample.
     */
    public class DataBean implements Serializable {
        /**
         * id : 443875105123954552
         * title : 订单名称
         * orderStatus : 0
         * orderAmount : 5000
         * userName : 测试用户
         * userId : 441452806775338616
         * shopName : 店铺名称
         * address : 地址
         * shopId : 443913928270746878
         * createDate : 1527663296695
         * blessTotal : 707
         * goodsList : [{"id":0,"goodsId":443954156683174073,"goodsName":"商品名称","headImg":"upload/g1/M00/00/2B/rBAOF1sQYIuAYvYUAAAwBG6Sdqw864.jpg","price":"3000","blessCodePrice":101,"goodsNumber":"10"}]
         */

        public String id;
        public String title;
        public int orderStatus;
        public String orderAmount;
        public String userName;
        public String userId;
        public String shopName;
        public String address;
        public String phone;
        public String shopId;
        public String createDate;
        public String blessTotal;
        public List<GoodsListBean> goodsList;

        /**
         * One line item, typed after the sample's quoting: price and goodsNumber arrive quoted
         * ("3000", "10") and are Strings, while blessCodePrice arrives bare (101) and is an int.
         */
        public class GoodsListBean implements Serializable{
            /**
             * id : 0
             * goodsId : 443954156683174073
             * goodsName : 商品名称
             * headImg : upload/g1/M00/00/2B/rBAOF1sQYIuAYvYUAAAwBG6Sdqw864.jpg
             * price : 3000
             * blessCodePrice : 101
             * goodsNumber : 10
             */

            public int id;
            public String goodsId;
            public String goodsName;
            public String headImg;
            public String price;
            public int blessCodePrice;
            public String goodsNumber;
        }
    }
}
