/*
 * Shows the signed-in user's fans in an XRecyclerView fed by FansListAdapter. Every onResume,
 * including the first one after onCreate, and every pull to refresh resets pageIndex to 1 and
 * calls getData; load-more advances pageIndex. getData asks findUserFans for that page and hands
 * the rows, with their page number, to the adapter. It discards any reply whose page no longer
 * matches pageIndex.
 */
package com.fenrator.hhh.pension.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.FansListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetFansRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 粉丝: who follows me, ten a page, with pull to refresh; a row's button follows the fan back.
 */
public class FansActivity extends BaseActivity {
    private XRecyclerView recyclerView;
    private EmptyLayout emptyLayout1;
    private FansListAdapter mAdapter;
    /**
     * Page the next request asks for; it starts at 1 and goes back to 1 on refresh and on each
     * resume.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("我的粉丝");
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyLayout1 = findViewById(R.id.empty_layout1);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // A full last page means more may exist: with 20 rows, pageIndex goes from 2 to 3;
                // with 17 rows, the list is marked as having no more.
                if (mAdapter.getItemCount() % 10 == 0) {
                    pageIndex++;
                    getData();
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        mAdapter = new FansListAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    /** Reloads page 1 on every return, as AttentionActivity does. */
    @Override
    protected void onResume() {
        super.onResume();
        // This is also the first load, since onCreate does not call getData.
        pageIndex = 1;
        getData();
    }

    private void getData() {
        // Captures the requested page so that a late reply can be matched against pageIndex when
        // it arrives.
        final int page = pageIndex;
        App.api.findUserFans(App.getInstance().getuserLogin().userId, "" + pageIndex).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetFansRsp>(this, emptyLayout1, recyclerView) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetFansRsp> rsp) {
                        // Drops stale replies: if load-more asked for page 3 and a resume then
                        // reset pageIndex to 1, the page-3 reply returns here without touching the
                        // list or the spinners.
                        if (page != pageIndex) return;
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                        mAdapter.adddate(rsp.data.data, page);
                        // Status 3 is set only when the adapter holds no rows after this page has
                        // been added.
                        if (mAdapter.getItemCount() == 0) emptyLayout1.setEmptyStatus(3);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetFansRsp> rsp) {
                        TostUtil.show(rsp.message);
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                });
    }
}
