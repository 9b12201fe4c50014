package com.fenrator.hhh.pension.responsebean;

import java.util.List;

/**
 * Paged list: page, totalPage and the data array.
 */
public class GetCloudListRsp {


    /**
     * data : [{"likeNumber":"string","remark":"string","signCount":"string","userHeadImg":"string","readCount":"string","id":"string","activityWorkId":"string","status":0,"name":"string","headImg":"string","content":"string","title":"string","code":"string","rank":0,"endTime":"string","activityName":"string","signStatus":0}]
     * totalPage : 0
     * page : 0
     */

    public int totalPage;
    public int page;
    public List<DataBean> data;

    /**
     * Non-static inner class; constructing one outside deserialization needs an enclosing
     * GetCloudListRsp.
     */
    public class DataBean {
        /**
         * likeNumber : string
         * remark : string
         * signCount : string
         * userHeadImg : string
         * readCount : string
         * id : string
         * activityWorkId : string
         * status : 0
         * name : string
         * headImg : string
         * content : string
         * title : string
         * code : string
         * rank : 0
         * endTime : string
         * activityName : string
         * signStatus : 0
         */

        public String likeNumber;
        public String remark;
        public String signCount;
        public String userHeadImg;
        public String readCount;
        public String id;
        public String activityWorkId;
        /**
         * status, rank and signStatus are the only ints. Counts such as likeNumber and readCount
         * are Strings.
         */
        public int status;
        public String name;
        public String headImg;
        public String content;
        public String title;
        public String code;
        public int rank;
        public String endTime;
        public String activityName;
        public int signStatus;
    }
}
