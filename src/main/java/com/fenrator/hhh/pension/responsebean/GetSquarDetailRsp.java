/*
 * Describes one activity entry with its title, images, like count and rank, plus lists of images,
 * videos and activity banners.
 */
package com.fenrator.hhh.pension.responsebean;

import java.util.List;

public class GetSquarDetailRsp {

    /**
     * code : 444353107514634258
     * activityName : 活动名称
     * title : 作品名称
     * headImg : upload/g1/TEMP/20180521/05180832457896325273001.png
     * userHeadImg : upload/g1/TEMP/20180521/05180832457896325273001.png
     * likeNumber : 1
     * remark : 作品描述
     * rank : 0
     * imgList : [{"path":"","status":1,"createDate":"","fileName":"","fileType":2},{"path":"","status":1,"createDate":"","fileName":"","fileType":2}]
     * videoList : [{"path":"","status":1,"createDate":"","fileName":"","fileType":1},{"path":"","status":1,"createDate":"","fileName":"","fileType":1}]
     * activityBanners : [{"imagePath":"image/root/xxx.jpg","urlPath":"pages/System/webview.html?serviceId=9990&amp;title=测试111","name":"测试"}]
     */

    public String code;
    public String activityName;
    public String title;
    public String headImg;
    public String userHeadImg;
    public String likeNumber;
    public String remark;
    /**
     * name has no key in the sample.
     */
    public String name;
    /**
     * rank is an int while likeNumber, also a count, is a String.
     */
    public int rank;

    public List<ImgListBean> imgList;
    /**
     * videoList reuses ImgListBean, so image and video entries share the same five fields and
     * differ only by the list that holds them and their fileType.
     */
    public List<ImgListBean> videoList;
    public List<BannerBean> activityBanners;

    public class ImgListBean {
        /**
         * path : 对应objectFile的路径
         * status : 4
         * createDate : 插入数据库日期
         * fileName : 图片/视频的名称,如果不是只读null
         * fileType : 文件类型1.图片2.视频
         */

        public String path;
        public int status;
        public String createDate;
        public String fileName;
        public int fileType;
    }

    /**
     * One banner: imagePath is a relative image path and urlPath a relative page path with its
     * query string, both stored as given.
     */
    public class BannerBean {
        /**
         * imagePath : image/root/xxx.jpg
         * urlPath : pages/System/webview.html?serviceId=9990&serviceName=测试111
         * name : 测试
         */

        public String imagePath;
        public String urlPath;
        public String name;
    }
}
