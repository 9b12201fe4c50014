/*
 * Shows the signed-in user's cart as a paged, pull-to-refresh list of groups, each holding goods,
 * through ShopbagfatherListAdapter. getData fetches the page held in pageIndex and hands it to the
 * adapter together with that page number. Refresh, resume and a completed delete all set pageIndex
 * back to 1 before fetching. In edit mode the select-all box marks every group and every good, and
 * delete sends the ids of the checked goods and then reloads. The adapter reports selection
 * changes back through a callback that sets the select-all box.
 */
package com.fenrator.hhh.pension.book;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.ShopbagfatherListAdapter;
import com.fenrator.hhh.pension.dialog.CenterdeletDialog;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseFragment;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.responsebean.GetShopCarListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BookFragment extends BaseFragment {

    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.empty_layout1)
    EmptyLayout emptyLayout1;
    @BindView(R.id.check)
    CheckedTextView check;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    private ShopbagfatherListAdapter adapter;
    /**
     * Page number sent to the server, starting at 1; onLoadMore advances it, while refresh, resume
     * and delete set it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Number of rows in a full page; onLoadMore uses it only to decide whether another page may
     * exist.
     */
    private int pageSize = 10;
    /**
     * Working reference to the adapter's list, taken again before each select-all or delete.
     */
    List<GetShopCarListRsp.DataBean> date = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_book;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The retry action on the empty layout fetches the current page again.
        emptyLayout1.setRetryListener(new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                getData();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerview.setRefreshProgressStyle(21);
        recyclerview.setLoadingMoreProgressStyle(25);
        recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerview.setLoadingListener(new XRecyclerViewLoadingListener());
        // The adapter calls back with a boolean, which is shown on the select-all box so that box
        // stays in step with checks made on the rows.
        adapter = new ShopbagfatherListAdapter(activity, new ShopbagfatherListAdapter.CheckCliclistener() {
            @Override
            public void Getckeck(Boolean b) {
                check.setChecked(b);
            }
        });

        recyclerview.setAdapter(adapter);
        getData();

    }

    private void getData() {
        // With no login an empty user id is sent instead of skipping the call; the page number is
        // sent as a string.
        App.api.findListBySearch(App.getInstance().getuserLogin() == null ? "" : App.getInstance().getuserLogin().userId, pageIndex + "")
                .compose(RetrofitUtils.<BaseBeanListRsp<GetShopCarListRsp>>toMain())
                .subscribe(new BaseObserver<GetShopCarListRsp>(activity, emptyLayout1, recyclerview) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetShopCarListRsp> baseracebean) {
                        App.logShowObj(baseracebean);
                        // The view may already be unbound when the response arrives, so the list
                        // is touched only while it exists.
                        if (recyclerview != null) {
                            recyclerview.loadMoreComplete();
                            recyclerview.refreshComplete();
                            recyclerview.setVisibility(View.VISIBLE);
                        }
                        adapter.adddate(baseracebean.data.data, pageIndex);
                        // setEmptyStatus(3) is used when the first page comes back null or empty.
                        if (pageIndex == 1 && (baseracebean.data.data == null || baseracebean.data.data.size() == 0))
                            emptyLayout1.setEmptyStatus(3);

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetShopCarListRsp> baseracebean) {
                        if (recyclerview != null) {
                            recyclerview.loadMoreComplete();
                            recyclerview.refreshComplete();
                        }
                    }

                });
    }

    /**
     * Reloads from the first page each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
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
            // A count that is a whole multiple of the page size suggests another page: with 20
            // rows pageIndex moves on and the next page is fetched, while with 15 rows setNoMore
            // ends loading. A count of zero also passes this check.
            if (adapter.getItemCount() % pageSize == 0) {
                pageIndex++;
                getData();
            } else {
                recyclerview.setNoMore(true);
            }
        }
    }


    @OnClick({R.id.check, R.id.delete, R.id.other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check:
                // Select-all flips its own state by hand, then writes the new value into every
                // group and into each of that group's goods.
                boolean b = check.isChecked();
                b = !b;
                check.setChecked(b);
                //商品数据
                date = adapter.getList();
                //购物车数据
                for (GetShopCarListRsp.DataBean rsp : date) {
                    rsp.fatherischecked = b;
                    //商品列表数据
                    for (GetShopCarListRsp.DataBean.GoodsListBean goodsListBean : rsp.goodsList) {
                        goodsListBean.ischecked = b;
                    }
                }
                // as page 1: a later page would be appended to itself
                adapter.adddate(date, 1);
                break;
            case R.id.delete:
                new CenterdeletDialog(activity, new CenterdeletDialog.exitListener() {
                    @Override
                    public void exit(boolean b) {
                        if (b) {
                            date = adapter.getList();
                            // The ids of checked goods are joined with commas and the trailing
                            // comma is cut, so ids 5 and 9 give "5,9". Nothing is sent unless the
                            // dialog is confirmed and at least one good is checked.
                            String sid = "";
                            //拿出商品
                            for (GetShopCarListRsp.DataBean rsp : date)
                                //拿出商品明细
                                for (GetShopCarListRsp.DataBean.GoodsListBean s : rsp.goodsList)
                                    if (s.ischecked) sid += s.goodsId + ",";

                            if (!TextUtils.isEmpty(sid)) delet(sid.substring(0, sid.length() - 1));
                        }
                    }
                }).show();
                break;
            case R.id.other:
                // The header text doubles as the mode flag: each tap swaps it between the two
                // labels, and editLayout is visible only while the second label is shown.
                other.setText(other.getText().toString().equals("编辑") ? "完成" : "编辑");
                editLayout.setVisibility(other.getText().toString().equals("完成")?View.VISIBLE:View.GONE);
                break;
        }
    }

    private void delet(String sid) {
        // Deletes the comma-separated goods ids for the current user, again sending an empty id
        // when nobody is logged in.
        App.api.deleteById(App.getInstance().getuserLogin() == null ? "" : App.getInstance().getuserLogin().userId, sid)
                .compose(RetrofitUtils.<BaseBeanListRsp<GetObjectRsp>>toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(activity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> baseracebean) {
                        App.logShowObj(baseracebean);
                        // Reloads from page 1: a later page would leave the deleted rows shown.
                        pageIndex = 1;
                        getData();

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> baseracebean) {
                        // An empty result shows the server's message and leaves the list as it is.
                        TostUtil.show(baseracebean.message);
                    }

                });
    }
}
