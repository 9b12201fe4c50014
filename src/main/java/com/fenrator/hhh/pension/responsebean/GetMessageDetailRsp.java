package com.fenrator.hhh.pension.responsebean;

import java.util.List;

/**
 * isCollection is an int; id is a String, as article ids overflow an int.
 */
public class GetMessageDetailRsp {


    /**
     * commentCount : string
     * note : string
     * createDate : string
     * tagNames : string&string
     * infoLxTags : [{"tagName":"string","infoId":"string"}]
     * readNumber : string
     * content : string
     * isCollection : 0
     * context : string
     * infoTypeName : string
     * headImg : string
     * recommentCount : string
     * id : 0
     * author : string
     * title : string
     */

    public String commentCount;
    public String note;
    public String createDate;
    public String tagNames;
    public String readNumber;
    public String content;
    public int isCollection;
    public String context;
    public String infoTypeName;
    public String headImg;
    public String recommentCount;
    public String id;
    public String author;
    public String title;
    public List<InfoLxTagsBean> infoLxTags;
    public String likeStatus;

    public class InfoLxTagsBean {
        public String tagName;
        public String infoId;
    }
}
