package com.fenrator.hhh.pension.responsebean;

/**
 * content holds HTML markup, as the sample shows, not plain text.
 */
public class GetServersRsp {

    /**
     * content : <p>345d<br /></p>
     * id : 0
     * createDate : 1501472916000
     */

    public String content;
    public int id;
    public String createDate;
}
