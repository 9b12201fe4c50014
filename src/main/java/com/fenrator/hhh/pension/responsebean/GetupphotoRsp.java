/*
 * Describes one uploaded photo; photoAlbumId links it to an album, as the sample's
 * 443186316975770315 equals the id in GetPhotoAlbumRsp's sample.
 */
package com.fenrator.hhh.pension.responsebean;

public class GetupphotoRsp {
    /**
     * id : 324137981057769508
     * photoAlbumId : 443186316975770315
     * userId : 441452806775338616
     * path : upload/g1/M00/00/41/rBADZ1lHKOGAdLigAADK28S3yAg.jpg
     * fileName : 5ac59a68f0653540.jpg
     * createDate : 1523416114460
     * status : 1
     */
    public String id;
    public String photoAlbumId;
    public String userId;
    public String path;
    public String fileName;
    public String createDate;
    public int status;
    /**
     * Starts false; no sample key fills it.
     */
    public boolean ischecked = false;
}
