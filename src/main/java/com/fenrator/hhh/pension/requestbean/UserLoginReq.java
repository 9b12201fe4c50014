/*
 * Login request fields; activeUserId is an int and the rest are Strings.
 */
package com.fenrator.hhh.pension.requestbean;

public class UserLoginReq {

    public String userId;
    public String blessCode;
    public int activeUserId;
    public String remark;
}
