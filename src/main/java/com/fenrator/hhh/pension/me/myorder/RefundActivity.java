/*
 * Lets the user request a refund for an order passed in as a list-row bean. onCreate shows the
 * shop title, goods thumbnails and refund amount; the single-item name and price rows are shown
 * only when there is exactly one item. Tapping the reason row opens ReasonDialog, whose callback
 * stores the chosen type id and shows its text. Submit sends the order id, the type id and the
 * remark through applyRefund. On success it opens ApplySuccessActivity, broadcasts ORDERREFRESH
 * and closes.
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
import com.fenrator.hhh.pension.dialog.ReasonDialog;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.responsebean.GetOrderListRsp;
import com.fenrator.hhh.pension.tools.ScreenUtil;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class RefundActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shopname)
    TextView shopname;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.img_layout)
    LinearLayout imgLayout;
    @BindView(R.id.text_layout)
    LinearLayout textLayout;
    @BindView(R.id.one)
    TextView one;
    /**
     * Glide options for the goods thumbnails: crop to fill the view and load at high priority.
     */
    RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);
    /**
     * Order row from the "BEAN" extra; refund reads its id.
     */
    private GetOrderListRsp.DataBean data;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_refund;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("申请退款");
        data = (GetOrderListRsp.DataBean) getIntent().getSerializableExtra("BEAN");
        // With no bean, every view keeps its layout defaults.
        if (data != null) {
            shopname.setText(data.title);
            // INVISIBLE keeps the text row's space, while GONE removes `one` entirely. With 1 item
            // both are shown; with 3 items the text row is hidden but still takes space, and `one`
            // is removed.
            textLayout.setVisibility(data.goodsList.size() == 1 ? View.VISIBLE : View.INVISIBLE);
            one.setVisibility(data.goodsList.size() == 1 ? View.VISIBLE : View.GONE);
            // Guards the get(0) calls. With an empty list, text1 and text2 keep their layout text.
            if (data.goodsList.size() > 0) {
                text1.setText(data.goodsList.get(0).goodsName);
                text2.setText("¥" + data.goodsList.get(0).price);
            }
            // Clears anything already in the row so only this order's thumbnails are shown.
            imgLayout.removeAllViews();
            for (GetOrderListRsp.DataBean.GoodsListBean bean : data.goodsList) {
                ImageView view = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dp2px(this, 60.0F), ScreenUtil.dp2px(this, 60.0F));
                params.rightMargin = ScreenUtil.dp2px(this, 10.0F);
                view.setLayoutParams(params);
                Glide.with(this).load(bean.headImg).apply(options).into(view);
                imgLayout.addView(view);
            }
            // The refund amount is the whole orderAmount, not a per-item price.
            total.setText("退款金额    ¥" + data.orderAmount);
        }
    }

    /**
     * Fetches the refund type list through the Base2Observer / BaseBeanList2Rsp response shape. On
     * success it only logs the response, and on an empty result it toasts the server message.
     */
    private void getdate() {
        App.api
                .findRefundTypeList()
                .compose(RetrofitUtils.<GetObjectRsp>toMain())
                .subscribe(new Base2Observer<GetObjectRsp>(this) {
                               @Override
                               protected void onHandleSuccess(BaseBeanList2Rsp<GetObjectRsp> rsp) {
                                   App.logShowObj(rsp);
                               }

                               @Override
                               protected void onHandleEmpty(BaseBeanList2Rsp<GetObjectRsp> rsp) {
                                   TostUtil.show(rsp.message);
                               }
                           }
                );
    }

    @OnClick({R.id.titleback, R.id.reason, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.reason:
                // The dialog's callback delivers the chosen type id and its label: the id is kept
                // for refund and the label is shown on the reason row.
                new ReasonDialog(this, new ReasonDialog.exitListener() {
                    @Override
                    public void exit(String typeId, String reasonText) {
                        refundTypeId = typeId;
                        reason.setText(reasonText);
                    }
                }).show();
                break;
            case R.id.enter:
                refund();
                break;
        }
    }

    /**
     * Empty until a reason is picked in the dialog; refund sends whatever value it holds at that
     * moment.
     */
    String refundTypeId = "";

    /**
     * Reads data.id, so it depends on the "BEAN" extra having been supplied. Toasts the server
     * message whether the call succeeds or returns empty.
     */
    private void refund() {
        App.api
                .applyRefund(data.id, refundTypeId, remark.getText().toString())
                .compose(RetrofitUtils.<GetObjectRsp>toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                        App.logShowObj(rsp);
                        TostUtil.show(rsp.message);
                        // Opens the success screen, then broadcasts MyOrderFragment1.ORDERREFRESH,
                        // and only then finishes this screen.
                        startActivity(new Intent(RefundActivity.this, ApplySuccessActivity.class));
                        Intent intent2 = new Intent();
                        intent2.setAction(MyOrderFragment1.ORDERREFRESH);
                        sendBroadcast(intent2);
                        finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }
}
