/*
 * Paged list of fan user entries.
 */
package com.fenrator.hhh.pension.responsebean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFansRsp {


    /**
     * data : [{"headImg":"string","id":"string","focusStatus":"string","blessValue":"string","userName":"string"}]
     * totalPage : 0
     * page : 0
     */

    public int totalPage;
    public int page;
    public List<DataBean> data;

    public class DataBean {
        /**
         * headImg : string
         * id : string
         * focusStatus : string
         * userName : string
         */
        public String headImg;
        public String id;
        /**
         * Gson fills focusStatusX from the JSON key focusStatus, so the Java field can be renamed
         * without changing the key. blessValue is not in the key list above.
         */
        @SerializedName("focusStatus")
        public String focusStatusX;
        public String userName;
        public String blessValue;
    }
}
