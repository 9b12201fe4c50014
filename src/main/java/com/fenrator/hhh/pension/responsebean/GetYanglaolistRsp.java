/*
 * Holds one page of list entries, each with name, content, image, area and remark, plus page and
 * totalPage for paging.
 */
package com.fenrator.hhh.pension.responsebean;

import java.util.List;

public class GetYanglaolistRsp {


    public int page;
    public int totalPage;
    public List<DataBean> data;

    public class DataBean{
        /**
         * id : 441779799211618613
         * name : 最佳
         * content : 昨天
         * createDate : 1520493342000
         * headImg : upload/g1/M00/00/3E/rBAOF1oKhzGABEDfAAA2d2aDyKg883.jpg
         * areaName : null
         * remark : 评语
         */

        public String id;
        public String name;
        public String content;
        public String createDate;
        public String headImg;
        /**
         * The sample gives null here, so readers must allow a null areaName.
         */
        public String areaName;
        public String remark;
    }
}
