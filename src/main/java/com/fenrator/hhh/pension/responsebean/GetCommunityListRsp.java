/*
 * Paged community post list in which each DataBean carries its attached files in fileList.
 * focusStatus and fileType are ints here, but Strings in GetCommunityDetaiRsp.
 */
package com.fenrator.hhh.pension.responsebean;

import java.util.List;

public class GetCommunityListRsp {


    /**
     * data : [{"headImg":"string","areaId":"string","areaName":"string","id":"string","content":"string","userName":"string","likeStatus":"string","communityCommentTotal":"string","fileList":[{"path":"string","communityId":0,"id":0,"createDate":0,"smallPath":"string"}],"createDate":"string","forwardNumber":"string","blessValue":"string","likeNumber":"string","focusStatus":0,"createUserId":"string","fileType":0}]
     * totalPage : 0
     * page : 0
     */

    public int totalPage;
    public int page;
    public List<DataBean> data;

    public class DataBean {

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
        public int focusStatus;
        public String createUserId;
        public int fileType;
        public List<FileListBean> fileList;

        /**
         * Nested two levels deep as inner classes, so constructing one in code needs a DataBean
         * instance. createDate is a long here, not a String as on the post.
         */
        public class FileListBean {
            public String path;
            public int communityId;
            public int id;
            public long createDate;
            public String smallPath;
        }
    }
}
