package com.fenrator.hhh.pension.me.mainpage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.TodoList2Adapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseFragment;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCommunityListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class Mainpage1_Fragment extends BaseFragment{


    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.empty_layout1)
    EmptyLayout emptyLayout1;

    private TodoList2Adapter mAdapter;
    /**
     * pageSize is used only by onLoadMore to judge whether the last page came back full.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String id;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must not be null; if ID is absent or empty, getData uses the logged-in
        // user's id instead.
        id =  getArguments().getString("ID");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        recyclerView.setRefreshProgressStyle(21);
        recyclerView.setLoadingMoreProgressStyle(25);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(new XRecyclerViewLoadingListener());
        mAdapter = new TodoList2Adapter(activity);
        recyclerView.setAdapter(mAdapter);
        getData(null,pageIndex+"");
    }
    private void getData(String searchName,String page) {

        Map<String, String> map = new HashMap<>();
        map.put("activeUserId", App.getInstance().getuserLogin().userId);
        map.put("userId", TextUtils.isEmpty(id)?App.getInstance().getuserLogin().userId: id);
        if (!TextUtils.isEmpty(searchName))
            map.put("searcheName", searchName);
        map.put("page", page);
        // Captured at request time so the callback can tell which page this reply belongs to.
        final int requestPage = Integer.parseInt(page);

        App.api.communityfindListBySearch(map)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetCommunityListRsp>(activity,emptyLayout1,recyclerView) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetCommunityListRsp> rsp) {
                        App.logShowObj(rsp);
                        // recyclerView is null if the bindings were cleared before the reply came.
                        // The spinners stop before the staleness check, so a dropped reply still
                        // ends them.
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        // A reply for a page other than the current one is outdated and is dropped.
                        if (requestPage != pageIndex)
                            return;
                        // Rows reaching here belong to the current page; for example, after a
                        // refresh resets pageIndex to 1, a late page 3 reply was dropped above.
                        mAdapter.adddate(rsp.data.data,requestPage);
                        // Only an empty first page switches the empty layout; an empty later page
                        // leaves the rows already shown.
                        if (requestPage == 1 && (rsp.data.data==null||rsp.data.data.size()==0))
                            emptyLayout1.setEmptyStatus(3);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetCommunityListRsp> rsp) {
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        TostUtil.show(rsp.message);
                    }
                });

    }

    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            getData(null,pageIndex+"");
        }

        @Override
        public void onLoadMore() {
            // A full last page suggests more data. With 20 items, 20 % 10 == 0, so page 3 is
            // requested; with 15 items the remainder is 5, so the list is marked as having no
            // more. An adapter with 0 items also passes and requests the next page.
            if (mAdapter.getItemCount() % pageSize == 0) {
                pageIndex++;
                getData(null,pageIndex+"");
            } else {
                recyclerView.setNoMore(true);
            }
        }
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment1_mainpage;
    }
}
