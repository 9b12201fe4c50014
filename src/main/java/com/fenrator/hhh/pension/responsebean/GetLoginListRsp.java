/*
 * Logged-in user profile, Serializable so it can travel in an Intent extra or Bundle.
 */
package com.fenrator.hhh.pension.responsebean;

import java.io.Serializable;

public class GetLoginListRsp implements Serializable {


    /**
     * blessCode : 10
     * fansCount : 2
     * id : 104
     * headImg : string
     * blessValue : 0
     * amount : 0
     * remark : string
     * type : 0
     * followCount : 40
     * status : 0
     * userName : string
     * signCount : 1
     * loginStatus : 0
     */

    public String blessCode;
    public String fansCount;
    public String id;
    public String headImg;
    public String blessValue;
    public String amount;
    public String remark;
    public String type;
    public String followCount;
    /**
     * focusStatus and status are ints; the other fields are Strings, including counts such as
     * fansCount.
     */
    public int focusStatus;
    public int status;
    public String userName;
    public String signCount;
    public String loginStatus;
    /**
     * culturalId, token and userId, like focusStatus, are absent from the key list above.
     */
    public String culturalId;
    public String token;
    public String userId;
}
