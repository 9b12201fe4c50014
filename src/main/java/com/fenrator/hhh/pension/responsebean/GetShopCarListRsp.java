/*
 * Holds one page of cart contents grouped by shop: each DataBean is a shop whose goodsList holds
 * its cart items.
 */
package com.fenrator.hhh.pension.responsebean;

import java.util.List;

public class GetShopCarListRsp {

    public int page;
    public int totalPage;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * The shop-level flag here and the item-level ischecked below both start false; nothing in
         * this class ties one to the other.
         */
        public boolean fatherischecked = false;

        public String shopId;
        public String shopName;
        public String pageType;
        public List<GoodsListBean> goodsList;

        /**
         * Non-static, so each item instance belongs to an enclosing DataBean instance.
         */
        public class GoodsListBean {


            public boolean ischecked = false;

            public String id;
            public String goodsId;
            public String goodsName;
            public String goodsImg;
            public String price;
            /**
             * 祝福码积分
             */
            public String blessCodePrice;
            public String goodsCount;
        }
    }
}
