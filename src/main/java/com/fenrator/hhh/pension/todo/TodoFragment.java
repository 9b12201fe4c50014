/*
 * All loading goes through getData(page). With no user logged in it only stops the list's
 * spinners; otherwise it asks communityfindListBySearch for that page with the user's id and
 * passes the rows to the adapter. pageIndex holds the last page that loaded, and load-more asks
 * for the next page only while the item count is a multiple of ten. The three title buttons share
 * one listener that picks the screen by view id.
 */
package com.fenrator.hhh.pension.todo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.TodoListAdapter;
import com.fenrator.hhh.pension.home.SearchTodoActivity;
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

/**
 * 社区: the launcher's community tab. Everyone's posts, ten a page, in TodoListAdapter; the title
 * bar opens the post search and the picture and video publishing screens. Page 1 is loaded again
 * whenever the tab resumes with a user logged in (e.g. back from publishing), on pull-down, and
 * after a like or follow in a row (the adapter's listener).
 */
public class TodoFragment extends BaseFragment {

    private XRecyclerView xrecyclerView;
    private EmptyLayout emptyLayout;
    private TodoListAdapter mAdapter;
    /**
     * Updated only in onHandleSuccess, so a failed load-more asks for the same next page again.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_todo;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        xrecyclerView = view.findViewById(R.id.xrecyclerView);
        emptyLayout = view.findViewById(R.id.empty_layout1);
        xrecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TodoListAdapter(activity);
        mAdapter.setOnItemClickListener(new TodoListAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(String pos) {
                // The argument is ignored; any callback from the adapter reloads page 1.
                getData(1);
            }
        });
        xrecyclerView.setAdapter(mAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }

            @Override
            public void onLoadMore() {
                // a full last page means there may be another
                if (mAdapter.getItemCount() % 10 == 0) {
                    // For example, with 20 rows the count is 20 and 20 % 10 is 0, so page
                    // pageIndex + 1 is requested; with 25 rows the list is marked as having no
                    // more.
                    getData(pageIndex + 1);
                } else {
                    xrecyclerView.setNoMore(true);
                }
            }
        });
        emptyLayout.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData(1);
            }
        });
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // search opens SearchTodoActivity and send_image opens SendImageActivity. Any
                // other id, and only send_video is attached, opens SendvideoActivity.
                startActivity(new Intent(activity, v.getId() == R.id.search ? SearchTodoActivity.class
                        : v.getId() == R.id.send_image ? SendImageActivity.class : SendvideoActivity.class));
            }
        };
        view.findViewById(R.id.search).setOnClickListener(open);
        view.findViewById(R.id.send_image).setOnClickListener(open);
        view.findViewById(R.id.send_video).setOnClickListener(open);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This guard stops onResume from requesting without a user. getData checks again for its
        // other callers.
        if (App.getInstance().getuserLogin() != null) {
            getData(1);
        }
    }

    private void getData(final int page) {
        if (App.getInstance().getuserLogin() == null) {
            // Both spinners are stopped even when nothing is requested; otherwise a pull-down or
            // load-more would keep spinning.
            xrecyclerView.refreshComplete();
            xrecyclerView.loadMoreComplete();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("activeUserId", App.getInstance().getuserLogin().userId);
        map.put("page", page + "");
        App.api.communityfindListBySearch(map)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetCommunityListRsp>(activity, emptyLayout, xrecyclerView) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetCommunityListRsp> rsp) {
                        xrecyclerView.refreshComplete();
                        xrecyclerView.loadMoreComplete();
                        // Set here only, after a successful response for that page.
                        pageIndex = page;
                        mAdapter.adddate(rsp.data.data, page);
                        // emptyLayout's status changes only when page 1 comes back with no rows;
                        // an empty later page leaves the shown rows as they are.
                        if (page == 1 && rsp.data.data.isEmpty()) {
                            emptyLayout.setEmptyStatus(3);
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetCommunityListRsp> rsp) {
                        // Stops the spinners and shows the server's message, leaving pageIndex and
                        // the adapter's rows unchanged.
                        xrecyclerView.refreshComplete();
                        xrecyclerView.loadMoreComplete();
                        TostUtil.show(rsp.message);
                    }
                });
    }
}
