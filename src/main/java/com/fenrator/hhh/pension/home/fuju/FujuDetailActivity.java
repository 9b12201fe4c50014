/*
 * Shows a paged, pull-to-refresh list of search results for the category whose ID and NAME arrive
 * in the launching intent. onCreate reads the extras, sets up the XRecyclerView with a vertical
 * layout, HomeListAdapter and a loading listener, then loads page 1 through getData. The listener
 * controls paging by changing pageIndex and calling getData again. Each response stops the refresh
 * and load-more indicators and passes the items and current page to the adapter. An empty page
 * either marks the list as finished or shows the empty layout.
 */
package com.fenrator.hhh.pension.home.fuju;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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

public class FujuDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.empty_layout1)
    EmptyLayout emptyLayout1;
    String id;
    String name;
    /**
     * Page number sent with each request; it starts at 1, is reset to 1 on refresh and goes up by
     * one on load-more.
     */
    private int pageIndex = 1;
    /**
     * Never sent to the server; only onLoadMore uses it, to judge whether the last page came back
     * full.
     */
    private int pageSize = 10;
    private HomeListAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("ID");
        name = getIntent().getStringExtra("NAME");
        title.setText("" + name);
        recyclerView.setLayoutManager(new LinearLayoutManager(FujuDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setRefreshProgressStyle(21);
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(new XRecyclerViewLoadingListener());
        mAdapter = new HomeListAdapter(FujuDetailActivity.this);
        recyclerView.setAdapter(mAdapter);

        getData();


    }

    private void getData() {

        // The page number is the only value here that changes between calls, so refresh and
        // load-more differ only in the pageIndex they set before calling.
        App.api.findListBySearch(1, id, pageIndex).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetSearchListRsp>(FujuDetailActivity.this, emptyLayout1, recyclerView) {
            @Override
            protected void onHandleSuccess(@NonNull BaseBeanListRsp<GetSearchListRsp> m) {
                App.logShowObj(m);
                App.logShowObj(m);
                // Clearing the bindings sets these views to null, so a response that arrives after
                // the screen is gone must not touch them.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }

                // The adapter is called before the emptiness check, so it also receives null or
                // empty lists.
                mAdapter.adddate(m.data.data, pageIndex);
                // An empty page after the first means the list has ended. An empty first page
                // means there is nothing to show at all, so the empty layout is switched instead.
                if (m.data.data == null || m.data.data.size() == 0) {
                    if (pageIndex > 1) {
                        if (recyclerView != null) {
                            recyclerView.setNoMore(true);
                        }
                    } else if (emptyLayout1 != null) {
                        emptyLayout1.setEmptyStatus(3);
                    }
                }

            }

            @Override
            protected void onHandleEmpty(@NonNull BaseBeanListRsp<GetSearchListRsp> m) {
                // The indicators are stopped on this path too, or a pull or load-more would keep
                // spinning.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }

                TostUtil.show(m.message);
            }
        });

    }

    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {
            // A refresh always restarts from the first page, and the adapter then receives
            // pageIndex 1 with the new items.
            pageIndex = 1;

            getData();

        }

        @Override
        public void onLoadMore() {
            // only full pages so far means another page may follow
            if (mAdapter.getItemCount() % pageSize == 0) {
                pageIndex = ++pageIndex;
                getData();
            } else {

                recyclerView.setNoMore(true);
            }


        }
    }


    @OnClick(R.id.titleback)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_fuju_detail;
    }
}
