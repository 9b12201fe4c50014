/*
 * Holds a named group of tags: name labels the group and list holds its TagBean entries.
 */
package com.fenrator.hhh.pension.responsebean;

import java.util.List;

public class GetshaixuanRsp {

    /**
     * name : 温馨别墅
     * list : [{"createDate":1501478426000,"name":"温馨环境","type":"1","id":"1","ischeck":0},{"createDate":1501478426000,"name":"报恩父母","type":"1","id":"2","ischeck":0},{"createDate":1501478426000,"name":"温馨环境","type":"1","id":"3","ischeck":0},{"createDate":1501478426000,"name":"温馨环境","type":"1","id":"4","ischeck":0},{"createDate":1501478426000,"name":"温馨环境","type":"1","id":"5","ischeck":0}]
     */

    public String name;
    public List<TagBean> list;

    public class TagBean {
        /**
         * createDate : 1501478426000
         * name : 温馨环境
         * type : 1
         * id : 1
         * ischeck : 0  自己加的
         */
        public boolean ischeck = false;
        public String createDate;
        public String name;
        public String type;
        public int id;

    }
}
