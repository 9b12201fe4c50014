package com.fenrator.hhh.pension.responsebean;

public class GetSignDetailRsp {

    /**
     * id : 0
     * blessValueAddCount : 0
     * blessValue : 1212
     * isSign : 0
     * content : 用户名：用户名，签25天，送祝福码1212
     * signCount : 25
     * headImg: 头像
     * name: 姓名
     * blessValue: 祝福值
     */

    public int id;
    public String blessValueAddCount;
    public String blessValue;
    public int isSign;
    public String content;
    public int signCount;
    /**
     * headImg and name are typed Object, so any JSON shape fits. Convert them to strings before
     * display.
     */
    public Object headImg;
    public Object name;
}
