/*
 * Holds a code response: url, qrCodeImg and barCodeImg, which the sample lacks, plus orderNo,
 * blessCode and type, all as Strings.
 */
package com.fenrator.hhh.pension.responsebean;

public class GetQRcodeRsp {

    /**
     * orderNo : 427892317144151
     * blessCode : 53
     * type : 1
     */

    public String url;
    public String qrCodeImg;
    public String barCodeImg;
    public String orderNo;
    public String blessCode;
    public String type;

}
