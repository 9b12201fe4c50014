/*
 * Loads one order with orderInfo and shows its shop, goods list, item count, total, order number
 * and creation time. The status text and button word come from texts(), and the button runs
 * onEnter only once the order has loaded. Both methods are overridable, and
 * OrderDetailPingjiaActivity overrides them to reuse this screen for reviews.
 */
package com.fenrator.hhh.pension.me.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.OrderDetailListAdapter;
import com.fenrator.hhh.pension.home.food.OrderPayActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetOrderDetailRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

/**
 * An unpaid order (extra ID) with its goods and total. "去支付" opens OrderPayActivity with the
 * user's balance (myyue), the order number (code), the amount (rmbTotal) and the deadline (time).
 */
public class OrderDetailPayActivity extends BaseActivity {
    private OrderDetailListAdapter adapter;
    /**
     * Null until orderInfo succeeds. The button checks it, so taps before loading or after an
     * empty result do nothing.
     */
    private GetOrderDetailRsp order;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_orderdetail_pay;
    }

    /** The status line and the button's word. */
    protected String[] texts() {
        // Returns a fresh array on each call; onCreate calls it twice, reading index 0 for the
        // status and index 1 for the button.
        return new String[]{"待付款", "去支付"};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.code_stye)).setText(texts()[0]);
        ((TextView) findViewById(R.id.enter)).setText(texts()[1]);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderDetailListAdapter(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order != null) {
                    onEnter(order);
                }
            }
        });
        App.api.orderInfo(getIntent().getStringExtra("ID")).compose(RetrofitUtils.<GetOrderDetailRsp>toMain())
                .subscribe(new BaseObserver<GetOrderDetailRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetOrderDetailRsp> rsp) {
                        order = rsp.data;
                        // The count in total is goodsList.size(), so 3 list entries show 共3件商品. A
                        // null goodsList would throw there.
                        adapter.adddate(order.goodsList);
                        ((TextView) findViewById(R.id.text1)).setText(order.shopName);
                        ((TextView) findViewById(R.id.total)).setText("共" + order.goodsList.size() + "件商品  合计：¥" + order.orderAmount);
                        ((TextView) findViewById(R.id.text4)).setText("订单编号    " + order.orderNo);
                        ((TextView) findViewById(R.id.text5)).setText("下单时间    " + order.createDate);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetOrderDetailRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    /**
     * Both this and the subclass's version call finish right after startActivity, so going back
     * from the next screen skips this one.
     */
    protected void onEnter(GetOrderDetailRsp order) {
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("myyue", order.userAmount);
        intent.putExtra("code", order.orderNo);
        intent.putExtra("rmbTotal", order.orderAmount);
        intent.putExtra("time", order.timeout);
        startActivity(intent);
        finish();
    }
}
