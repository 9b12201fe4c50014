/*
 * Shows a paged list backed by MyCollect3ListAdapter, loaded through collectionfindListBySearch2
 * with the literal "3", the user id, App's longitude and latitude, and pageIndex. onViewCreated
 * sets up the list, passes the adapter a null first page and requests page 1. onResume resets
 * pageIndex to 1 and requests again each time the fragment resumes. Refresh and load-more adjust
 * pageIndex and call getData. Each request remembers its page, and a reply whose page no longer
 * matches pageIndex is dropped after the loading indicators are stopped.
 */
package com.fenrator.hhh.pension.me.mycollect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.MyCollect3ListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseFragment;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetSearchListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCollectFragment3 extends BaseFragment {
    @BindView(R.id.xrecyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.empty_layout1)
    EmptyLayout emptyLayout1;
    /**
     * pageIndex changes on refresh, load-more and every onResume; replies are matched against it.
     */
    private MyCollect3ListAdapter mAdapter;
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_recyclerv;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        App.getInstance().startLocationXY();
        xrecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        xrecyclerView.setRefreshProgressStyle(21);//有自带的下拉刷新，上拉加载更多效果
        xrecyclerView.setLoadingMoreProgressStyle(25);
        xrecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        xrecyclerView.setLoadingListener(new XRecyclerViewLoadingListener());//这个是下拉刷新，上拉加载更多的监听

        mAdapter = new MyCollect3ListAdapter(activity);
        xrecyclerView.setAdapter(mAdapter);//recyclerView的Adapter
        // The adapter gets a null page 1 before any request is sent.
        mAdapter.adddate(null, 1);
        // onResume follows onViewCreated in the fragment lifecycle, so the first display sends two
        // page-1 requests; both replies match pageIndex 1 and both are applied.
        getData();
    }

    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            getData();
        }
        @Override
        public void onLoadMore() {
            // Worked example: 30 items gives 30 % 10 == 0, so page 4 is requested; 25 items gives
            // 5, so setNoMore ends loading.
            if (mAdapter.getItemCount() % pageSize == 0) {
                pageIndex++;
                getData();
            } else {
                xrecyclerView.setNoMore(true);//显示玩了没有更多数据了
            }
        }
    }

    private void getData() {
        // The page index is captured when the request is sent, so a reply can be told from the
        // current page.
        final int requestPage = pageIndex;
        App.api.collectionfindListBySearch2(App.getInstance().getuserLogin().userId,"3",""+App.getInstance().Longitude,""+ App.getInstance().Latitude,""+pageIndex).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetSearchListRsp>(activity,emptyLayout1,xrecyclerView) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetSearchListRsp> rsp) {
                App.logShowObj(rsp);
                // Indicators are stopped before the page check, so even a dropped reply ends the
                // spinner.
                if(xrecyclerView!=null){
                    xrecyclerView.loadMoreComplete();
                    xrecyclerView.refreshComplete();
                }
                // A reply for a page other than the current one is outdated and is dropped.
                if (requestPage != pageIndex)
                    return;
                mAdapter.adddate(rsp.data.data,requestPage);
                // Unlike a first-page-only check, any empty reply for the current page, including
                // a later page, sets status 3.
                if((rsp.data.data==null||rsp.data.data.size()==0)&&emptyLayout1!=null){
                    emptyLayout1.setEmptyStatus(3);
                }
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetSearchListRsp> rsp) {
                if(xrecyclerView!=null){
                    xrecyclerView.loadMoreComplete();
                    xrecyclerView.refreshComplete();
                }
                TostUtil.show(rsp.message);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1, so the list is reloaded whenever this fragment comes
        // back to the foreground.
        pageIndex =1;
        getData();
    }
}
