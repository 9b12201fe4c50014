/*
 * Displays one order's detail. The order id from the "ID" intent extra is sent to the order info
 * endpoint. On success the goods go to a non-scrolling list, and shop, address, status, order
 * number, times and total fill labelled text rows. getstate turns the numeric order status into a
 * label for both code_stye and text7. An empty response only shows the server message and leaves
 * the screen unfilled.
 */
package com.fenrator.hhh.pension.me.myorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.OrderDetailListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetOrderDetailRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderDetailOKActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.code_stye)
    TextView code_stye;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    private String parentid;
    private OrderDetailListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("我的订单");
        parentid = getIntent().getStringExtra("ID");

        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        });
        adapter = new OrderDetailListAdapter(this);
        recyclerView.setAdapter(adapter);
        getData();
    }

    @BindView(R.id.ratingbar)
    MaterialRatingBar ratingbar;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;


    private void getData() {
        App.api.orderInfo(parentid).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetOrderDetailRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetOrderDetailRsp> data) {
                App.logShowObj(data);
                // goodsList is dereferenced on the next line, so a null list from the server fails
                // inside this handler.
                adapter.adddate(data.data.goodsList);
                // With three goods and an orderAmount of 59.0, this reads 共3件商品  合计：¥59.0.
                total.setText("共" + data.data.goodsList.size() + "件商品  合计：¥" + data.data.orderAmount);
                text1.setText(data.data.shopName);
                text2.setText(data.data.address);
                code_stye.setText(getstate(data.data.orderStatus));
                // Only the label is written; no consumption code value is appended.
                text3.setText("消费码    ");
                text4.setText("订单编号    " + data.data.orderNo);
                // The empty-string concatenations turn a null createDate into the text null
                // instead of failing.
                text5.setText("下单时间    " + "" + data.data.createDate + "");
                // A null payDate becomes "null" through concatenation and is then erased, leaving
                // just the label. Any "null" inside a real value would be erased too.
                text6.setText("支付时间    " + ("" + data.data.payDate + "").replace("null", ""));
                text7.setText("订单状态    " + getstate(data.data.orderStatus));
                text8.setText("商品合计    ¥" + data.data.orderAmount);
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetOrderDetailRsp> data) {
                TostUtil.show(data.message);
            }
        });
    }

    /**
     * 	待付款：1
     * 	待使用：2
     * 	待评价：3
     * 	已完成：4
     *  订单已取消：6
     *  退款中：5
     *	退款成功：8
     * 	退款失败：9
     * 	订单失效：7
     */
    private String getstate(int num) {
        // Codes outside 1 to 9, such as 0, fall through to the empty string, so code_stye goes
        // blank and text7 shows only its label.
        switch (num) {
            case 1:
                return "待付款";
            case 2:
                return "待使用";
            case 3:
                return "待评价";
            case 4:
                return "已完成";
            case 5:
                return "退款中";
            case 6:
                return "订单已取消";
            case 7:
                return "订单失效";
            case 8:
                return "退款成功";
            case 9:
                return "退款失败";
        }
        return "";
    }


    /**
     * Only the back view is wired to this handler, so every click it receives finishes the screen.
     */
    @OnClick(R.id.titleback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
        }
    }

    /**
     * Declared after onCreate, but the binding fills these with the rest, before getData writes
     * them.
     */
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_orderdetail_ok;
    }
}
