/*
 * Order creation result; timeout is a long and every other field is a String.
 */
package com.fenrator.hhh.pension.responsebean;

public class GetCreateOrderRsp {

    public String orderNo;
    public String onlineStatus;
    public long timeout ;
    public String qrCodeImg;
    public String orderAmount;
    public String title;
    public String orderType;
}
