package com.fenrator.hhh.pension.responsebean;

import java.util.List;

/**
 * id is an int here but a String in GetNurseSearchListRsp.DataBean.
 */
public class GetNurseDetailRsp {


    /**
     * name : string
     * nurseTypeId : 11
     * remark : string
     * content : <p>string</p>
     * cvPath : string
     * imgList : [{"path":"string","fileName":"string","id":82}]
     * headImg : string
     * createDate : string
     * introduce : string
     * startSchoolTime : 3
     * id : 1
     */

    public String name;
    public String nurseTypeId;
    public String remark;
    public String content;
    public String cvPath;
    public String headImg;
    public String createDate;
    public String introduce;
    /**
     * startSchoolTime is a String although the sample shows a number.
     */
    public String startSchoolTime;
    public int id;
    public List<ImgListBean> imgList;
    public class ImgListBean {
        /**
         * path : string
         * fileName : string
         * id : 82
         */

        public String path;
        public String fileName;
        public int id;
    }
}
