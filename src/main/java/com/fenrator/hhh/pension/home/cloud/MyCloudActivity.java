/*
 * Lists the logged-in user's cloud stage entries page by page. getData sends the user id and the
 * shared pageIndex. Pull-to-refresh and the empty layout's retry both reset to page 1, while
 * load-more only advances while the item count is a multiple of 10. This BaseObserver also
 * receives the empty layout and the list, and an empty first page sets the empty layout to status
 * 3.
 */
package com.fenrator.hhh.pension.home.cloud;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.MyCloudListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCloudListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.githang.statusbar.StatusBarCompat;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * My cloud stage entries: the activities I have a work in, each with the way to edit the work.
 */
public class MyCloudActivity extends AppCompatActivity {
    private XRecyclerView xrecyclerView;
    private EmptyLayout emptyLayout1;
    private MyCloudListAdapter mAdapter;
    /**
     * 1-based page sent with each request; reset to 1 by refresh and retry, raised by load-more.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cloud);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        ((TextView) findViewById(R.id.title)).setText("我的云舞台");
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyLayout1 = findViewById(R.id.empty_layout1);
        emptyLayout1.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                pageIndex = 1;
                getData();
            }
        });
        xrecyclerView = findViewById(R.id.xrecyclerView);
        xrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyCloudListAdapter(this);
        xrecyclerView.setAdapter(mAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // With 30 rows, three full pages came in and page 4 is requested. With 27, the
                // last page was short and paging stops; 0 rows also passes this check.
                if (mAdapter.getItemCount() % 10 == 0) {
                    pageIndex++;
                    getData();
                } else {
                    xrecyclerView.setNoMore(true);
                }
            }
        });
        // The first load happens here only. Unlike CloudWebActivity, nothing reloads in onResume,
        // so coming back from editing shows the old rows until a refresh.
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", App.getInstance().getuserLogin().userId);
        map.put("page", pageIndex + "");
        App.api.activityfindListBySearch(map).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetCloudListRsp>(this, emptyLayout1, xrecyclerView) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetCloudListRsp> result) {
                        xrecyclerView.loadMoreComplete();
                        xrecyclerView.refreshComplete();
                        mAdapter.adddate(result.data.data, pageIndex);
                        // Only an empty first page counts as no entries; an empty later page just
                        // adds nothing to what is shown.
                        if (pageIndex == 1 && result.data.data.isEmpty()) {
                            emptyLayout1.setEmptyStatus(3);
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetCloudListRsp> result) {
                        xrecyclerView.loadMoreComplete();
                        xrecyclerView.refreshComplete();
                        // The indicators stop as on success, and the list is left as it was.
                        TostUtil.show(result.message);
                    }
                });
    }
}
