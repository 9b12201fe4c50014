/*
 * Lets the user rate an order. onCreate reads the order id and a list of goods from the Intent and
 * adds one 60dp thumbnail per item to imgLayout. The submit button calls setData, which sends the
 * order id, the logged-in user's id, the star rating as a whole number and the typed text through
 * orderComment. On success it shows the server message, closes the screen, broadcasts the
 * MyOrderFragment1.ORDERREFRESH action and opens ApplySuccessActivity with a reward message.
 */
package com.fenrator.hhh.pension.me.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.responsebean.GetOrderDetailRsp;
import com.fenrator.hhh.pension.tools.ScreenUtil;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderPingjiaActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_layout)
    LinearLayout imgLayout;
    @BindView(R.id.ratingbar)
    MaterialRatingBar ratingbar;
    @BindView(R.id.edit)
    EditText edit;
    /**
     * Order id from the "ID" extra, sent as the first orderComment argument.
     */
    private String parentid;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_pingjia;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("发表评价");
        parentid = getIntent().getStringExtra("ID");
        // Requires the "BEAN" extra to hold a List of GetOrderDetailRsp.GoodsListBean. This
        // assignment replaces the empty list from the field initializer.
        goodsList = (List<GetOrderDetailRsp.GoodsListBean>) getIntent().getSerializableExtra("BEAN");
        RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);
        for (GetOrderDetailRsp.GoodsListBean bean : goodsList) {
            ImageView view = new ImageView(this);
            // Each thumbnail is 60dp square with a 10dp right margin, converted to pixels for this
            // screen by dp2px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dp2px(this, 60.0F), ScreenUtil.dp2px(this, 60.0F));
            params.rightMargin = ScreenUtil.dp2px(this, 10.0F);
            view.setLayoutParams(params);
            Glide.with(this).load(bean.headImg).apply(options).into(view);
            imgLayout.addView(view);
        }
    }

    /**
     * The initializer runs at construction, before onCreate, and is replaced there by the Intent's
     * list.
     */
    public List<GetOrderDetailRsp.GoodsListBean> goodsList = new ArrayList<>();

    @OnClick({R.id.titleback, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.enter:
                setData();
                break;
        }
    }

    /**
     * The rating is cast to int, which truncates, so 3.5 stars is sent as "3". The user id is read
     * from the logged-in user when the button is pressed.
     */
    private void setData() {
        App.api
                .orderComment(parentid,
                        App.getInstance().getuserLogin().userId,
                        "" + (int) ratingbar.getRating(),
                        edit.getText().toString())
                .compose(RetrofitUtils.<GetObjectRsp>toMain()).subscribe(
                new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                        App.logShowObj(rsp);
                        TostUtil.show(rsp.message);
                        // finish is called before the broadcast and startActivity; the activity
                        // can still send and start intents while it is finishing.
                        finish();
                        Intent intent2 = new Intent();
                        intent2.setAction(MyOrderFragment1.ORDERREFRESH);
                        sendBroadcast(intent2);
                        Intent intent = new Intent(OrderPingjiaActivity.this, ApplySuccessActivity.class);
                        intent.putExtra("PING", "恭喜您获得5福气值！");
                        startActivity(intent);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                }
        );
    }
}
