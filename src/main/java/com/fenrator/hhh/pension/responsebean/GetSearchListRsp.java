/*
 * Holds one page of search results, each a DataBean describing an info item with its title, text,
 * tags and counters.
 */
package com.fenrator.hhh.pension.responsebean;

import java.util.List;

public class GetSearchListRsp {

    public int page;
    public int totalPage;
    public List<DataBean> data;

    public class DataBean {
        /**
         * id : 321959717174386578
         * title : 这是回复成功
         * note : 331
         * context : 悟空
         * indexStatus : 2
         * infoTypeName : 虚拟服务
         * createDate : 1504942811000
         * isFee : 2
         * tagNames : 321959717160569616,321959717118025738,321959717105516547
         * headImg : upload/g1/M00/00/04/rBACGVm0mKuAGrHwAAFyu2-6wE4023.jpg
         * sort : 0
         * commentCount : 1
         * recommentCount : 0
         * readNumber : 0
         * status : 1
         */

        public String id;
        public String title;
        public String note;
        public String context;
        public String indexStatus;
        public String infoTypeName;
        public String createDate;
        public String isFee;
        /**
         * Several long numeric ids joined by commas in one String, as in the sample; splitting
         * them is left to whoever reads the field.
         */
        public String tagNames;
        public String headImg;
        public String sort;
        /**
         * commentCount is the only int here; recommentCount and readNumber stay Strings though the
         * sample gives them as numbers.
         */
        public int commentCount;
        public String recommentCount;
        public String readNumber;
        public String status;
    }
}
