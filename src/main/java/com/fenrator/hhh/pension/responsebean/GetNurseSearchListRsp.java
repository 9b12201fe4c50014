package com.fenrator.hhh.pension.responsebean;

import java.util.List;

/**
 * Paged nurse list.
 */
public class GetNurseSearchListRsp {

    public int totalPage;
    public int page;
    public List<DataBean> data;

    public class DataBean {
        /**
         * name : string
         * nurseTypeId : 11
         * remark : string
         * cvPath : string
         * headImg : string
         * createDate : string
         * introduce : string
         * startSchoolTime : 3
         * id : string
         */

        public String name;
        public String nurseTypeId;
        public String remark;
        public String cvPath;
        public String headImg;
        public String createDate;
        public String introduce;
        public String startSchoolTime;
        /**
         * id is a String here, unlike the int id in GetNurseDetailRsp.
         */
        public String id;
    }
}
