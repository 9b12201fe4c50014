/*
 * Request body pairing a bill number with two lists of image strings.
 */
package com.fenrator.hhh.pension.requestbean;

import java.util.List;

public class SaveReq {

    public String BillNo;
    public List<String> JiLuImages;
    public List<String> XianChangImages;
}
