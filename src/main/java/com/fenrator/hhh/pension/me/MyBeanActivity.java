/*
 * Shows the signed-in user's 福豆 total and score records. onResume always reloads page 1, so the
 * list and the total come back fresh after the first start and after returning from
 * FuDouChongActivity. Refresh and load-more change pageIndex and call the same getData. Its reply
 * updates the total and passes the records, with the page number, to MyBeanListAdapter.
 */
package com.fenrator.hhh.pension.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.MyBeanListAdapter;
import com.fenrator.hhh.pension.home.sign.FuDouChongActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetScoresListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 我的福豆: the total and the 福豆 records (findScoreListBySearch, scoreType "1"), 10 a page;
 * "充值" opens FuDouChongActivity. Reloads on return.
 */
public class MyBeanActivity extends BaseActivity {
    private XRecyclerView recyclerView;
    private TextView total;
    private MyBeanListAdapter adapter;
    /**
     * Next page to request; it is reset to 1 on refresh and on every resume.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("我的福豆");
        total = findViewById(R.id.total);
        // One listener serves both buttons by id: other opens the top-up screen, and any other
        // view (here titleback) closes the activity.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.other) {
                    startActivity(new Intent(MyBeanActivity.this, FuDouChongActivity.class));
                } else {
                    finish();
                }
            }
        };
        findViewById(R.id.titleback).setOnClickListener(click);
        findViewById(R.id.other).setOnClickListener(click);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBeanListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // More is asked for only after a full page: 30 rows move pageIndex from 3 to 4,
                // while 27 rows mark the list as ended.
                if (adapter.getItemCount() % 10 == 0) {
                    pageIndex++;
                    getData();
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        getData();
    }

    private void getData() {
        App.api.findScoreListBySearch(App.getInstance().getuserLogin().userId, "1", pageIndex + "")
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetScoresListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetScoresListRsp> rsp) {
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                        // Each reply rewrites the total, whichever page it answers.
                        total.setText(rsp.data.data.blessCode + "福豆");
                        // pageIndex is read when the reply arrives rather than captured at request
                        // time, unlike FansActivity.
                        adapter.adddate(rsp.data.data.userScores, pageIndex);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetScoresListRsp> rsp) {
                        // Stopping both spinners before the toast lets the user pull again; the
                        // held records stay as they were.
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                        TostUtil.show(rsp.message);
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_bean;
    }
}
