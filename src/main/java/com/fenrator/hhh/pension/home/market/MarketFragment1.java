/*
 * Sets up a fragment with two vertical lists whose layout managers refuse vertical scrolling. The
 * first list is backed by the goods adapter with the flag "1". The second uses the
 * TravelDetailListAdapter, which the detail activity fills with comments. Both adapters are built
 * in onViewCreated after the super call, once the @BindView fields hold views.
 */
package com.fenrator.hhh.pension.home.market;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.Market1ListAdapter;
import com.fenrator.hhh.pension.adapter.TravelDetailListAdapter;
import com.fenrator.hhh.pension.network.BaseFragment;

public class MarketFragment1 extends BaseFragment {

    @BindView(R.id.xrecyclerView)
    RecyclerView xrecyclerView;
    @BindView(R.id.xrecyclerView1)
    RecyclerView xrecyclerView1;

    private Market1ListAdapter mAdapter;
    private TravelDetailListAdapter mAdapter1;

    @Override
    protected int getLayoutResID() {
        return R.layout.market_recyclerv;
    }


    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Spelled out as vertical and not reversed; the second list's manager uses
        // LinearLayoutManager's defaults, which are the same.
        xrecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        });
        // activity is the fragment's host context, supplied by the base fragment.
        mAdapter = new Market1ListAdapter(activity, "1");
        xrecyclerView.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        xrecyclerView1.setLayoutManager(manager);
        mAdapter1 = new TravelDetailListAdapter(activity);
        xrecyclerView1.setAdapter(mAdapter1);

        getData();
    }


    private void getData() {
    }
}
