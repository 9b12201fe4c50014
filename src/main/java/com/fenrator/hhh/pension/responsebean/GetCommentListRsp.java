/*
 * Paged comment list reusing GetBusnissDetaiRsp.ShopCommentListBean as its element type.
 */
package com.fenrator.hhh.pension.responsebean;

import java.util.List;

public class GetCommentListRsp {

    public List<GetBusnissDetaiRsp.ShopCommentListBean> data;
    public int page;
    public int totalPage;

}
