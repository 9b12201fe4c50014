package com.fenrator.hhh.pension.responsebean;

/**
 * focusStatus is the only int field; counts are Strings.
 */
public class GetObjectRsp {


    /**
     * recommendCount : 1
     * id : 1
     * content : 测试
     * name : 测试
     * count : 1
     * giveUserId : string
     */

    public String recommendCount;
    public String id;
    public String content;
    public String name;
    public String count;
    public int focusStatus;
    public String giveUserId;
    public String likeNumber;
    public String likeStatus;

}
