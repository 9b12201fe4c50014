/*
 * Searches by keyword in one of three tabs and shows the paged results in a single XRecyclerView.
 * The search button, a tab click, the empty layout's retry and pull-to-refresh each set pageIndex
 * to 1 and call the loader chosen by pos: getData for tab 0, getDatax for tab 1, getData2
 * otherwise. Load-more raises pageIndex instead. Each loader sends the typed text, a type code,
 * the app's longitude and latitude and the page number. On success it builds a fresh adapter for
 * page 1 or hands the rows to that tab's existing adapter. pos and pageIndex are fields shared by
 * all these listeners and by the response callbacks, so whichever ran last decides what the next
 * response is treated as.
 */
package com.fenrator.hhh.pension.home.search;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.UiView.TabIndicator2;
import com.fenrator.hhh.pension.adapter.HomeListAdapter;
import com.fenrator.hhh.pension.adapter.Market2ListAdapter;
import com.fenrator.hhh.pension.adapter.MyCollect1ListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCollectListRsp;
import com.fenrator.hhh.pension.responsebean.GetSearchListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.sidebarview.ClearEditText;
import com.githang.statusbar.StatusBarCompat;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeSearchActivity extends AppCompatActivity {
    /**
     * Each tab has its own adapter: mAdapter for tab 0, mAdapterx for tab 1 and mAdapter2 for tab
     * 2. Each stays null until its tab's first successful page, and onLoadMore picks among them by
     * pos.
     */
    private HomeListAdapter mAdapter2;
    private MyCollect1ListAdapter mAdapter;
    private Market2ListAdapter mAdapterx;
    private TabIndicator2 tritabIndecator;
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * The tab titles; their count is handed to the indicator, so the tab indexes it reports run
     * from 0 to 2.
     */
    private List<String> mTitle = Arrays.asList("商家", "商品", "内容");
    private XRecyclerView xrecyclerView;
    private EmptyLayout emptyLayout1;
    private ClearEditText search_edit;
    /**
     * Page number sent with each request, starting at 1. Page 1 makes the success handlers install
     * a new adapter, and higher pages are passed to the existing one.
     */
    private int pageIndex = 1;
    /**
     * Rows in a full page, used only by onLoadMore's remainder test to judge whether another page
     * may exist.
     */
    private int pageSize = 10;
    /**
     * Index of the selected tab, 0 until the indicator reports a click. It chooses both the loader
     * and the adapter that onLoadMore inspects.
     */
    int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView search = (TextView) findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pageIndex is reset before the text check, so it is 1 afterwards even when the
                // field is empty and nothing is sent.
                pageIndex = 1;
                // An empty search field sends no request and leaves the current list and adapter
                // as they are.
                if (TextUtils.isEmpty(search_edit.getText().toString())) {
                    return;
                }
                if (pos == 0) {

                    getData();
                } else if (pos == 1) {

                    getDatax();
                } else {
                    getData2();
                }
            }
        });
        search_edit = (ClearEditText) findViewById(R.id.search_edit);
        xrecyclerView = (XRecyclerView) findViewById(R.id.xrecyclerView);
        emptyLayout1 = (EmptyLayout) findViewById(R.id.empty_layout1);
        tritabIndecator = (TabIndicator2) findViewById(R.id.line_indicator);
        tritabIndecator.setmCount(mTitle.size());
        tritabIndecator.setTabData(mTitle, new TabIndicator2.TabClickListener() {
            @Override
            public void onClick(int p) {
                // The tab is recorded before the empty-text check, so switching tabs with an empty
                // field still decides which loader the next search, retry or refresh uses.
                pos = p;
                if (TextUtils.isEmpty(search_edit.getText().toString())) {
                    return;
                }
                pageIndex = 1;
                if (pos == 0) {

                    getData();
                } else if (pos == 1) {

                    getDatax();
                } else {
                    getData2();
                }
            }
        });

        // Retry asks again for page 1 of the current tab, and only when the field holds text.
        emptyLayout1.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                pageIndex = 1;
                if (TextUtils.isEmpty(search_edit.getText().toString())) {
                    return;
                }
                if (pos == 0) {

                    getData();
                } else if (pos == 1) {

                    getDatax();
                } else {
                    getData2();
                }
            }
        });
        xrecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xrecyclerView.setRefreshProgressStyle(21);
        xrecyclerView.setLoadingMoreProgressStyle(25);
        xrecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Pull-to-refresh and load-more go to the inner listener below, which uses the same pos
        // and pageIndex.
        xrecyclerView.setLoadingListener(new XRecyclerViewLoadingListener());
    }

    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {

            // Unlike the search button, refresh does not check the field, so it requests page 1
            // even when the text is empty.
            pageIndex = 1;
            if (pos == 0) {
                getData();
            } else if (pos == 1) {
                getDatax();
            } else {
                getData2();
            }
        }

        @Override
        public void onLoadMore() {
            // 当前标签对应的列表
            RecyclerView.Adapter current = pos == 0 ? mAdapter : (pos == 1 ? mAdapterx : mAdapter2);
            // A count that is a multiple of pageSize means the last page may have been full. With
            // 20 items, 20 % 10 is 0, so pageIndex goes to 3. With 15 items the remainder 5 ends
            // loading. A null adapter, for a tab not yet loaded, also ends it. Zero items counts
            // as a multiple too.
            if (current != null && current.getItemCount() % pageSize == 0) {
                pageIndex++;
                if (pos == 0) {
                    getData();
                } else if (pos == 1) {
                    getDatax();
                } else {
                    getData2();
                }
            } else {
                xrecyclerView.setNoMore(true);
            }
        }

    }

    private void getData() {
        // Tab 0's request, with type "1". The coordinates and the page number are turned into
        // strings by concatenation with an empty string.
        App.api.indexfindListBySearch(search_edit.getText().toString(),"1",
                ""+App.getInstance().Longitude,""+App.getInstance().Latitude,""+pageIndex)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetCollectListRsp>(this, emptyLayout1, xrecyclerView) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetCollectListRsp> t) {
                        App.logShowObj(t);
                        // Both indicators are stopped because this response may end either a
                        // refresh or a load-more.
                        if (xrecyclerView != null) {
                            xrecyclerView.loadMoreComplete();
                            xrecyclerView.refreshComplete();
                        }
                        // Page 1 installs a new adapter; later pages are added to it.
                        if (pageIndex == 1) {
                            mAdapter = new MyCollect1ListAdapter(HomeSearchActivity.this);
                            xrecyclerView.setAdapter(mAdapter);
                        }
                        // pageIndex is read when the response arrives, not when the request was
                        // made, and is passed on so the adapter can tell the first page from later
                        // ones.
                        mAdapter.adddate(t.data.data, pageIndex);
                        // A null or empty first page switches emptyLayout1 to status 3; an empty
                        // later page ends loading more.
                        if (t.data.data == null || t.data.data.size() == 0) {
                            if (pageIndex == 1) {
                                emptyLayout1.setEmptyStatus(3);
                            } else {
                                xrecyclerView.setNoMore(true);
                            }
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetCollectListRsp> t) {
                        // In the empty-result handler only the indicators are stopped and the
                        // server's message is shown as a toast. The list, the adapter and the
                        // empty layout are left unchanged here.
                        if (xrecyclerView != null) {
                            xrecyclerView.loadMoreComplete();
                            xrecyclerView.refreshComplete();
                        }
                        TostUtil.show(t.message);
                    }
                });
    }

    private void getDatax() {
        // Same request as getData but with type "2", and the rows go into mAdapterx for tab 1.
        App.api.indexfindListBySearch(search_edit.getText().toString(),"2",
                ""+App.getInstance().Longitude,""+App.getInstance().Latitude,""+pageIndex)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetCollectListRsp>(this, emptyLayout1, xrecyclerView) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetCollectListRsp> t) {
                        App.logShowObj(t);
                        if (xrecyclerView != null) {
                            xrecyclerView.loadMoreComplete();
                            xrecyclerView.refreshComplete();
                        }
                        if (pageIndex == 1) {
                            mAdapterx = new Market2ListAdapter(HomeSearchActivity.this);
                            xrecyclerView.setAdapter(mAdapterx);
                        }
                        mAdapterx.adddate(t.data.data, pageIndex);
                        if (t.data.data == null || t.data.data.size() == 0) {
                            if (pageIndex == 1) {
                                emptyLayout1.setEmptyStatus(3);
                            } else {
                                xrecyclerView.setNoMore(true);
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBeanListRsp<GetCollectListRsp> value) {
                        super.onNext(value);
                        if (!"0".equals(value.code)) {
                            mAdapterx = new Market2ListAdapter(HomeSearchActivity.this);
                            xrecyclerView.setAdapter(mAdapterx);
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetCollectListRsp> t) {
                        if (xrecyclerView != null) {
                            xrecyclerView.loadMoreComplete();
                            xrecyclerView.refreshComplete();
                        }
                        TostUtil.show(t.message);
                    }
                });
    }


    private void getData2() {
        // Tab 2 uses the second search endpoint with type "3" and a different response bean, and
        // fills mAdapter2.
        App.api.indexfindList2BySearch(search_edit.getText().toString(),"3",
                ""+App.getInstance().Longitude,""+App.getInstance().Latitude,""+pageIndex)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetSearchListRsp>(this, emptyLayout1, xrecyclerView) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetSearchListRsp> t) {
                        App.logShowObj(t);
                        if (xrecyclerView != null) {
                            xrecyclerView.loadMoreComplete();
                            xrecyclerView.refreshComplete();
                        }
                        if (pageIndex == 1) {
                            mAdapter2 = new HomeListAdapter(HomeSearchActivity.this);
                            xrecyclerView.setAdapter(mAdapter2);
                        }
                        mAdapter2.adddate(t.data.data, pageIndex);
                        if (t.data.data == null || t.data.data.size() == 0) {
                            if (pageIndex == 1) {
                                emptyLayout1.setEmptyStatus(3);
                            } else {
                                xrecyclerView.setNoMore(true);
                            }
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetSearchListRsp> t) {
                        if (xrecyclerView != null) {
                            xrecyclerView.loadMoreComplete();
                            xrecyclerView.refreshComplete();
                        }
                        TostUtil.show(t.message);
                    }
                });
    }

}
