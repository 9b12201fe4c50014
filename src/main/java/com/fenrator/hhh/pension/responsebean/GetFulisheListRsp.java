package com.fenrator.hhh.pension.responsebean;

import java.util.List;

/**
 * Items arrive under "list", not "data", unlike most paged responses here.
 */
public class GetFulisheListRsp {


    /**
     * list : [{"startTime":"string","area":"string","endTime":"string","coverImg":"string","title":"string","id":"string"}]
     * totalPage : 0
     * page : 0
     */

    public int totalPage;
    public int page;
    public List<DataBean> list;

    /**
     * All fields are Strings, times included.
     */
    public class DataBean {
        /**
         * startTime : string
         * area : string
         * endTime : string
         * coverImg : string
         * title : string
         * id : string
         */

        public String startTime;
        public String area;
        public String endTime;
        public String coverImg;
        public String title;
        public String id;
    }
}
