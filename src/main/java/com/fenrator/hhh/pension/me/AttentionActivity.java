/*
 * Shows the logged-in user's follow list as pages fetched from findUserFollow into an
 * XRecyclerView backed by FansListAdapter. pageIndex is shared by the refresh listener, the
 * load-more listener and onResume. Refresh and resume reset it to 1, and load-more raises it only
 * while the item count is a whole multiple of pageSize. Each response is applied only if pageIndex
 * has not changed since its request was made. An empty first page shows the empty layout, and an
 * empty later page ends paging.
 */
package com.fenrator.hhh.pension.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
 * 关注
 */

public class AttentionActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.empty_layout1)
    EmptyLayout emptyLayout1;

    /**
     * pageIndex is 1-based and sent as text; pageSize is used only to guess whether another page
     * exists.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private FansListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("我的关注");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setRefreshProgressStyle(21);
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(new XRecyclerViewLoadingListener());
        mAdapter = new FansListAdapter(this);

        recyclerView.setAdapter(mAdapter);

        getData();
    }

    private void getData() {
        // Captures the page this request is for, so a reply that arrives after pageIndex has
        // changed is ignored; for example, a refresh back to 1 while page 3 is loading drops the
        // page-3 reply.
        final int page = pageIndex;
        App.api
                .findUserFollow(App.getInstance().getuserLogin().userId, "" + pageIndex
                )
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetFansRsp>(this, emptyLayout1, recyclerView) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetFansRsp> rankRspBean) {
                        App.logShowObj(rankRspBean);
                        if (page != pageIndex) return;
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        // The page number goes with the items, so the adapter can tell a first
                        // page from an appended one.
                        mAdapter.adddate(rankRspBean.data.data, page);

                        // A null or empty first page shows the empty layout; a null or empty later
                        // page ends paging.
                        if (rankRspBean.data.data == null || rankRspBean.data.data.size() == 0) {
                            if (page > 1) {
                                recyclerView.setNoMore(true);
                            } else {
                                emptyLayout1.setEmptyStatus(3);
                            }
                        }
                    }

                    // On an empty or failed reply the spinners stop and pageIndex stays as it was.
                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetFansRsp> rankRspBean) {
                        TostUtil.show(rankRspBean.message);
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                    }
                });
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_message;
    }


    @OnClick(R.id.titleback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
        }
    }

    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            getData();
        }

        @Override
        public void onLoadMore() {
            // With 20 items, 20 % 10 == 0 and page 3 is requested; with 17 items the list is
            // marked as having no more pages. With 0 items the remainder is also 0, so page 2 is
            // requested.
            if (mAdapter.getItemCount() % pageSize == 0) {
                pageIndex++;
                getData();
            } else {
                recyclerView.setNoMore(true);
            }
        }
    }

    /**
     * Each return to the foreground resets to page 1 and reloads; on first start this runs right
     * after the load in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        getData();
    }
}
