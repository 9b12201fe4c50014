/*
 * Shows a screen with a sideways-scrolling list of categories above a vertical list of entries,
 * and fills both from the network when the activity is created. onCreate sets up the header and
 * gives each RecyclerView its own layout manager and adapter. It then calls gatedate, which sends
 * two separate requests, and each success callback hands its data to one of the two adapters, so
 * both adapters must exist before gatedate runs. The header's back control closes the screen, and
 * the right-hand control opens SearchFujuActivity.
 */
package com.fenrator.hhh.pension.home.fuju;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.MenuFujuAdapter;
import com.fenrator.hhh.pension.adapter.MenuFujuListAdapter;
import com.fenrator.hhh.pension.home.SearchFujuActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.GetBannerListRsp;
import com.fenrator.hhh.pension.responsebean.GetQfjListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

public class FujuActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    /**
     * Adapter for the sideways list; it receives the info-type list returned by findAllInfoType.
     */
    private MenuFujuAdapter adapter;
    /**
     * Adapter for the vertical list; it receives the list returned by findListBySearchQfj.
     */
    private MenuFujuListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used right after this call, so the code relies on the base
        // class's onCreate to set the layout from getLayoutResID and bind the views first.
        super.onCreate(savedInstanceState);
        title.setText("养老百科");
        other.setVisibility(View.VISIBLE);
        Drawable drawableRight = ContextCompat.getDrawable(this, R.drawable.ss_icon);
        // setCompoundDrawables draws the drawable with whatever bounds it already has, so without
        // these bounds the search icon would have zero size and not appear.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        other.setCompoundDrawables(null, null, drawableRight, null);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FujuActivity.this);
        // Horizontal orientation makes the category row scroll sideways, unlike the default
        // vertical manager used for the second list.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(mLayoutManager);
        adapter = new MenuFujuAdapter(FujuActivity.this);
        recyclerview.setAdapter(adapter);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(FujuActivity.this);
        recyclerview2.setLayoutManager(mLayoutManager2);
        mAdapter = new MenuFujuListAdapter(FujuActivity.this);
        recyclerview2.setAdapter(mAdapter);


        gatedate();

    }

    private void gatedate() {
        // Neither request waits for the other, so either list may fill first. On an empty
        // response, only a toast with the server message appears and the matching list keeps its
        // current contents.
        App.api.findAllInfoType().compose(RetrofitUtils.toMain()).subscribe(new Base2Observer<GetBannerListRsp>(FujuActivity.this) {
            @Override
            protected void onHandleSuccess(@NonNull BaseBeanList2Rsp<GetBannerListRsp> m) {
                App.logShowObj(m);
                adapter.adddate(m.data);

            }

            @Override
            protected void onHandleEmpty(@NonNull BaseBeanList2Rsp<GetBannerListRsp> m) {
                TostUtil.show(m.message);
            }
        });
        // This request is independent of the one above, so the entry list loads even if the
        // category request fails.
        App.api.findListBySearchQfj().compose(RetrofitUtils.toMain()).subscribe(new Base2Observer<GetQfjListRsp>(FujuActivity.this) {
            @Override
            protected void onHandleSuccess(@NonNull BaseBeanList2Rsp<GetQfjListRsp> m) {
                App.logShowObj(m);
                mAdapter.adddate(m.data);


            }

            @Override
            protected void onHandleEmpty(@NonNull BaseBeanList2Rsp<GetQfjListRsp> m) {
                TostUtil.show(m.message);
            }
        });

    }

    @OnClick(R.id.titleback)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.other)
    public void other() {
        startActivity(new Intent(FujuActivity.this, SearchFujuActivity.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_fuju;
    }
}
