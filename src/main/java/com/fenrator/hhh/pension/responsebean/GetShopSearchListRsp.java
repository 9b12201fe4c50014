package com.fenrator.hhh.pension.responsebean;

import java.util.List;

public class GetShopSearchListRsp {

    public int page;
    public int totalPage;
    public List<DataBean> data;

    /**
     * One shop hit. Every field is a string, including lat, lng and distance. The sample distance
     * arrives in exponent form (2.96426244E7), so parse it as a double. businessHour can be null.
     */
    public class DataBean {
        /**
         * id : 443859528538130094
         * shopTypeName : qweqweq
         * name : qweqwe
         * goodsImg :
         * remark : qweqwe
         * score : 3
         * fans : 1
         * createDate : 1527570880000
         * lat : 5.96
         * lng : 6.66
         * address : qeqwe
         * areaName : 中国,北京市,市辖区,东城区
         * shopTypeId : 443738013833517851
         * distance : 2.96426244E7
         * pageType : 1
         * averagePrice : 0
         * shopImg :
         * businessHour : null
         */

        public String id;
        public String shopTypeName;
        public String name;
        public String goodsImg;
        public String remark;
        public String score;
        public String fans;
        public String createDate;
        public String lat;
        public String lng;
        public String phone;
        public String address;
        public String areaName;
        public String shopTypeId;
        public String distance;
        public String pageType;
        public String averagePrice;
        public String shopImg;
        public String businessHour;
    }
}
