package com.fenrator.hhh.pension.responsebean;

import java.util.List;

/**
 * Paged comments. Non-static inner DataBean.
 */
public class GetInfoCommentRsp {


    /**
     * data : [{"commentDate":"string","infoId":"string","msg":"string","userName":"string","headImg":"string","commentUserId":"string","id":"string"}]
     * totalPage : 0
     * page : 0
     */

    public int totalPage;
    public int page;
    public List<DataBean> data;
    /**
     * All fields are Strings, including ids and dates.
     */
    public class DataBean {
        /**
         * commentDate : string
         * infoId : string
         * msg : string
         * userName : string
         * headImg : string
         * commentUserId : string
         * id : string
         */

        public String commentDate;
        public String infoId;
        public String msg;
        public String userName;
        public String headImg;
        public String commentUserId;
        public String id;
    }
}
