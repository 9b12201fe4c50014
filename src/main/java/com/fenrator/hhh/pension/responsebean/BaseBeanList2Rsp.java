/*
 * Response envelope like BaseBeanListRsp, except that data is declared as an ArrayList of DATA
 * elements.
 */
package com.fenrator.hhh.pension.responsebean;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseBeanList2Rsp<DATA> implements Serializable {


    public String message;
    public String code;
    public ArrayList<DATA> data;
}
