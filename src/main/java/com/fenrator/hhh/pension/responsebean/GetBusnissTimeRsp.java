/*
 * Serializable price and ticket entry for one date. month is an int while year and day stay
 * Strings, and userCashBack is not in the key list above.
 */
package com.fenrator.hhh.pension.responsebean;

import java.io.Serializable;

public class GetBusnissTimeRsp implements Serializable {


    /**
     * ticketCount : 0
     * id : string
     * originPrice : 0
     * blessCodePrice : 0
     * ticketPrice : 0
     * year : 0
     * day : 0
     * month : 0
     * setTime : string
     */

    public String ticketCount;
    public String id;
    public String originPrice;
    public String blessCodePrice;
    public String ticketPrice;
    public String year;
    public String day;
    public int month;
    public String setTime;
    public String userCashBack;
}
