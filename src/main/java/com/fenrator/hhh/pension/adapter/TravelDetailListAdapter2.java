package com.fenrator.hhh.pension.adapter;

import android.content.Context;

import com.fenrator.hhh.pension.responsebean.GetBusnissDetaiRsp;

import java.util.List;

/**
 * The paged comment list (PinglunListActivity): rows as TravelDetailListAdapter.
 */
public class TravelDetailListAdapter2 extends TravelDetailListAdapter {

    public TravelDetailListAdapter2(Context context) {
        super(context);
    }

    /** Page 1 replaces the rows, later pages are appended. */
    public void adddate(List<GetBusnissDetaiRsp.ShopCommentListBean> list, int page) {
        if (page == 1) {
            adddate(list);
        } else if (list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }
}
