/*
 * Shows a paged list of collected items backed by MyCollect2ListAdapter, sending the literal "2"
 * to collectionfindListBySearch along with the user id, App's longitude and latitude, and
 * pageIndex. onViewCreated starts a location request, sets up the list and listener, passes the
 * adapter a null first page, then requests page 1. Refresh resets pageIndex to 1 and load-more
 * increments it, both through getData. The reply handlers read pageIndex when the reply arrives.
 */
package com.fenrator.hhh.pension.me.mycollect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.MyCollect2ListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseFragment;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCollectListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCollectFragment2 extends BaseFragment {
    @BindView(R.id.xrecyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.empty_layout1)
    EmptyLayout emptyLayout1;
    /**
     * Starts at 1 and is reset to 1 by refresh; pageSize only feeds the load-more remainder test.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private MyCollect2ListAdapter mAdapter;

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

        mAdapter = new MyCollect2ListAdapter(activity);
        xrecyclerView.setAdapter(mAdapter);//recyclerView的Adapter
        // The adapter is given a null page 1 before any reply exists, so it has been called once
        // before the first request goes out.
        mAdapter.adddate(null, 1);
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
            // Worked example: 10 items gives 10 % 10 == 0, so page 2 is requested; 7 items gives
            // 7, so setNoMore ends loading.
            if (mAdapter.getItemCount() % pageSize == 0) {
                pageIndex++;
                getData();
            } else {
                xrecyclerView.setNoMore(true);//显示玩了没有更多数据了
            }
        }
    }

    private void getData() {
        // pageIndex is read here to build the request, and again inside the handlers when the
        // reply comes back.
        App.api.collectionfindListBySearch(App.getInstance().getuserLogin().userId,"2",""+App.getInstance().Longitude,""+ App.getInstance().Latitude,""+pageIndex).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetCollectListRsp>(activity,emptyLayout1,xrecyclerView) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetCollectListRsp> rsp) {
                App.logShowObj(rsp);
                // Skipped once unbind has set xrecyclerView to null.
                if(xrecyclerView!=null){
                    xrecyclerView.loadMoreComplete();
                    xrecyclerView.refreshComplete();
                }
                // Hands the rows to the adapter with pageIndex as it reads at reply time.
                mAdapter.adddate(rsp.data.data,pageIndex);
                // An empty first page switches emptyLayout1 to status 3.
                if(pageIndex==1&&(rsp.data.data==null||rsp.data.data.size()==0)){
                    emptyLayout1.setEmptyStatus(3);
                }
            }

            // A reply counted as empty still stops both indicators and shows the server's message
            // as a toast.
            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetCollectListRsp> rsp) {
                if(xrecyclerView!=null){
                    xrecyclerView.loadMoreComplete();
                    xrecyclerView.refreshComplete();
                }
                TostUtil.show(rsp.message);
            }
        });
    }

}
