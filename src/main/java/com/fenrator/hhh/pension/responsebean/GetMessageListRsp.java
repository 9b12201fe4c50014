package com.fenrator.hhh.pension.responsebean;

import java.util.List;

/**
 * Items arrive under "list", not "data".
 */
public class GetMessageListRsp {


    /**
     * list : [{"checkBlessCode":"string","msgId":"string","msgDate":"string","msgContent":"string","winId":"string","userMsgId":"string","title":"string","context":"string","image":"string","validityDate":"string","msgTitle":"string","content":"string"}]
     * totalPage : 0
     * page : 0
     */

    public int totalPage;
    public int page;
    public List<DataBean> list;

    /**
     * Every field is a String, dates and ids included.
     */
    public class DataBean {
        /**
         * checkBlessCode : string
         * msgId : string
         * msgDate : string
         * msgContent : string
         * winId : string
         * userMsgId : string
         * title : string
         * context : string
         * image : string
         * validityDate : string
         * msgTitle : string
         * content : string
         */

        public String checkBlessCode;
        public String msgId;
        public String msgDate;
        public String msgContent;
        public String winId;
        public String userMsgId;
        public String title;
        public String context;
        public String image;
        public String validityDate;
        public String msgTitle;
        public String content;
    }
}
