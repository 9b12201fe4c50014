/*
 * Lists the current user's own community posts in a list with pull-to-refresh and load-more.
 * onCreate sets up the XRecyclerView and fetches page 1. The inner listener resets pageIndex on
 * refresh or advances it on load-more, and getData sends that page with the user id and passes the
 * reply to the adapter's adddate along with pageIndex. pageIndex is the shared state that decides
 * whether an empty reply shows the empty layout or ends paging.
 */
package com.fenrator.hhh.pension.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.MyTrendListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCommunityListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class MyTrendActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.empty_layout1)
    EmptyLayout emptyLayout1;
    private MyTrendListAdapter mAdapter;
    /**
     * pageIndex starts at 1; pageSize is used only to judge whether another page may exist,
     * because the request sends no size.
     */
    private int pageIndex = 1, pageSize = 10;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_trend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("我的动态");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setRefreshProgressStyle(21);
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Pull-down and load-more events go to XRecyclerViewLoadingListener.
        recyclerView.setLoadingListener(new XRecyclerViewLoadingListener());

        mAdapter = new MyTrendListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // A null keyword means no searcheName parameter is sent.
        getData(null, pageIndex + "");
    }


    @OnClick(R.id.titleback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
        }
    }

    private void getData(String keyword, String page) {
        Map<String, String> map = new HashMap<>();
        // Both activeUserId and userId carry the current user's id.
        map.put("activeUserId", App.getInstance().getuserLogin().userId);
        map.put("userId", App.getInstance().getuserLogin().userId);
        if (!TextUtils.isEmpty(keyword)) map.put("searcheName", keyword);
        map.put("page", page);
        App.api.communityfindListBySearch(map).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetCommunityListRsp>(this, emptyLayout1, recyclerView) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetCommunityListRsp> rsp) {
                        App.logShowObj(rsp);
                        // Both the refresh and the load-more indicators are stopped, whichever one
                        // started the request.
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        // Called with the current pageIndex even when the reply is empty, before
                        // the empty check below.
                        mAdapter.adddate(rsp.data.data, pageIndex);
                        // A null or empty first page switches the empty layout's status; a later one sets no-more.
                        if (rsp.data.data == null || rsp.data.data.size() == 0) {
                            if (pageIndex == 1) {
                                emptyLayout1.setEmptyStatus(3);
                            } else if (recyclerView != null) {
                                recyclerView.setNoMore(true);
                            }
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetCommunityListRsp> rsp) {
                        // An empty reply only stops the indicators and shows the server message;
                        // the list stays as it was.
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        TostUtil.show(rsp.message);
                    }
                });
    }

    /**
     * Keeps pageIndex in step with pull-to-refresh and load-more.
     */
    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            getData(null, pageIndex + "");
        }

        @Override
        public void onLoadMore() {
            // A count that is a multiple of pageSize means another page may exist: with 20 items
            // the next page is 3, but with 23 the last page was short, so no request is made and
            // no-more is set.
            if (mAdapter.getItemCount() % pageSize == 0) {
                pageIndex = ++pageIndex;
                getData(null, pageIndex + "");
            } else {
                recyclerView.setNoMore(true);
            }
        }
    }
}
