package com.fenrator.hhh.pension.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.TodoListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCommunityListRsp;
import com.fenrator.hhh.pension.tools.PrefUtils;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.pension.tools.shopselect.BigClassification;
import com.fenrator.hhh.pension.tools.shopselect.OnSelectedListener;
import com.fenrator.hhh.pension.tools.shopselect.ShoppingSelectView2;
import com.fenrator.hhh.sidebarview.ClearEditText;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTodoActivity extends BaseActivity implements OnSelectedListener {

    @BindView(R.id.xrecyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.empty_layout1)
    EmptyLayout empty_layout1;
    @BindView(R.id.search_edit)
    ClearEditText searchEdit;
    @BindView(R.id.history)
    ShoppingSelectView2 history;
    private TodoListAdapter mAdapter;
    @BindView(R.id.clear)
    ImageView clear;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search;
    }

    private String historystr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retry repeats the request with the box's current text and the current pageIndex, which
        // may be past 1.
        empty_layout1.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getsearch(searchEdit.getText().toString(), pageIndex + "");
            }
        });
        history.setOnSelectedListener(this);
        // The history handling matches the shop search but uses its own preference key, so the two
        // histories stay separate.
        historystr = PrefUtils.getString(App.getInstance(), "todo_history", "");
        String[] historystrs = null;
        if (!TextUtils.isEmpty(historystr)) {
            // split drops the trailing empty piece, so "walk,tea," shows two chips.
            historystrs = historystr.split(",");
            List<BigClassification> bigClassifications = new ArrayList<>();
            BigClassification bigClassification = new BigClassification();
            bigClassification.title = "";
            List<BigClassification.ListBean> listBeans = new ArrayList<>();
            for (int i = 0; i < historystrs.length; i++) {
                BigClassification.ListBean listBean = new BigClassification.ListBean();
                listBean.name = historystrs[i];
                listBeans.add(listBean);
            }
            bigClassification.list = listBeans;
            bigClassifications.add(bigClassification);
            history.setData(bigClassifications);
        } else {
            clear.setVisibility(View.GONE);
        }
        xrecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xrecyclerView.setRefreshProgressStyle(21);//设置刷新 样式
        xrecyclerView.setLoadingMoreProgressStyle(25);//设置加载更多 样式
        xrecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Refresh and load-more are handled by XRecyclerViewLoadingListener below, which shares
        // pageIndex with the click and history paths.
        xrecyclerView.setLoadingListener(new XRecyclerViewLoadingListener());
        mAdapter = new TodoListAdapter(this);
        xrecyclerView.setAdapter(mAdapter);
        App.logShowObj(historystrs);
    }


    /**
     * The response callbacks read pageIndex again when they run, not the page passed here, so the
     * rows and the no-more decision follow whatever the cursor holds at that moment.
     */
    private void getsearch(String searcheName, String page) {
        // Only a term not already stored as a whole entry is put in front and saved at once. For example,
        // "walk" after "tea," gives "walk,tea,".
        if (!("," + historystr).contains("," + searcheName + ",")) {
            historystr = searcheName + "," + historystr;
            PrefUtils.putString(App.getInstance(), "todo_history", historystr);
        }
        // The user id is sent as activeUserId and the text as searcheName, exactly as spelled
        // here; the text is sent even when empty.
        Map<String, String> map = new HashMap<>();
        map.put("activeUserId", App.getInstance().getuserLogin().userId);
        map.put("searcheName", searcheName);//搜索内容
        map.put("page", page);//第几页 默认1
        App.api.communityfindListBySearch(map)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetCommunityListRsp>(this, empty_layout1, xrecyclerView) {

                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetCommunityListRsp> baseBean) {

                        App.logShowObj(baseBean);
                        // unbind in SearchTodoActivity_ViewBinding sets xrecyclerView to null, so
                        // a response that arrives after that skips this step; both spinners are
                        // stopped because either a refresh or a load-more may have started the
                        // request.
                        if (xrecyclerView != null) {
                            xrecyclerView.loadMoreComplete();
                            xrecyclerView.refreshComplete();
                        }
                        // The adapter receives the page number along with the rows; the empty
                        // check comes after.
                        mAdapter.adddate(baseBean.data.data, pageIndex);
                        if (baseBean.data.data == null || baseBean.data.data.size() == 0) {
                            // For an empty result past page 1, the list is only marked finished;
                            // for example, page 3 with no rows keeps pages 1 and 2 on screen. On
                            // page 1 the empty layout gets status 3 instead.
                            if (pageIndex > 1) {
                                xrecyclerView.setNoMore(true);
                            } else {
                                empty_layout1.setEmptyStatus(3);
                            }
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetCommunityListRsp> baseBeanBase2) {
                        // The spinners are stopped here too; otherwise a refresh or load-more that
                        // ends on this path would keep showing progress.
                        if (xrecyclerView != null) {
                            xrecyclerView.loadMoreComplete();
                            xrecyclerView.refreshComplete();
                        }
                        TostUtil.show(baseBeanBase2.message);
                    }
                });
    }

    @OnClick({R.id.back, R.id.clear, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                // The preference and historystr are cleared together, and the chips are reset with
                // an empty group list.
                PrefUtils.putString(App.getInstance(), "todo_history", "");
                historystr = "";
                List<BigClassification> bigClassifications = new ArrayList<>();
                history.setData(bigClassifications);
                TostUtil.show("已清空记录！");
                break;
            case R.id.search:
                // a new search starts at page 1, not at the page the last one was paged to
                pageIndex = 1;
                getsearch(searchEdit.getText().toString(), pageIndex + "");
                // This runs after getsearch, so historystr already holds the new term when the
                // history view's children are removed and its getView is called.
                history.removeAllViews();
                history.getView();
                break;
        }
    }

    //历史
    @Override
    public void onSelected(String title, String day) {
        // The term is copied into the box first because refresh, load-more and retry read the box,
        // not this argument.
        searchEdit.setText(day);
        pageIndex = 1;
        getsearch(day, pageIndex + "");
    }

    /**
     * The page cursor shared by every request path; it starts at 1.
     */
    private int pageIndex = 1;
    /**
     * Only load-more uses this value, to test whether the item count is a whole number of pages.
     */
    private int pageSize = 10;

    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            // Refresh always restarts at page 1 with the box's current text.
            pageIndex = 1;
            getsearch(searchEdit.getText().toString(), pageIndex + "");
        }

        @Override
        public void onLoadMore() {
            // A whole number of pages means more may exist. With 20 items, 20 % 10 is 0, so page 3
            // is requested; with 15 items the remainder is 5, so the list is marked finished. A
            // count of zero also gives 0 and requests the next page.
            if (mAdapter.getItemCount() % pageSize == 0) {
                ++pageIndex;
                getsearch(searchEdit.getText().toString(), pageIndex + "");
            } else {
                xrecyclerView.setNoMore(true);
            }
        }
    }
}
