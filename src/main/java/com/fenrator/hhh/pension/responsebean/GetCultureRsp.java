package com.fenrator.hhh.pension.responsebean;

/**
 * qerCodeImg is spelled as it stands; renaming the field changes the key it binds to.
 */
public class GetCultureRsp {


    /**
     * id : string
     * headImg : string
     * name : string
     * qerCodeImg : string
     * remark : string
     * address : string
     */

    public String id;
    public String headImg;
    public String name;
    public String qerCodeImg;
    public String remark;
    public String address;
}
