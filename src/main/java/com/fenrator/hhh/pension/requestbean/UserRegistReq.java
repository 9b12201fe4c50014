package com.fenrator.hhh.pension.requestbean;

/**
 * Fields are Object, so callers may assign any type. Each value is written according to its
 * runtime type.
 */
public class UserRegistReq {

    /**
     * phone : string
     * type : 0
     * password : string
     * yzm : string
     * culturalId : string
     */

    public Object phone;
    public Object type;
    public Object password;
    public Object yzm;
    public Object culturalId;
}
