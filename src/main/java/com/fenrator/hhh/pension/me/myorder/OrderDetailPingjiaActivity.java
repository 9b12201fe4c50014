package com.fenrator.hhh.pension.me.myorder;

import android.content.Intent;

import com.fenrator.hhh.pension.responsebean.GetOrderDetailRsp;

import java.util.ArrayList;

/**
 * A used order waiting for a review (extra ID); "去评价" opens OrderPingjiaActivity with the order
 * id (ID) and its goods (BEAN).
 */
public class OrderDetailPingjiaActivity extends OrderDetailPayActivity {

    @Override
    protected String[] texts() {
        return new String[]{"待评价", "去评价"};
    }

    @Override
    protected void onEnter(GetOrderDetailRsp order) {
        Intent intent = new Intent(this, OrderPingjiaActivity.class);
        intent.putExtra("ID", order.id);
        intent.putExtra("BEAN", new ArrayList<>(order.goodsList));
        startActivity(intent);
        finish();
    }
}
