/*
 * Generic response envelope. BaseObserver treats code "0" as success and passes data on.
 */
package com.fenrator.hhh.pension.responsebean;

import java.io.Serializable;

public class BaseBeanListRsp<DATA> implements Serializable {


    public String message;
    public String code;
    public DATA data;
}
