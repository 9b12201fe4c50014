/*
 * Flat banner entry with every field a String. It is reused as the image element type in the
 * business and market detail beans.
 */
package com.fenrator.hhh.pension.responsebean;

public class GetBannerListRsp {

    public String name;
    public String title;
    public String img;
    public String path;
    public String subTitle;
    public String id;
    public String pageType;
    public String isShow;
    public String urlId;
    public String urlType;
    public String endTime;
}
