/*
 * Shows a paged comment list filtered by shop and/or goods id, with pull-to-refresh and load-more.
 * SHOPID and GOODSID come from the intent. getData builds a query map from pageIndex and whichever
 * ids are non-empty. Its observer passes each page to TravelDetailListAdapter2 and stops the
 * list's refresh and load-more spinners. pageIndex is shared between the loading listener and the
 * response callbacks.
 */
package com.fenrator.hhh.pension.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.TravelDetailListAdapter2;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCommentListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class PinglunListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.empty_layout1)
    EmptyLayout emptyLayout1;
    /**
     * Refresh sets it to 1 and load-more raises it, but the response callbacks never lower it, so
     * after an empty page 3 it stays 3.
     */
    private int pageIndex = 1; // 第一页从1开始
    /**
     * Not sent to the server; it only decides whether the adapter holds whole pages.
     */
    private int pageSize = 10;
    private TravelDetailListAdapter2 mAdapter;
    private String shopid, goodsid;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_message;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("评论");
        shopid = getIntent().getStringExtra("SHOPID");
        goodsid = getIntent().getStringExtra("GOODSID");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setRefreshProgressStyle(21);
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(new XRecyclerViewLoadingListener());
        mAdapter = new TravelDetailListAdapter2(this);
        recyclerView.setAdapter(mAdapter);
        getData(shopid, goodsid);
    }

    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            pageIndex = 1; // 刷新从1开始
            getData(shopid, goodsid);
        }

        @Override
        public void onLoadMore() {
            // With 30 items, 30 % 10 == 0, so page 4 is requested; 24 items means the last page
            // was short, so the list is ended without a request.
            if (mAdapter.getItemCount() % pageSize == 0) {
                pageIndex++;
                getData(shopid, goodsid);
            } else {
                //显示加载到底的提示
                recyclerView.setNoMore(true);
            }
        }
    }

    /**
     * Takes the ids as arguments, though every caller here passes the shopid and goodsid fields.
     */
    private void getData( String shopId, String goodsId) {
        Map<String, String> map = new HashMap<>();
        // Values are strings: page 2 is sent as "2".
        map.put("page", pageIndex + "");
        // TextUtils.isEmpty covers both null and "", so a missing id is left out of the query
        // entirely.
        if (!TextUtils.isEmpty(shopId)) {
            map.put("shopId", shopId);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsId", goodsId);
        }
        App.api.goodsCommentList(map).compose(RetrofitUtils.<GetCommentListRsp>toMain()).subscribe(new BaseObserver<GetCommentListRsp>(this, emptyLayout1, recyclerView) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetCommentListRsp> rsp) {
                App.logShowObj(rsp);
                // The field is null once the binding is unbound; the check keeps a late response
                // from touching it.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                // pageIndex goes along with the list, so the adapter receives the page number with
                // each page.
                mAdapter.adddate(rsp.data.data, pageIndex);


                // A first page with no comments puts the empty layout into status 3; a later empty
                // page marks the list as having no more.
                if (rsp.data.data == null || rsp.data.data.size() == 0) {
                    if (pageIndex > 1) {
                        if (recyclerView != null) {
                            recyclerView.setNoMore(true);
                        }
                    } else {
                        emptyLayout1.setEmptyStatus(3);
                    }
                }
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetCommentListRsp> rsp) {
                // Both spinners stop on an empty response too, and the server's message is shown.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                TostUtil.show(rsp.message);
            }
        });
    }

    /**
     * Only the back control is bound; it closes the activity.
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
