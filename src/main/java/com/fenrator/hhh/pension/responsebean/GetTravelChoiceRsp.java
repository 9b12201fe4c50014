package com.fenrator.hhh.pension.responsebean;

public class GetTravelChoiceRsp {

    /**
     * id : 7
     * name : 化妆品
     * createDate : 1523955480000
     * type : 1
     * sort : 81
     */

    public int id;
    public String name;
    /**
     * Unlike most beans here, createDate is a numeric timestamp, so it must fit a long.
     */
    public long createDate;
    public int type;
    public int sort;
}
