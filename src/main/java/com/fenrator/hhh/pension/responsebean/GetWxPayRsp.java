package com.fenrator.hhh.pension.responsebean;

/**
 * Payment parameters. Every value, timestamp included, is a string, and the field names mirror the
 * sample keys.
 */
public class GetWxPayRsp {

    /**
     * appid : appidappidappid
     * partnerid : partneridpartneridpartnerid
     * prepayid : prepayidprepayidprepayidprepayid
     * noncestr : noncestrnoncestrnoncestr
     * timestamp : 152832681567
     * sign : signsignsignsignsignsignsignsign
     */

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
