/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list for the status string passed
 * in the "TYPE" argument. pageIndex is the shared cursor. Pull-to-refresh, an adapter item
 * callback that reports true, and an ORDERREFRESH broadcast each reset it to 1 and reload.
 * Load-more advances it, and the success handler rolls it back when a later page comes back empty.
 * The broadcast receiver is registered once in onStart and removed in onDestroy.
 */
package com.fenrator.hhh.pension.me.myorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.OrderAllListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseFragment;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetOrderListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyOrderFragment1 extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.empty_layout1)
    EmptyLayout emptyLayout1;


    /**
     * 1-based page number; it is sent with each request and passed to the adapter along with the
     * results.
     */
    private int pageIndex = 1;
    /**
     * Expected page length, used only by the load-more check; it is not sent to the server.
     */
    private int pageSize = 10;
    private OrderAllListAdapter mAdapter;
    String orderStatus;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment created without arguments fails here with a null dereference. MyOrderActivity
        // always supplies TYPE.
        orderStatus = getArguments().getString("TYPE");
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshProgressStyle(21);
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(new XRecyclerViewLoadingListener());
        mAdapter = new OrderAllListAdapter(activity);
        mAdapter.setOnItemClickListener(new OrderAllListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean data) {
                if (data) {
                    pageIndex = 1;
                    getData();
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        App.api.orderInfoList(App.getInstance().getuserLogin().userId,orderStatus, pageIndex+"").compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetOrderListRsp>(activity,emptyLayout1,recyclerView) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetOrderListRsp> data) {
                App.logShowObj(data);
                // The bound views are set to null when the binding is cleared, so a response that
                // arrives after that must check before stopping the spinners.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                mAdapter.adddate(data.data.data, pageIndex);
                // A null or empty first page shows empty state 3 after the adapter call; an empty
                // later page steps pageIndex back and ends loading more.
                if (data.data.data == null || data.data.data.size() == 0){
                    if (pageIndex > 1) {
                        // Undoes the increment made by onLoadMore, so pageIndex again names the
                        // last page that had data.
                        pageIndex--;
                        if (recyclerView != null) {
                            recyclerView.setNoMore(true);
                        }
                    } else if (emptyLayout1 != null) {
                        emptyLayout1.setEmptyStatus(3);
                    }
                }

            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetOrderListRsp> data) {
                // Both spinners are stopped on this path too, so a refresh or load-more that gets
                // the empty case still ends; then the server message is shown.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                TostUtil.show(data.message);
            }
        });
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_myorder1;
    }


    /**
     * RecyclerView及XRecycler的加载刷新
     */
    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {
            pageIndex = 1;
            getData();
        }

        @Override
        public void onLoadMore() {
            // A count that is a whole multiple of pageSize suggests more pages. With 20 items, 20
            // % 10 == 0, so page 3 is requested; with 23 items the list is marked finished. An
            // empty adapter also passes, since 0 % 10 == 0.
            if (mAdapter.getItemCount() % pageSize == 0) {
                pageIndex++;
                getData();
            } else {
                recyclerView.setNoMore(true);
            }
        }
    }

    /**
     * Action name that other screens can broadcast to make each order tab with a registered
     * receiver reload from page 1.
     */
    public static String ORDERREFRESH = "ORDERREFRESH";
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pageIndex = 1;
            getData();
        }
    };


    /**
     * Keeps repeated onStart calls from registering the same receiver twice.
     */
    private boolean receiverRegistered = false;

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ORDERREFRESH);
        if (!receiverRegistered) {
            activity.registerReceiver(receiver, filter);
            receiverRegistered = true;
        }

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onStart; both calls use the activity as the context.
        activity.unregisterReceiver(receiver);
        super.onDestroy();
    }
}
