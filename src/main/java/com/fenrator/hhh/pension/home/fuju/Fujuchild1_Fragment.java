/*
 * Shows a vertical list backed by FujuListAdapter. onViewCreated runs after the base fragment's
 * own setup, then attaches a linear layout manager and a new adapter. No data is passed to the
 * adapter here.
 */
package com.fenrator.hhh.pension.home.fuju;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.FujuListAdapter;
import com.fenrator.hhh.pension.network.BaseFragment;

public class Fujuchild1_Fragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the activity held by the base fragment as the context for both the layout manager
        // and the adapter.
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(activity);
        recyclerview.setLayoutManager(mLayoutManager2);
        FujuListAdapter adapter = new FujuListAdapter(activity);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_fuju1;
    }
}
