/*
 * Shows an order-confirmation screen for goods passed in through the launching Intent and turns it
 * into a created order. onCreate reads the ids, per-item counts, price and bless value from extras
 * and fills in the totals. It then calls getData, whose confirmOrder response stores shopId and
 * the user balance in fields and fills the goods list. Tapping the order button calls createOrder,
 * which needs that shopId and, on success, opens OrderPayActivity with the new order number,
 * amount, timeout and stored balance, then closes this screen. The cut and add buttons step the
 * number shown in text_num between 1 and 20.
 */
package com.fenrator.hhh.pension.home.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.EnterOrderListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCreateOrderRsp;
import com.fenrator.hhh.pension.responsebean.GetEnterOrderRsp;
import com.fenrator.hhh.pension.responsebean.GetLoginListRsp;
import com.fenrator.hhh.pension.tools.MathMoney;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterOrderActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.num)
    TextView text_num;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.fanxian)
    TextView fanxian;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.img_layout)
    LinearLayout img_layout;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text_layout)
    LinearLayout text_layout;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    RequestOptions options = new RequestOptions().centerCrop()
            .priority(Priority.HIGH);
    /**
     * Raw comma-separated count list from the Intent; every use drops its first character, so it
     * is expected to start with one separator before the first count.
     */
    private String counts;
    /**
     * Same format and same first-character trim as counts.
     */
    private String goodsIds;
    private EnterOrderListAdapter adapter;
    /**
     * Stays null until confirmOrder succeeds with a non-empty shop list; createOrder refuses to
     * run while it is empty.
     */
    private String shopId;
    private String myprice;
    private String bless;
    /**
     * User balance taken from confirmOrder's userAmount and forwarded as myyue to the payment
     * screen; still null if an order is created before that response arrives.
     */
    private String amount;

    //1.第一次点击&两次点击时间差，保证3s内第一次有效点击
    private int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Time of the last shown stock warning; starting at 0 makes the first over-limit tap show the
     * toast.
     */
    private long lastClickTime = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_enter_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("确认订单");
        goodsIds = getIntent().getStringExtra("IDS");
        counts = getIntent().getStringExtra("counts");
        myprice = getIntent().getStringExtra("myprice");
        bless = getIntent().getStringExtra("bless");
        // counts must be non-null and non-empty here, because substring(1, length) throws on null
        // and on an empty string, where begin 1 exceeds end 0.
        App.logShow(goodsIds + "===" + counts.substring(1, counts.length()) + "===" + myprice + "===" + bless);

        // Drops the leading character and splits on commas; for example ",2,3" yields items "2"
        // and "3", which the loop folds into num through MathMoney.add, starting from "0".
        List<String> items = Arrays.asList(counts.substring(1, counts.length()).split(","));
        String num = "0";
        for (String item : items) {
            num = MathMoney.add(item, num);
        }
        text_num.setText("共" + num + "件商品");
        text4.setText("¥" + myprice);
        text6.setText("¥" + myprice);
        text7.setText("还需支付¥" + myprice);
        // Overriding canScrollVertically to return false stops the RecyclerView from scrolling
        // vertically on its own.
        recyclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new EnterOrderListAdapter(this);
        recyclerview.setAdapter(adapter);
        // Runs only after the adapter is attached, since the confirmOrder success callback passes
        // goodsList to adapter.
        getData();
    }

    private void getData() {
        // Both requests start at once and may finish in either order; goodsIds gets the same
        // first-character trim, and "1" matches the type value createOrder sends.
        App.api.confirmOrder(App.getInstance().getuserLogin().userId, goodsIds.substring(1, goodsIds.length()), "1")
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetEnterOrderRsp>(this) {

                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetEnterOrderRsp> t) {
                        App.logShowObj(t);
                        // The balance is stored even when the shop list is empty; only the first
                        // shop entry supplies shopId, name, cash-back and goods.
                        amount = t.data.userAmount;
                        if (t.data.data != null && t.data.data.size() > 0) {
                            shopId = t.data.data.get(0).shopId;
                            shopname.setText(t.data.data.get(0).shopName);
                            fanxian.setText("¥" + t.data.data.get(0).userCashBack);
                            adapter.adddate(t.data.data.get(0).goodsList);

                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetEnterOrderRsp> t) {
                        TostUtil.show(t.message);
                    }
                });
        App.api.getAppUserById(App.getInstance().getuserLogin().userId)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetLoginListRsp>(EnterOrderActivity.this) {

                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetLoginListRsp> t) {
                        App.logShowObj(t);

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetLoginListRsp> t) {
                        TostUtil.show(t.message);
                    }
                });
    }

    @OnClick({R.id.titleback, R.id.cut, R.id.add, R.id.order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.cut:
                // text_num is parsed as a plain integer and lowered only while it is above 1, so
                // this button never takes it below 1.
                int cutnum = Integer.parseInt(text_num.getText().toString());
                if (cutnum > 1) {
                    text_num.setText(Integer.toString(cutnum - 1));
                }
                break;
            case R.id.add:
                int addnum = Integer.parseInt(text_num.getText().toString());
                // The count rises to at most 20; further taps show the stock warning at most once
                // per MIN_CLICK_DELAY_TIME, e.g. with lastClickTime 10000 a tap at 12000 ms gives
                // a 2000 ms gap and stays silent.
                if (addnum < 20) {
                    text_num.setText(Integer.toString(addnum + 1));
                } else {
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        TostUtil.show("亲，库存量不足了！");
                    }
                }
                break;
            case R.id.order:
                // Applies the same first-character trim used in onCreate and getData before
                // sending ids and counts.
                createOrder(goodsIds.substring(1, goodsIds.length()), counts.substring(1, counts.length()), myprice, bless);
                break;
        }
    }

    /**
     * 生成订单
     */
    private void createOrder(String goodsIds, String goodsCounts, String orderAmount, String blessTotal) {
        // shopId is set only by the confirmOrder response, so a tap before it arrives, or after an
        // empty shop list, stops here with a toast.
        if (TextUtils.isEmpty(shopId)) {
            TostUtil.show("店铺信息暂未获取，请稍后再试");
            return;
        }
        Map<String, String> map = new HashMap();
        map.put("userId", App.getInstance().getuserLogin().userId);
        map.put("shopId", shopId);
        // Optional values go into the request map only when non-empty, so null or blank values are
        // left out rather than sent.
        if (!TextUtils.isEmpty(goodsIds))
            map.put("goodsIds", goodsIds);
        if (!TextUtils.isEmpty(goodsCounts))
            map.put("goodsCounts", goodsCounts);
        if (!TextUtils.isEmpty(orderAmount))
            map.put("orderAmount", orderAmount);
        if (!TextUtils.isEmpty(blessTotal))
            map.put("blessTotal", blessTotal);
        map.put("type", "1");
        App.api.createOrder(map)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetCreateOrderRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetCreateOrderRsp> t) {
                        App.logShowObj(t);
                        // amount may still be null if confirmOrder has not finished; finish()
                        // removes this screen, so going back from payment skips it.
                        Intent in = new Intent(EnterOrderActivity.this, OrderPayActivity.class);
                        in.putExtra("myyue", amount);
                        in.putExtra("code", t.data.orderNo);
                        in.putExtra("rmbTotal", t.data.orderAmount);
                        in.putExtra("time", t.data.timeout);
                        startActivity(in);
                        finish();

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetCreateOrderRsp> t) {
                        TostUtil.show(t.message);
                    }
                });
    }

}
