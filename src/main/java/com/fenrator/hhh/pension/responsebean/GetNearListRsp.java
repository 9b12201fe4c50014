package com.fenrator.hhh.pension.responsebean;

/**
 * code and parentId are Strings, while id is an int. ischecked starts false.
 */
public class GetNearListRsp {


    /**
     * code : 330700
     * areaName : 金华市
     * name : 金华市
     * headImg :
     * pageType : 0
     * parentId : 330000
     * suffix :
     * id : 57
     */

    public String code;
    public String areaName;
    public String name;
    public String headImg;
    public String pageType;
    public String parentId;
    public String suffix;
    public int id;
    public boolean ischecked=false;
}
