package com.fenrator.hhh.pension.responsebean;

import java.util.List;

/**
 * Paged list. DataBean is static here, unlike most other list responses.
 */
public class GetCollectListRsp {

    public int totalPage;
    public int page;
    public List<DataBean> data;

    /**
     * Static nested, so it can be created without an enclosing GetCollectListRsp.
     */
    public static class DataBean {
        /**
         * id : string
         * shopImg : string
         * createDate : string
         * shopTypeName : string
         * remark : string
         * price : string
         * fans : string
         * lat : string
         * blessCodePrice : string
         * originPrice : string
         * lng : string
         * address : string
         * phone : string
         * score : string
         * businessHour : string
         * name : string
         * isCollection : string
         * goodsImg : string
         */

        public String id;
        public String shopImg;
        public String createDate;
        public String shopTypeName;
        public String remark;
        public String price;
        public String fans;
        public String lat;
        public String blessCodePrice;
        public String originPrice;
        public String lng;
        public String address;
        public String phone;
        /**
         * score and isCollection are Strings here, but numeric in GetBusnissDetaiRsp.
         */
        public String score;
        public String businessHour;
        public String name;
        public String isCollection;
        public String goodsImg;
        public String areaName;
        public String pageType;
        public String averagePrice;
        public String distance;
    }
}
