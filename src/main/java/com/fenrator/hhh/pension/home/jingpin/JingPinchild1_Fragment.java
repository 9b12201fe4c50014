/*
 * Lists the shops for one tab id, which arrives as the "ID" argument, with three sort orders and
 * paged loading. The radio group picks a type code, pull-to-refresh resets to page 1, and
 * load-more asks for the next page. All three paths end in getData, which sends the user id, the
 * tab id, App's current longitude and latitude, the type and the page number. The shared fields
 * type and pageIndex carry the current sort and page between these callbacks, and each answer goes
 * to JingpinListAdapter together with its page number.
 */
package com.fenrator.hhh.pension.home.jingpin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.JingpinListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseFragment;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCollectListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class JingPinchild1_Fragment extends BaseFragment {
    /**
     * Current sort code sent with refresh and load-more requests; it starts as "1", which matches
     * the first request made in onViewCreated.
     */
    String type = "1";
    String tabId;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.xrecyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.empty_layout1)
    EmptyLayout emptyLayout1;
    private JingpinListAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_jingpin;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location is started before the first request, because getData reads App's Longitude and
        // Latitude.
        App.getInstance().startLocationXY();
        // getArguments() is non-null only when the fragment was created with a Bundle, as
        // JingPinActivity does for every tab.
        tabId = getArguments().getString("ID");
        App.logShow(tabId);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                pageIndex = 1; // a new sort starts again from its first page
                // Button xl sends "1", pj sends "3" and yh sends "2". Any other checked id changes
                // neither the type nor the list, apart from the reset of pageIndex above.
                switch (checkedId) {
                    case R.id.xl://销量
                        type = "1";
                        getData(type);
                        break;
                    case R.id.pj://评价
                        type = "3";
                        getData(type);
                        break;
                    case R.id.yh://优惠
                        type = "2";
                        getData(type);
                        break;
                }
            }
        });
        // Vertical list with XRecyclerView's pull-to-refresh and load-more; the two style values
        // are passed straight to the library's progress indicators.
        xrecyclerView.setLayoutManager(new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false));
        xrecyclerView.setRefreshProgressStyle(21);
        xrecyclerView.setLoadingMoreProgressStyle(25);
        xrecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        xrecyclerView.setLoadingListener(new XRecyclerViewLoadingListener());
        mAdapter = new JingpinListAdapter(activity);
        xrecyclerView.setAdapter(mAdapter);
        getData("1");
    }

    /**
     * Starts at 1. A refresh or a new sort resets it, and load-more raises it by one.
     */
    private int pageIndex = 1;
    /**
     * Used only by onLoadMore to judge whether the last page was full; it is not sent to the
     * server.
     */
    private int pageSize = 10;

    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            getData(type);
        }

        @Override
        public void onLoadMore() {
            // A row count that is a multiple of 10 counts as a full last page. With 20 rows on
            // page 2 it requests page 3, while 15 rows stop loading and show no more. An empty
            // list (0 rows) also passes this test.
            if (mAdapter.getItemCount() % pageSize == 0) {
                pageIndex = ++pageIndex;
                getData(type);
            } else {
                xrecyclerView.setNoMore(true);
            }
        }
    }

    /**
     * The parameter, not the field, is what gets sent; each caller passes the field type or "1",
     * so the two stay in step.
     */
    private void getData(String type) {
        // The coordinates and the page number are turned into strings by concatenation, and the
        // second argument is always null here.
        App.api.findListBySearchQualityShop(App.getInstance().getuserLogin().userId, null, tabId, App.getInstance().Longitude + "", App.getInstance().Latitude + "", type, pageIndex + "")
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetCollectListRsp>(activity, emptyLayout1, xrecyclerView) {

                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetCollectListRsp> baseBeanListRsp) {
                        App.logShowObj(baseBeanListRsp);
                        // Both the load-more and the refresh spinner are stopped, whichever one
                        // started the request; this is skipped if the bound view field is null
                        // when the answer arrives.
                        if (xrecyclerView != null) {
                            xrecyclerView.loadMoreComplete();
                            xrecyclerView.refreshComplete();
                        }
                        // The rows, the page number and the tab id go to the adapter before the
                        // empty check below runs.
                        mAdapter.adddate(baseBeanListRsp.data.data, pageIndex, tabId);
                        // An absent or empty first page switches the empty layout to status 3; a later
                        // empty page means there are no more rows.
                        if (baseBeanListRsp.data.data == null || baseBeanListRsp.data.data.size() == 0) {
                            if (pageIndex == 1) {
                                emptyLayout1.setEmptyStatus(3);
                            } else if (xrecyclerView != null) {
                                xrecyclerView.setNoMore(true);
                            }
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetCollectListRsp> baseBeanListRsp) {
                        // An empty answer also has to stop the spinners, or the refresh or
                        // load-more indicator would keep running; the server's message is then
                        // shown as a toast.
                        if (xrecyclerView != null) {
                            xrecyclerView.loadMoreComplete();
                            xrecyclerView.refreshComplete();
                        }
                        TostUtil.show(baseBeanListRsp.message);
                    }
                });
    }
}
