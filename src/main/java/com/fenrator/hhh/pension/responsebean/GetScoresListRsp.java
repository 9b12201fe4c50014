/*
 * Holds one page of score records: page and totalPage for paging, and a single data object
 * carrying the blessCode total, blessValue and the userScores list.
 */
package com.fenrator.hhh.pension.responsebean;

import java.util.List;

public class GetScoresListRsp {

    public int page;
    public int totalPage;
    /**
     * Unlike the other paged responses here, data is one object, not a list; the records sit in
     * data.userScores.
     */
    public DataBean data;

    public class DataBean{

        public int blessCode;
        public String blessValue;
        public List<UserScoresBean> userScores;

        /**
         * One score entry; every field is a String, score included (20 in the sample).
         */
        public class UserScoresBean{
            /**
             * id : 443361653492175639
             * userId : 444588777942442034
             * tradType : 1
             * scoreType : 1
             * score : 20
             * remark : 首次关注用户
             * createDate : 1525073602024
             * headImg :
             */

            public String id;
            public String userId;
            public String tradType;
            public String scoreType;
            public String score;
            public String remark;
            public String createDate;
            public String headImg;
        }
    }
}
