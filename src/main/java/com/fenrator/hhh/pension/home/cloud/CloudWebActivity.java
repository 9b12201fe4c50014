/*
 * Shows one cloud stage activity with its ranked works and sends the user on to the next step.
 * onResume reloads both the details (getData) and page 1 of the works (getWorks), so returning
 * from sign-up, upload or edit refreshes the button. The XRecyclerView listener drives refresh and
 * paging through the shared pageIndex. The activity field holds the latest details and stays null
 * until the first successful load, which is why the share and enter handlers check it first.
 */
package com.fenrator.hhh.pension.home.cloud;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.CloudSquareListAdapter;
import com.fenrator.hhh.pension.dialog.ShareSquareDialog;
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
 * One cloud stage activity (extras TXT, ID): its page, its works ranked by votes, sharing, and the
 * way in: the sign-up form, then uploading a work, then editing it.
 */
public class CloudWebActivity extends AppCompatActivity {
    /**
     * The ID extra. It is the activityId for the works list and the ID handed to the sign-up and
     * upload screens.
     */
    private String id;
    private GetCloudListRsp.DataBean activity;
    private WebView web;
    private TextView info, enter;
    private XRecyclerView xrecyclerView;
    private CloudSquareListAdapter adapter;
    /**
     * The 1-based page of works last requested; onResume and onRefresh reset it to 1 and
     * onLoadMore advances it.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_web);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        id = getIntent().getStringExtra("ID");
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("TXT"));
        web = findViewById(R.id.web);
        info = findViewById(R.id.info);
        enter = findViewById(R.id.enter);
        xrecyclerView = findViewById(R.id.xrecyclerView);
        xrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CloudSquareListAdapter(this);
        xrecyclerView.setAdapter(adapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getWorks();
            }

            @Override
            public void onLoadMore() {
                // The check assumes full pages of 10. With 20 items, two pages were full, so page
                // 3 is requested. With 15, the last page was short and paging stops. A count of 0
                // also passes and asks for the next page.
                if (adapter.getItemCount() % 10 == 0) {
                    pageIndex++;
                    getWorks();
                } else {
                    xrecyclerView.setNoMore(true);
                }
            }
        });
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.titleback).setOnClickListener(click);
        findViewById(R.id.other).setOnClickListener(click);
        enter.setOnClickListener(click);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // also after coming back from signing up, uploading or editing
        getData();
        // Paging restarts at 1, and setNoMore(false) turns load-more back on after an earlier
        // short page turned it off.
        pageIndex = 1;
        xrecyclerView.setNoMore(false);
        getWorks();
    }

    private void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.other:
                // Until getData has succeeded, activity is null and a tap does nothing.
                if (activity != null)
                    new ShareSquareDialog(this, activity.title, activity.remark, id, activity.headImg).show();
                break;
            case R.id.enter:
                if (activity == null) return;
                // A status other than 1 blocks every route, so the branches below only run while
                // sign-up is open.
                if (activity.status != 1) {
                    TostUtil.show("活动已停止报名！");
                    return;
                }
                Intent intent;
                // This follows the same order as the button text in getData. Without a sign-up,
                // the form gets the title and activity id. Signed up without a work, the upload
                // screen gets the activity id. With a work, the edit screen gets the work's own
                // id.
                if (activity.signStatus != 1) {
                    intent = new Intent(this, CloudBaomingActivity.class);
                    intent.putExtra("TXT", activity.title);
                    intent.putExtra("ID", id);
                } else if (TextUtils.isEmpty(activity.activityWorkId)) {
                    intent = new Intent(this, UploadActivity.class);
                    intent.putExtra("ID", id);
                } else {
                    intent = new Intent(this, UpdateActivity.class);
                    intent.putExtra("ID", activity.activityWorkId);
                }
                startActivity(intent);
                break;
        }
    }

    private void getData() {
        String userId = App.getInstance().getuserLogin() == null ? "" : App.getInstance().getuserLogin().userId;
        App.api.activitywelfare(id, userId).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetCloudListRsp.DataBean>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetCloudListRsp.DataBean> result) {
                        activity = result.data;
                        // Empty content leaves the WebView as it was. Otherwise the HTML gets a
                        // viewport meta tag and a style that scales images down to the screen
                        // width, and is loaded with a null base URL.
                        if (!TextUtils.isEmpty(activity.content))
                            web.loadDataWithBaseURL(null, "<meta name=\"viewport\" content=\"width=device-width\">"
                                    + "<style>img{max-width:100%;height:auto}</style>" + activity.content, "text/html", "UTF-8", null);
                        info.setText("报名人数：" + activity.signCount + "　浏览：" + activity.readCount + "\n截止时间：" + activity.endTime);
                        enter.setText(activity.status != 1 ? "活动已停止报名" : activity.signStatus != 1 ? "我要报名"
                                : TextUtils.isEmpty(activity.activityWorkId) ? "上传作品" : "修改作品");
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetCloudListRsp.DataBean> result) {
                        TostUtil.show(result.message);
                    }
                });
    }

    private void getWorks() {
        Map<String, String> map = new HashMap<>();
        map.put("activityId", id);
        map.put("page", pageIndex + "");
        // page records which request this is. A response whose page no longer equals pageIndex is
        // dropped without touching the list, for example page 2 arriving after a refresh reset
        // pageIndex to 1.
        final int page = pageIndex;
        App.api.activityWork(map).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetCloudListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetCloudListRsp> result) {
                        if (page != pageIndex) return;
                        xrecyclerView.refreshComplete();
                        xrecyclerView.loadMoreComplete();
                        // The page number goes to the adapter together with the rows.
                        adapter.adddate(result.data.data, page);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetCloudListRsp> result) {
                        // Both completions are called here as in the success case, so the pending
                        // refresh or load-more indicator stops either way.
                        xrecyclerView.refreshComplete();
                        xrecyclerView.loadMoreComplete();
                        TostUtil.show(result.message);
                    }
                });
    }
}
