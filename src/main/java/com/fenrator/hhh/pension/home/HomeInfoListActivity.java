/*
 * Shows a paged list fetched from App.api.findListBySearch in an XRecyclerView, with
 * pull-to-refresh and load-more. onCreate sets up the list and asks for page 1. The loading
 * listener resets or advances the shared pageIndex and calls getData, whose observer hands each
 * page to HomeListAdapter and then stops the list's refresh and load-more spinners. pageIndex is
 * the only paging state, so refresh, load-more and the response callbacks must keep it in step
 * with what the adapter holds.
 */
package com.fenrator.hhh.pension.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.HomeListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetSearchListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeInfoListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.empty_layout1)
    EmptyLayout emptyLayout1;
    /**
     * Number of the page last requested: refresh resets it to 1, load-more raises it, and an empty
     * or failed later page lowers it again.
     */
    private int pageIndex = 1; // 第一页从1开始
    /**
     * Used only to judge whether the last page was full; it is not sent with the request.
     */
    private int pageSize = 10;
    private HomeListAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_message;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("精选资讯");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setRefreshProgressStyle(21);
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(new XRecyclerViewLoadingListener());
        mAdapter = new HomeListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        getData();
    }

    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            pageIndex = 1; // 刷新从1开始
            getData();
        }

        @Override
        public void onLoadMore() {
            // When every page came back full, the adapter holds a multiple of pageSize. With 20
            // items, 20 % 10 == 0, so page 3 is requested; with 17 items the last page was short,
            // so the list is ended. An empty adapter also passes, since 0 % 10 == 0.
            if (mAdapter.getItemCount() % pageSize == 0) {
                pageIndex++;
                getData();
            } else {
                //显示加载到底的提示
                recyclerView.setNoMore(true);
            }
        }
    }

    private void getData() {
        // The observer is given emptyLayout1 and recyclerView along with the activity; the page
        // requested is whatever pageIndex holds at call time.
        App.api.findListBySearch(1, "", pageIndex).compose(RetrofitUtils.<GetSearchListRsp>toMain()).subscribe(new BaseObserver<GetSearchListRsp>(this, emptyLayout1, recyclerView) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetSearchListRsp> rsp) {
                App.logShowObj(rsp);
                App.logShowObj(rsp);
                // The binding's unbind sets recyclerView to null, so a response that arrives after
                // that is kept from touching it. Both spinners are stopped whichever action
                // started the request.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                // The page list goes to the adapter together with pageIndex, before the empty
                // check below.
                mAdapter.adddate(rsp.data.data, pageIndex);
                // An empty first page puts the empty layout into status 3; an empty later page
                // ends the list.
                if (rsp.data.data == null || rsp.data.data.size() == 0) {
                    if (pageIndex > 1) {
                        // Stepping back means the next load-more asks for the same page again: an
                        // empty page 3 leaves pageIndex at 2.
                        pageIndex--;
                        if (recyclerView != null) {
                            recyclerView.setNoMore(true);
                        }
                    } else {
                        emptyLayout1.setEmptyStatus(3);
                    }
                }
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetSearchListRsp> rsp) {
                // A failed later page is rolled back so it is not skipped next time; page 1 stays
                // at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                TostUtil.show(rsp.message);
            }
        });
    }

    /**
     * Only the back control is bound here; it closes the activity.
     */
    @OnClick({R.id.titleback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;

        }
    }
}
