/*
 * Shows an order confirmation screen for a travel item. It reads the goods ids, counts, unit price
 * and bless values from the launching Intent and shows the unit price as the starting total, then
 * fills in shop and goods details from confirmOrder2. The cut and add buttons keep the quantity
 * between 1 and 50 and recompute three total labels as unit price times quantity. The order button
 * sends the ids, quantity, displayed total and bless times quantity to createOrder. On success it
 * opens OrderPayActivity with the balance saved by the earlier fetch, since shopId and amount are
 * set only when that fetch's response arrives.
 */
package com.fenrator.hhh.pension.home.travel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.food.OrderPayActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCreateOrderRsp;
import com.fenrator.hhh.pension.responsebean.GetTravelEnterOrderRsp;
import com.fenrator.hhh.pension.tools.MathMoney;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TravelEnterOrderActivity extends BaseActivity {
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

    @BindView(R.id.text7)
    TextView text7;

    @BindView(R.id.fudou)
    TextView fudou;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ratingbar)
    MaterialRatingBar ratingbar;
    @BindView(R.id.old_price)
    TextView oldPrice;
    @BindView(R.id.text1)
    TextView text1;

    @BindView(R.id.text2)
    TextView text2;

    @BindView(R.id.text5)
    TextView text5;

    /**
     * Kept as a string and passed straight to MathMoney.mul, so it is never parsed here.
     */
    private String myprice;//商品单价
    /**
     * Holds a leading separator character that every use strips with substring(1) before sending.
     */
    private String goodsIds;
    private String counts;
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH);

    private String bless;
    private String amount;
    private String shopId;
    int userBlessCode = 0;
    /**
     * Throttle window in milliseconds for the out-of-stock toast; lastClickTime records when it
     * was last shown.
     */
    private int MIN_CLICK_DELAY_TIME = 3000;
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("确认订单");

        goodsIds = getIntent().getStringExtra("IDS");
        counts = getIntent().getStringExtra("counts");
        myprice = getIntent().getStringExtra("myprice");
        bless = getIntent().getStringExtra("bless");//总福豆

        // substring(1) on counts requires the "counts" extra to be present and non-null, or
        // onCreate fails here.
        App.logShow(goodsIds + "===" + counts.substring(1, counts.length()) + "===" + myprice + "===" + bless);

        // Until the quantity changes, all three totals equal a single unit price.
        text4.setText("¥" + myprice);
        text6.setText("¥" + myprice);
        text7.setText("还需支付¥" + myprice);

        getData();


    }

    private void getData() {
        // The same "2" type value is sent again by createOrder.
        App.api.confirmOrder2(App.getInstance().getuserLogin().userId, goodsIds.substring(1, goodsIds.length()),"2")
                .compose(RetrofitUtils.<BaseBeanListRsp<GetTravelEnterOrderRsp>>toMain())
                .subscribe(new BaseObserver<GetTravelEnterOrderRsp>(this) {
                               @Override
                               protected void onHandleSuccess(BaseBeanListRsp<GetTravelEnterOrderRsp> bean) {
                                   App.logShowObj(bean);
                                   // With no data nothing on screen changes, and shopId and amount
                                   // stay null for a later order.
                                   if (bean.data != null) {
                                       amount = bean.data.userAmount;//账户余额
                                       shopId = bean.data.shopId;
                                       shopname.setText(bean.data.shopName);
                                       // Cash back is written only when present; otherwise the
                                       // layout's own text remains.
                                       if (!TextUtils.isEmpty(bean.data.userCashBack)) {
                                           fanxian.setText("¥" + bean.data.userCashBack);
                                       }
                                       name.setText(bean.data.name);
                                       ratingbar.setRating(bean.data.score);
                                       oldPrice.setVisibility(View.INVISIBLE);
                                       // Only the first goods entry supplies the price and time
                                       // shown.
                                       if (bean.data.goodsList != null && bean.data.goodsList.size() > 0) {
                                           text2.setText("¥" + bean.data.goodsList.get(0).price);
                                           time.setText(bean.data.goodsList.get(0).setTime);
                                       }
                                       userBlessCode = bean.data.userBlessCode;

                                       Glide.with(TravelEnterOrderActivity.this).load(bean.data.goodsImg).apply(options).into(img);

                                   }
                               }

                               // Shows the server's message when the response carries no data.
                               @Override
                               protected void onHandleEmpty(BaseBeanListRsp<GetTravelEnterOrderRsp> bean) {
                                   TostUtil.show(bean.message);
                               }
                           }

                );

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_enter_order2;
    }


    @OnClick({R.id.titleback, R.id.cut, R.id.add, R.id.order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback: {
                finish();
            }
            break;
            case R.id.cut: {
                // The quantity lives only in this label's text, so it is parsed on each tap. With
                // myprice 10 and quantity 3, cut gives 2, and all three totals show
                // MathMoney.mul("10", "2").
                int num = Integer.parseInt(text_num.getText().toString());
                if (num > 1) {
                    num--;
                    text_num.setText(Integer.toString(num));
                    text4.setText("¥" + MathMoney.mul(myprice, text_num.getText().toString()));
                    text6.setText("¥" + MathMoney.mul(myprice, text_num.getText().toString()));
                    text7.setText("还需支付¥" + MathMoney.mul(myprice, text_num.getText().toString()));


                }

            }
            break;
            case R.id.add: {
                int num2 = Integer.parseInt(text_num.getText().toString());
                // Quantity is capped at 50. A tap at the cap shows a toast instead, at most once
                // per 3000 ms: a second tap 2 s after the first is silent, and a tap 3.5 s after
                // the first shows it again.
                if (num2 < 50) {
                    num2++;
                    text_num.setText(Integer.toString(num2));
                    text4.setText("¥" + MathMoney.mul(myprice, text_num.getText().toString()));
                    text6.setText("¥" + MathMoney.mul(myprice, text_num.getText().toString()));
                    text7.setText("还需支付¥" + MathMoney.mul(myprice, text_num.getText().toString()));

                } else {
                    long cur = Calendar.getInstance().getTimeInMillis();
                    if ((cur - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = cur;

                        TostUtil.show("亲，库存量不足了！");
                    }

                }

            }
            break;
            // orderAmount is the displayed total with its "¥" removed, so "¥30" is sent as "30";
            // it comes from the label, not a fresh product.
            case R.id.order: {

                //商品ID以逗号开头，需去掉首个字符; blessTotal is the bless extra (per person) times the count
                createOrder(goodsIds.substring(1, goodsIds.length()), text_num.getText().toString(),
                        text6.getText().toString().replace("¥",""), MathMoney.mul(bless, text_num.getText().toString()));
            }
            break;

        }
    }

    /**
     * userId, shopId and type are always sent. The other four parameters are left out when null or
     * empty, so the server receives only the fields that have values.
     */
    private void createOrder(String ids, String counts, String text6, String bless) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", App.getInstance().getuserLogin().userId);
        map.put("shopId", shopId);

        if (!TextUtils.isEmpty(ids)) {
            map.put("goodsIds", ids);
        }
        if (!TextUtils.isEmpty(counts)) {
            map.put("goodsCounts", counts);
        }
        if (!TextUtils.isEmpty(text6)) {
            map.put("orderAmount", text6);
        }
        if (!TextUtils.isEmpty(bless)) {
            map.put("blessTotal", bless);//福豆总数
        }

        map.put("type", "2");
        App.api.createOrder(map).compose(RetrofitUtils.<BaseBeanListRsp<GetCreateOrderRsp>>toMain())
                .subscribe(new BaseObserver<GetCreateOrderRsp>(this) {
                               @Override
                               protected void onHandleSuccess(BaseBeanListRsp<GetCreateOrderRsp> bean) {
                                   App.logShowObj(bean);

                                   // Passes the balance saved from the confirmOrder2 response
                                   // along with the order number, amount and timeout returned
                                   // here.
                                   Intent intent = new Intent(TravelEnterOrderActivity.this, OrderPayActivity.class);
                                   intent.putExtra("myyue", amount);
                                   intent.putExtra("code", bean.data.orderNo);
                                   intent.putExtra("rmbTotal", bean.data.orderAmount);
                                   intent.putExtra("time", bean.data.timeout);
                                   startActivity(intent);
                                   // Finishing removes this screen so going back from payment does
                                   // not return to it.
                                   finish();
                               }

                               @Override
                               protected void onHandleEmpty(BaseBeanListRsp<GetCreateOrderRsp> bean) {
                                   TostUtil.show(bean.message);
                               }
                           }

                );
    }

}
