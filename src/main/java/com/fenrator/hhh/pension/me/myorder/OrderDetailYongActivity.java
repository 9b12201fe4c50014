/*
 * Shows one order's details and the actions on it. onCreate reads the order id and a list-row bean
 * from the launching Intent, sets up a list that does not scroll by itself, and then calls getData
 * to fetch the order by id. The success callback fills the goods list, total, QR image, shop name,
 * address and status rows. It also caches the phone number and coordinates that onViewClicked
 * later uses to open the dialer and the map screen. The list-row bean is only handed on to the
 * refund screen.
 */
package com.fenrator.hhh.pension.me.myorder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.MapActivity;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.OrderDetailListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetOrderDetailRsp;
import com.fenrator.hhh.pension.responsebean.GetOrderListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class OrderDetailYongActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.total)
    TextView total;
    /**
     * Created in onCreate before getData runs, so the success callback always has an adapter to
     * add goods to.
     */
    private OrderDetailListAdapter adapter;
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
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    /**
     * Order id taken from the "ID" extra and sent to orderInfo.
     */
    private String parentid;
    /**
     * Glide options for the QR image: crop to fill the view and load at high priority.
     */
    RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);
    /**
     * Order row from the "BEAN" extra; in this class it is only passed on to RefundActivity.
     */
    private GetOrderListRsp.DataBean data;
    /**
     * Set from the detail response. They stay null until the request succeeds, so the phone
     * buttons do nothing before then.
     */
    String tel;
    String lat;
    String lng;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_orderdetail_yong;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are used right after this returns, so the base class must have inflated
        // getLayoutResID and bound the fields by this point.
        super.onCreate(savedInstanceState);
        title.setText("我的订单");
        parentid = getIntent().getStringExtra("ID");
        data = (GetOrderListRsp.DataBean) getIntent().getSerializableExtra("BEAN");
        // canScrollVertically returns false, so the list does not scroll vertically on its own and
        // shows its rows inline.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new OrderDetailListAdapter(this);
        recyclerView.setAdapter(adapter);
        getData();
    }

    /**
     * Requests the order detail for parentid, with results delivered on the main thread by toMain.
     * Only onHandleSuccess writes the views and the cached contact fields; onHandleEmpty just
     * toasts the server message.
     */
    private void getData() {
        App.api.orderInfo(parentid).compose(RetrofitUtils.<GetOrderDetailRsp>toMain()).subscribe(
                new BaseObserver<GetOrderDetailRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetOrderDetailRsp> rsp) {
                        App.logShowObj(rsp);
                        adapter.adddate(rsp.data.goodsList);
                        // The count comes from goodsList and the amount from orderAmount. For
                        // example, 3 goods and an orderAmount of 45.5 produce "共3件商品  合计：¥45.5".
                        total.setText("共" + rsp.data.goodsList.size() + "件商品  合计：¥" + rsp.data.orderAmount);

                        Glide.with(OrderDetailYongActivity.this).load(rsp.data.qrCodeImg).apply(options).into(qrcode);
                        text1.setText(rsp.data.shopName);
                        text2.setText(rsp.data.address);
                        code_stye.setText(getstate(rsp.data.orderStatus));
                        // Only the label is set here; the code itself is shown as the QR image
                        // loaded above.
                        text3.setText("消费码    ");
                        text4.setText("订单编号    " + rsp.data.orderNo);
                        text5.setText("下单时间    " + rsp.data.createDate);
                        text6.setText("支付时间    " + rsp.data.payDate);
                        text7.setText("订单状态    " + getstate(rsp.data.orderStatus));
                        text8.setText("商品合计    ¥" + rsp.data.orderAmount);

                        // Cached for onViewClicked, which dials tel and passes lat and lng to the
                        // map screen.
                        tel = rsp.data.phone;
                        lat = rsp.data.lat;
                        lng = rsp.data.lng;
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetOrderDetailRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                }
        );
    }

    /**
     * Handles all five bound buttons. The order and phone buttons share one branch, and each other
     * button has its own branch.
     */
    @OnClick({R.id.titleback, R.id.cancer, R.id.order, R.id.phone, R.id.local})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.cancer:
                Intent intent1 = new Intent(this, RefundActivity.class);
                intent1.putExtra("BEAN", data);
                startActivity(intent1);
                break;
            // Both ids fall through to the same dial action. The isEmpty check skips dialing while
            // tel is null or blank.
            case R.id.order:
            case R.id.phone:
                if (!TextUtils.isEmpty(tel)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                    startActivity(intent);
                }
                break;
            case R.id.local:
                // The address comes from text2, so after a successful load it is the response's
                // address; lat and lng are sent as strings.
                Intent intent2 = new Intent(this, MapActivity.class);
                intent2.putExtra("AD", text2.getText().toString());
                intent2.putExtra("LAT", lat);
                intent2.putExtra("LNG", lng);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Maps status codes 1 through 9 to their label text and returns an empty string for any other
     * code. For example, 5 gives "退款中". Both code_stye and text7 use this, so they always show the
     * same label.
     */
    private String getstate(int orderStatus) {
        String string = "";
        switch (orderStatus) {
            case 1:
                string = "待付款";
                break;
            case 2:
                string = "待使用";
                break;
            case 3:
                string = "待评价";
                break;
            case 4:
                string = "已完成";
                break;
            case 5:
                string = "退款中";
                break;
            case 6:
                string = "订单已取消";
                break;
            case 7:
                string = "订单失效";
                break;
            case 8:
                string = "退款成功";
                break;
            case 9:
                string = "退款失败";
                break;
        }
        return string;
    }
}
