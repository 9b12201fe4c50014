/*
 * Shows the logged-in user's shopping cart as groups of goods, paged through an XRecyclerView with
 * pull-to-refresh and load-more. A single adapter is created in onCreate, and getData passes each
 * page's rows to its adddate together with the page number. The edit button shows or hides an edit
 * bar. In that bar, select-all marks every group and goods item, and delete collects the checked
 * goods ids, asks for confirmation in a dialog, deletes them on the server and reloads from page
 * 1. The adapter reports its check state back through a callback that updates the select-all box.
 */
package com.fenrator.hhh.pension.home.shopcar;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.responsebean.GetShopCarListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShopCarActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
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

    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_shop_bag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after super.onCreate, so they must already be bound when
        // it returns.
        super.onCreate(savedInstanceState);
        title.setText("购物车");
        other.setText("编辑");
        other.setVisibility(View.VISIBLE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setRefreshProgressStyle(21);
        recyclerview.setLoadingMoreProgressStyle(25);
        recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerview.setLoadingListener(new XRecyclerViewLoadingListener());
        // The adapter reports a check state through this callback, and the select-all box is set
        // to match it.
        adapter = new ShopbagfatherListAdapter(this, new ShopbagfatherListAdapter.CheckCliclistener() {
            @Override
            public void Getckeck(Boolean isCheck) {
                check.setChecked(isCheck);
            }
        });
        recyclerview.setAdapter(adapter);
        // The first page is requested right away, with pageIndex at 1.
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
            // A count that is a multiple of pageSize means the last page may have been full. With
            // 10 rows, page 2 is requested. With 7 rows the last page was short, so loading stops.
            if (adapter.getItemCount() % pageSize == 0) {
                pageIndex++;
                getData();
            } else {
                recyclerview.setNoMore(true);
            }
        }

    }

    private void getData() {
        // Reads userId straight from getuserLogin(), so a logged-in user must be present. The page
        // number is sent as a string.
        App.api.findListBySearch(App.getInstance().getuserLogin().userId, pageIndex + "")
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetShopCarListRsp>(this, emptyLayout1, recyclerview) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetShopCarListRsp> t) {
                        App.logShowObj(t);
                        if (recyclerview != null) {
                            recyclerview.loadMoreComplete();
                            recyclerview.refreshComplete();
                        }
                        // Every page goes to adddate with the current pageIndex, whether or not it
                        // holds rows.
                        adapter.adddate(t.data.data, pageIndex);

                        // Only an empty first page changes the empty layout. An empty later page
                        // changes nothing here beyond stopping the indicators.
                        if (pageIndex == 1 && (t.data.data == null || t.data.data.size() == 0)) {
                            emptyLayout1.setEmptyStatus(3);
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetShopCarListRsp> t) {
                        if (recyclerview != null) {
                            recyclerview.loadMoreComplete();
                            recyclerview.refreshComplete();
                        }
                        TostUtil.show(t.message);
                    }
                });
    }

    /**
     * 删除
     */
    private void delet(String id) {
        // id may hold several goods ids joined by commas, as built by the delete action.
        App.api.deleteById(App.getInstance().getuserLogin().userId, id)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> t) {
                        App.logShowObj(t);
                        // Reloads from page 1: a later page would leave the deleted rows shown.
                        pageIndex = 1;
                        getData();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> t) {
                        TostUtil.show(t.message);
                    }
                });
    }

    @OnClick({R.id.titleback, R.id.other, R.id.delete, R.id.check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.other:
                // Toggles the button between its two labels. The edit bar is visible only while
                // the second label is shown.
                other.setText(other.getText().toString().equals("编辑") ? "完成" : "编辑");
                editLayout.setVisibility(other.getText().toString().equals("完成") ? View.VISIBLE : View.GONE);
                break;
            case R.id.check:
                // Select-all sets every group and every goods item to the new state, then hands
                // the list back to adddate so it redraws: as page 1, since a later page would be
                // appended to itself.
                boolean ckeck = !check.isChecked();
                // The new state is the inverse of the box's current state, and it is applied to
                // the box before it is copied to the items.
                check.setChecked(ckeck);
                date = adapter.getList();
                for (GetShopCarListRsp.DataBean item : date) {
                    item.fatherischecked = ckeck;
                    for (GetShopCarListRsp.DataBean.GoodsListBean goodsListBean : item.goodsList) {
                        goodsListBean.ischecked = ckeck;
                    }
                }
                adapter.adddate(date, 1);
                break;
            case R.id.delete:
                new CenterdeletDialog(ShopCarActivity.this, new CenterdeletDialog.exitListener() {
                    @Override
                    public void exit(boolean isexit) {
                        if (isexit) {
                            //遍历所有勾选删除
                            date = adapter.getList();
                            // Checked goods ids are joined with a trailing comma, which is cut off
                            // before sending. Ids 5 and 9 give "5,9," and then "5,9". With nothing
                            // checked the string stays empty and no request is made.
                            String deletid = "";
                            for (GetShopCarListRsp.DataBean item : date) {
                                for (GetShopCarListRsp.DataBean.GoodsListBean goods : item.goodsList) {
                                    if (goods.ischecked) {
                                        deletid += goods.goodsId + ",";
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(deletid)) {
                                delet(deletid.substring(0, deletid.length() - 1));
                            }
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Holds the list returned by adapter.getList(). It is fetched again before each select-all or
     * delete rather than kept in step with the adapter.
     */
    List<GetShopCarListRsp.DataBean> date=new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 左侧文字为黑色，其后第一个字符使用指定字号
     */
    private SpannableStringBuilder getStringheji(String left, String right, int zimudaxiao) {
        // A null right part is treated as empty, so the concatenation never contains the text
        // "null".
        if (right == null) {
            right = "";
        }
        SpannableStringBuilder csb = new SpannableStringBuilder(left + right);
        // Example: left "Total " (6 chars) and right "$12" give black text on indexes 0 to 5 and
        // the given size, in dip, on index 6 only, the "$".
        csb.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, left.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        csb.setSpan(new AbsoluteSizeSpan(zimudaxiao, true), left.length(), left.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return csb;
    }

}
