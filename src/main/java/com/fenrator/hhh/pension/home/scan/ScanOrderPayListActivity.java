/*
 * Loads an order from a scanned code passed in the "CODE" extra, shows its amounts and goods, and
 * pays it. onCreate calls gettime, which fills the amount views and goods images and stores
 * orderAmount and userAmount. The confirm button reads those stored amounts: if the balance covers
 * the order it pays from the balance, otherwise it asks the server for an Alipay order string or
 * WeChat pay parameters, based on the checked radio button. Alipay's blocking call runs on a
 * worker thread and posts its result to MyHandler on the main thread. A successful balance
 * payment, a "9000" Alipay status or a REFRESHFINISH broadcast each opens MyOrderActivity with
 * position 2 and finishes this screen.
 */
package com.fenrator.hhh.pension.home.scan;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.dialog.CenterOrderpayDialog;
import com.fenrator.hhh.pension.me.myorder.MyOrderActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetOrderInfoRsp;
import com.fenrator.hhh.pension.responsebean.GetWxPayRsp;
import com.fenrator.hhh.pension.tools.MathMoney;
import com.fenrator.hhh.pension.tools.ScreenUtil;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.pension.wxapi.PayResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Map;

public class ScanOrderPayListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.enter)
    TextView enter;
    @BindView(R.id.paytotal)
    TextView paytotal;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.fudo)
    TextView fudo;
    @BindView(R.id.img_layout)
    LinearLayout imgLayout;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text_layout)
    LinearLayout textLayout;
    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.needpay)
    TextView needpay;
    @BindView(R.id.one)
    TextView one;
    /**
     * Created and registered in onCreate; used for the install check before a WeChat payment and
     * to send the PayReq.
     */
    private IWXAPI iwxapi;
    /**
     * Scanned order code from the intent; each network call here is skipped when it is empty.
     */
    private String code;
    /**
     * Balance as a decimal string from the order response; stays null until gettime succeeds, and
     * must parse as a BigDecimal or the enter click throws NumberFormatException.
     */
    private String userAmount;
    /**
     * Order total as a decimal string; like userAmount, set only by a successful gettime.
     */
    private String orderAmount;
    /**
     * Broadcast action the receiver registered in onStart listens for; public static so other
     * components can send it.
     */
    public static String REFRESHFINISH = "REFRESHFINISH";
    /**
     * Shared by every goods thumbnail loaded in gettime.
     */
    RequestOptions options = new RequestOptions()

            .centerCrop()
            .priority(Priority.HIGH);
    @Override
    protected int getLayoutResID() {
        // Every view bound in the binding class must exist in this layout, because
        // findRequiredView throws when an id is missing.
        return R.layout.activity_scan_order_paylist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("订单支付");
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
         code = getIntent().getStringExtra("CODE");
        // Alipay starts selected; gettime clears the selection when the balance covers the whole
        // order.
        radioGroup.check(R.id.alipay);
        if (!TextUtils.isEmpty(code)){
            // Without a code no order loads, the amounts stay null and the enter button does
            // nothing.
            gettime(code);
        }

    }

    @OnClick({R.id.titleback, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                // Leaving needs confirmation; the activity finishes only when the dialog reports
                // true.
                new CenterOrderpayDialog(ScanOrderPayListActivity.this, new CenterOrderpayDialog.exitListener() {
                    @Override
                    public void exit(boolean flag) {
                        if (flag) {
                            finish();
                        }
                    }
                }).show();
                break;
            case R.id.enter:
                // order info not loaded yet
                if (userAmount == null || orderAmount == null) {
                    break;
                }
                // compareTo ignores scale, so a balance of "50.00" against an order of "50" gives
                // 0 and the balance path is taken, where equals would report them unequal.
                BigDecimal decimalyue = new BigDecimal(userAmount);
                BigDecimal decimalpay = new BigDecimal(orderAmount);
                int comyue = decimalyue.compareTo(decimalpay);
                // BigDecimal.compareTo returns only -1, 0 or 1, so this test means the balance is
                // at least the order amount.
                if (comyue==1||comyue==0){
                    if (!TextUtils.isEmpty(code)){
                        balance(code);
                    }
                }else {
                    // Reached only when the balance falls short; if no radio button is checked the
                    // id is -1, no case matches, and nothing happens.
                    switch (radioGroup.getCheckedRadioButtonId()){
                        case R.id.alipay:
                            if (!TextUtils.isEmpty(code)){
                                getaliy(code);
                            }
                            break;
                        case R.id.weichat:
                            // The install check runs before any request to the server, so no
                            // WeChat order is created when the app is missing.
                            if (iwxapi.isWXAppInstalled()) {
                                if (!TextUtils.isEmpty(code)){
                                    wxPay(code);
                                }
                            } else {
                                TostUtil.show("请您先安装微信客户端！");
                            }
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Requests the order for this user and code, then fills the views and stores the amounts the
     * enter click depends on.
     */
    private void gettime(String code) {
        App.api.userScanQrCode(App.getInstance().getuserLogin().userId,code, "1").compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetOrderInfoRsp>(ScanOrderPayListActivity.this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetOrderInfoRsp> t) {
                App.logShowObj(t);
                paytotal.setText("¥" + t.data.orderAmount);
                money.setText("¥" + t.data.orderAmount);
                yue.setText("¥" + t.data.userAmount);
                BigDecimal decimalyue = new BigDecimal(t.data.userAmount);
                BigDecimal decimalpay = new BigDecimal(t.data.orderAmount);
                int comyue = decimalyue.compareTo(decimalpay);
                // Same balance test as the enter click; when the balance covers the order no
                // outside payment is needed, so the shown remainder is 0 and the radio selection
                // is cleared.
                if (comyue==1||comyue==0){
                    needpay.setText("还需支付 0元");
                    radioGroup.clearCheck();
                }else {
                    // The remainder is MathMoney.sub of the order amount minus the balance, shown
                    // as returned.
                    needpay.setText("还需支付 " + MathMoney.sub(t.data.orderAmount, t.data.userAmount) + "元");
                }
                // Stored only after the views are filled; until then the enter click breaks out
                // early.
                orderAmount = t.data.orderAmount;
                userAmount = t.data.userAmount;

                // With no goods, the text row shows the collected amount and the single-item label
                // is hidden.
                if (t.data.goodsList.size()==0){
                    textLayout.setVisibility(View.VISIBLE);
                    one.setVisibility(View.GONE);
                    text2.setText("收款金额：¥" + t.data.orderAmount);
                }else {
                    // One goods item shows its name and price; with several, the text row is
                    // INVISIBLE, so it keeps its space, and 'one' is GONE, though the first item's
                    // text is still written.
                    textLayout.setVisibility(t.data.goodsList.size() == 1 ? View.VISIBLE : View.INVISIBLE);
                    one.setVisibility(t.data.goodsList.size() == 1 ? View.VISIBLE : View.GONE);
                    text1.setText(t.data.goodsList.get(0).goodsName);
                    text2.setText("¥" + t.data.goodsList.get(0).price);
                }


                // Adds a 60dp square thumbnail with a 10dp right margin to imgLayout for each
                // goods item, in list order.
                for (GetOrderInfoRsp.GoodsListBean bean : t.data.goodsList) {
                    ImageView imageView = new ImageView(ScanOrderPayListActivity.this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dp2px(ScanOrderPayListActivity.this,60), ScreenUtil.dp2px(ScanOrderPayListActivity.this,60));
                    params.rightMargin=ScreenUtil.dp2px(ScanOrderPayListActivity.this,10);
                    imageView.setLayoutParams(params);
                    Glide.with(ScanOrderPayListActivity.this).load(bean.headImg).apply(options).into(imageView);
                    imgLayout.addView(imageView);
                }
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetOrderInfoRsp> t) {
                TostUtil.show(t.message);
            }
        });
    }
    /**
     * Pays the whole order from the balance; on success it shows the server message, opens the
     * order list at position 2 and finishes.
     */
    private void balance(String code){
        App.api.payByUserBalance(code).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<String>(ScanOrderPayListActivity.this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<String> t) {
                App.logShowObj(t);
                TostUtil.show(t.message);
                Intent intent = new Intent(ScanOrderPayListActivity.this, MyOrderActivity.class);
                intent.putExtra("position", 2);
                startActivity(intent);
                finish();
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<String> t) {
                TostUtil.show(t.message);
            }
        });
    }
    /**
     * Sends the stored balance and the code; the returned string is passed unchanged to alipay().
     */
    private void getaliy(String code) {
        App.api.getAliPayOrderStr(userAmount, code).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<String>(ScanOrderPayListActivity.this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<String> t) {
                App.logShowObj(t);
                alipay(t.data);
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<String> t) {
                TostUtil.show(t.message);
            }
        });
    }

    /**
     * Sends both stored amounts, the user id, "1" and the code; the response fields are copied
     * into a PayReq for the WeChat app.
     */
    private void wxPay(String code) {
        App.api.wxPay(orderAmount, userAmount, App.getInstance().getuserLogin().userId, "1", code).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetWxPayRsp>(ScanOrderPayListActivity.this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetWxPayRsp> t) {
                App.logShowObj(t);
                PayReq req = new PayReq();
                req.appId = t.data.appid;
                req.partnerId = t.data.partnerid;
                req.prepayId = t.data.prepayid;
                // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = t.data.noncestr;
                req.timeStamp = t.data.timestamp;
                req.sign = t.data.sign;
                // Only hands the request to the WeChat app; its result does not come back to this
                // method.
                iwxapi.sendReq(req);
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetWxPayRsp> t) {
                TostUtil.show(t.message);
            }
        });

    }

    /**
     * Marks messages carrying an Alipay result so handleMessage can pick them out.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built during field initialisation on the main thread, so the no-argument Handler binds to
     * the main Looper and handleMessage runs on the UI thread.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Turns the posted Alipay result into navigation on the main thread.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only status "9000" leaves the screen; any other status keeps it open
                        // without a message.
                        finish();
                        Intent intent = new Intent(ScanOrderPayListActivity.this, MyOrderActivity.class);
                        intent.putExtra("position", 2);
                        startActivity(intent);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * payV2 blocks while the Alipay UI runs, so it is called on a new thread; the true argument
     * asks Alipay to show its loading indicator.
     */
    protected void alipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ScanOrderPayListActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting through mHandler moves the result back to the main thread before any UI
                // work.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Any REFRESHFINISH broadcast finishes this screen and opens the order list at position 2; the
     * intent's extras are not read.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
            Intent intent1 = new Intent(ScanOrderPayListActivity.this, MyOrderActivity.class);
            intent1.putExtra("position", 2);
            startActivity(intent1);
        }
    };

    /**
     * onStart runs each time the activity becomes visible, so this flag keeps registerReceiver to
     * one call.
     */
    private boolean receiverRegistered;

    /**
     * The receiver is registered once and unregistered in onDestroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;
        IntentFilter intentFilter =new IntentFilter();
        intentFilter.addAction(REFRESHFINISH);
        registerReceiver(receiver,intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages drops an Alipay result that arrives after destruction, so
        // handleMessage never acts on a finished activity.
        unregisterReceiver(receiver);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so the default back handling that would finish the
        // activity is skipped; only a true result from the dialog finishes it.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            new CenterOrderpayDialog(ScanOrderPayListActivity.this, new CenterOrderpayDialog.exitListener() {
                @Override
                public void exit(boolean flag) {
                    if (flag) {
                        finish();
                    }
                }
            }).show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
