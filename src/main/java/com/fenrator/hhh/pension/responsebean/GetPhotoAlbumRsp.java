/*
 * Describes one photo album, with its ids, dates and photoCount kept as Strings.
 */
package com.fenrator.hhh.pension.responsebean;

public class GetPhotoAlbumRsp {
    /**
     * id : 443186316975770315
     * title : 图册名称
     * userId : 441452806775338616
     * path :
     * headImg : upload/g1/TEMP/20180411/04020814717293247061003.png
     * type : 1
     * createDate : 1523416114450
     * photoCount : 0
     */

    public String id;
    public String title;
    public String userId;
    public String path;
    public String headImg;
    public int type;
    public String createDate;
    public String photoCount;
    /**
     * Has no key in the sample and starts false, so it holds only state set after the object is
     * built.
     */
    public boolean ischecked = false;
}
