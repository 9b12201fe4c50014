package com.fenrator.hhh.pension.responsebean;

/**
 * Numeric fields are primitives, so missing keys read as 0. createDate is a long.
 */
public class GetLevelOneListRsp {


    /**
     * name : 足迹
     * level : 1
     * headImg :
     * pageType : 2
     * parentId : 0
     * isshow : 1
     * id : 1
     * recommendStatus : 0
     * status : 1
     * createDate : 1537154825
     */

    public String name;
    public int level;
    public String headImg;
    public int pageType;
    public int parentId;
    public int isshow;
    public int id;
    public int recommendStatus;
    public int status;
    public long createDate;
}
