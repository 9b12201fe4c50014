/*
 * Searches the cloud stage listing by name and shows the results page by page in a pull-to-refresh
 * list. Every fetch goes through getData, which sends the current search text and pageIndex. The
 * search button, the empty-view retry and pull-to-refresh reset pageIndex to 1 first, while
 * load-more advances it. Results come back on the main thread and go to the adapter with the page
 * number. On both success and empty responses the list's refresh and load-more indicators are
 * stopped.
 */
package com.fenrator.hhh.pension.home.cloud;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.CloudListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCloudListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.sidebarview.ClearEditText;
import com.githang.statusbar.StatusBarCompat;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class CloudSearchActivity extends AppCompatActivity {
    private XRecyclerView xrecyclerView;
    private EmptyLayout emptyLayout1;
    /**
     * One-based page number sent with each request; every trigger shares it, so it must be set
     * before getData reads it.
     */
    private int pageIndex = 1;
    /**
     * Never sent with the request; it is used only to judge whether another page may exist.
     */
    private int pageSize = 10;
    private ClearEditText search_edit;
    CloudListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_search);

        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        TextView title = findViewById(R.id.title);
        title.setText("云舞台");
        TextView titleback = findViewById(R.id.titleback);
        titleback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView search = findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                // A blank search box stops here, after the reset, without a request.
                if (TextUtils.isEmpty(search_edit.getText().toString())) return;
                getData();
            }
        });

        // The listeners above read search_edit only when clicked, and this assignment has run by
        // then.
        search_edit = findViewById(R.id.search_edit);

        xrecyclerView = findViewById(R.id.xrecyclerView);
        emptyLayout1 = findViewById(R.id.empty_layout1);
        emptyLayout1.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                pageIndex = 1;
                if (TextUtils.isEmpty(search_edit.getText().toString())) return;
                getData();
            }
        });

        xrecyclerView.setLayoutManager(new LinearLayoutManager(CloudSearchActivity.this, LinearLayoutManager.VERTICAL, false));
        xrecyclerView.setRefreshProgressStyle(21);
        xrecyclerView.setLoadingMoreProgressStyle(25);

        xrecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        xrecyclerView.setLoadingListener(new XRecyclerViewLoadingListener());
        mAdapter = new CloudListAdapter(this);
        xrecyclerView.setAdapter(mAdapter);

        // The first load skips the blank-text check the buttons apply, so it sends whatever the
        // box holds at creation.
        getData();
    }

    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {
            pageIndex = 1;
            getData();
        }

        /**
         * For example, 20 items gives 20 % 10 == 0, so page 3 is requested; 15 items leaves 5, so
         * the list is marked as having no more. With 0 items the remainder is also 0, so it still
         * asks for page 2.
         */
        @Override
        public void onLoadMore() {
            // a full last page means more may follow
            if (mAdapter.getItemCount() % pageSize == 0) {
                pageIndex++;
                getData();
            } else {
                xrecyclerView.setNoMore(true);
            }
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // Only the search text and the page number go to the server; no page size is sent.
        map.put("searchName", search_edit.getText().toString());
        map.put("page", pageIndex + "");
        App.api.activityfindListBySearch(map).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetCloudListRsp>(this, emptyLayout1, xrecyclerView) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetCloudListRsp> result) {
                        App.logShowObj(result);
                        // Both indicators are stopped because this one callback serves refresh,
                        // search and load-more alike.
                        if (xrecyclerView != null) {
                            xrecyclerView.loadMoreComplete();
                            xrecyclerView.refreshComplete();
                        }
                        mAdapter.adddate(result.data.data, pageIndex);
                        // Only a first page with no results shows the empty view; for an empty
                        // load-more page it covered the rows already shown.
                        if (pageIndex == 1 && (result.data.data == null || result.data.data.size() == 0)) {
                            emptyLayout1.setEmptyStatus(3);
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetCloudListRsp> result) {
                        if (xrecyclerView != null) {
                            xrecyclerView.loadMoreComplete();
                            xrecyclerView.refreshComplete();
                        }
                        // An empty response only shows the server's message; this callback leaves
                        // the adapter's rows untouched.
                        TostUtil.show(result.message);
                    }
                });
    }
}
