/*
 * Community post detail. The post's own fields are Strings, and comments, videos and photos are
 * lists of inner classes, the latter two with int ids.
 */
package com.fenrator.hhh.pension.responsebean;

import java.util.List;

public class GetCommunityDetaiRsp {

    public String headImg;
    public String areaId;
    public String areaName;
    public String id;
    public String content;
    public String userName;
    public String likeStatus;
    public String communityCommentTotal;
    public String createDate;
    public String forwardNumber;
    public String blessValue;
    public String likeNumber;
    public String focusStatus;
    public String createUserId;
    public String fileType;

    public List<CommentListBean> CommentList;
    public List<VideoListBean> videoList;
    public List<PhotoListBean> photoList;


    public class CommentListBean {
        public String id;
        public String commentUserId;
        public String communityId;
        public String headImg;
        public String blessValue;
        public String userName;
        public String msg;
        public String commentDate;
    }
    /**
     * Same fields as PhotoListBean but a separate type, so the two lists are not interchangeable.
     */
    public class VideoListBean {

        public int id;
        public String path;
        public int communityId;
        public String createDate;
    }
    public class PhotoListBean {
        public int id;
        public String path;
        public int communityId;
        public String createDate;
    }
}
