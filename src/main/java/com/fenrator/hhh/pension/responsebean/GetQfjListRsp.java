package com.fenrator.hhh.pension.responsebean;

import java.util.List;

/**
 * One category, identified by typeId and typeName, together with its info entries.
 */
public class GetQfjListRsp {

    public String typeId;
    public String typeName;
    public List<InfoListBean> infoList;


    /**
     * One info entry. tagNames holds several ids joined by commas, as in the sample. In the
     * sample, infoType carries the same value as the parent typeId.
     */
    public static class InfoListBean {
        /**
         * id : 321959717126414338
         * title : 哈啰哈各色车的
         * status : 1
         * typeId : 321959717126414332
         * context : hjhkljk哈啰哈各色车的方法hjhkljk哈啰哈各色车的方法hjhkljk哈啰哈各色车的方法hjhkljk哈啰哈各色车的方法hjhkljk哈啰哈各色车的方法hjhkljk哈啰哈各色车的方法hjhkljk哈啰哈各色车的方法hjhkljk哈啰哈各色车的方法hjhkljk哈啰哈各色车的方法hjhkljk哈啰哈各色车的方法hjhkljk哈啰哈各色车的方法hjhkljk哈啰哈各色车的方法
         * note : hbhj哈啰哈各色车的
         * indexStatus : 1
         * infoType : 321959717126414332
         * tagNames : 321959717059305478,321959717068742663,321959717118025737
         * infoTypeName : 虚拟服务
         * isFee : 2
         * createDate : 1504941858000
         * headImg : upload/g1/M00/00/04/rBACGVm0g72ARb2nAABSnVGcba4563.jpg
         * sort : 0
         * commentCount : 0
         * recommentCount : 0
         * readNumber : 0
         */

        public String id; // ids like the sample's overflow an int
        public String title;
        public String status;
        public String context;
        public String note;
        public String indexStatus;
        public String infoType;
        public String tagNames;
        public String infoTypeName;
        public String isFee;
        public String createDate;
        public String headImg;
        public String sort;
        public int commentCount;
        public String recommentCount;
        public String readNumber;
    }
}
