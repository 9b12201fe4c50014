/*
 * Shows a scanned order's amount and the user's balance, then pays the order from the balance or,
 * when the balance falls short, through Alipay or WeChat Pay. onCreate reads the order code and
 * gettime fetches both amounts; the enter click compares the stored userAmount and orderAmount to
 * choose balance, getaliy or wxPay. Alipay runs on a worker thread and reports back through
 * MyHandler on the main thread. A successful balance payment, a successful Alipay status or a
 * REFRESHFINISH broadcast each close this screen and open MyOrderActivity with position 2.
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
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.pension.wxapi.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Map;

public class ScanOrderPayActivity extends BaseActivity {
    /**
     * Message what value for Alipay results, so handleMessage can tell them apart from any other
     * message.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.title)
    TextView title;

    /**
     * Action registered by onStart; any broadcast carrying it makes receiver close this screen and
     * open the order list.
     */
    public static String REFRESHFINISH = "REFRESHFINISH";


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
    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.needpay)
    TextView needpay;
    /**
     * Order code from the CODE intent extra; every server call here is skipped when it is null or
     * empty.
     */
    private String code;
    /**
     * Decimal strings set only by a successful gettime; while either is null the enter button does
     * nothing.
     */
    private String orderAmount;
    private String userAmount;
    /**
     * Created during field initialisation on the UI thread, so its messages are handled on the
     * main looper.
     */
    private MyHandler mHandler = new MyHandler(this);
    private IWXAPI iwxapi;
    private boolean receiverRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("订单支付");
        // The WeChat API object is registered here before onViewClicked uses isWXAppInstalled and
        // wxPay uses sendReq.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        code = getIntent().getStringExtra("CODE");
        // Alipay is preselected; gettime clears the selection again when the balance covers the
        // whole order.
        radioGroup.check(R.id.alipay);
        // Without a code no amounts load, so the enter button stays inert for the life of the
        // screen.
        if (!TextUtils.isEmpty(code)) {
            gettime(code);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_scan_order_pay;
    }

    @OnClick({R.id.titleback, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                CenterOrderpayDialog dialog = new CenterOrderpayDialog(this, new CenterOrderpayDialog.exitListener() {
                    @Override
                    public void exit(boolean flag) {
                        if (flag) {
                            finish();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.enter:
                // order info not loaded yet
                if (userAmount == null || orderAmount == null) {
                    break;
                }
                // Both strings were already parsed successfully in gettime before being stored, so
                // these constructors see valid numbers.
                BigDecimal big1 = new BigDecimal(userAmount);
                BigDecimal big2 = new BigDecimal(orderAmount);
                // BigDecimal.compareTo yields only -1, 0 or 1, so these three cases cover every
                // result; balance 50.00 against order 80.5 gives -1.
                int i = big1.compareTo(big2);
                switch (i) {
                    case 1:
                        //余额足
                        if (!TextUtils.isEmpty(code))
                            balance(code);
                        break;
                    case 0:
                        //余额足
                        if (!TextUtils.isEmpty(code))
                            balance(code);
                        break;
                    case -1:
                        // Only reached when the balance is short; in that case gettime left the
                        // preselected Alipay button checked unless the user changed it.
                        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                        switch (checkedRadioButtonId) {
                            case R.id.alipay:
                                //获取支付宝订单
                                if (!TextUtils.isEmpty(code))
                                    getaliy(code);

                                break;
                            case R.id.weichat:
                                // Returning before any request means no WeChat order is created on
                                // the server when the client is absent.
                                if (!iwxapi.isWXAppInstalled()) {
                                    //微信客户端未安装！
                                    TostUtil.show("请您先安装微信客户端！");
                                    return;
                                }
                                if (!TextUtils.isEmpty(code))
                                    //微信支付
                                    wxPay(code);
                                break;
                        }
                        break;
                }
                break;
        }
    }

    private void gettime(String code) {
        // Fetches the order tied to the scanned code for the logged-in user; toMain delivers the
        // result on the main thread so the views below can be updated.
        App.api.userScanQrCode(App.getInstance().getuserLogin().userId, code, "2")
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetOrderInfoRsp>(ScanOrderPayActivity.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetOrderInfoRsp> data) {
                        App.logShowObj(data);
                        // paytotal and money both show the order amount.
                        paytotal.setText("¥" + data.data.orderAmount);
                        money.setText("¥" + data.data.orderAmount);
                        yue.setText("¥" + data.data.userAmount);
                        BigDecimal big1 = new BigDecimal(data.data.userAmount);
                        BigDecimal big2 = new BigDecimal(data.data.orderAmount);
                        // Example: order 120.00 and balance 30.00 compare to -1, so needpay shows
                        // MathMoney.sub("120.00", "30.00"), the 90 still owed.
                        int i = big1.compareTo(big2);
                        switch (i) {
                            case 1:
                                //余额足
                                needpay.setText("还需支付 " + "0" + "元");
                                // With no button checked the shown payment choice matches the
                                // balance route that enter will take.
                                radioGroup.clearCheck();
                                break;
                            case 0:
                                //余额足
                                needpay.setText("还需支付 " + "0" + "元");
                                radioGroup.clearCheck();
                                break;
                            case -1:
                                needpay.setText("还需支付 " + MathMoney.sub(data.data.orderAmount, data.data.userAmount) + "元");
                                //余额不足
                                break;
                        }
                        // Stored last, so the amounts become usable by enter only after parsing
                        // and the view updates have completed.
                        orderAmount = data.data.orderAmount;
                        userAmount = data.data.userAmount;
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetOrderInfoRsp> errorData) {
                        TostUtil.show(errorData.message);
                    }
                });
    }

    private void balance(String code) {
        // Pays the whole order from the balance; on success it opens the order list at position 2
        // and finishes, so Back does not return to this screen.
        App.api.payByUserBalance(code)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(ScanOrderPayActivity.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<String> data) {
                        App.logShowObj(data);
                        TostUtil.show(data.message);
                        Intent intent = new Intent(ScanOrderPayActivity.this, MyOrderActivity.class);
                        intent.putExtra("position", 2);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<String> errorData) {
                        TostUtil.show(errorData.message);
                    }
                });
    }

    private void getaliy(String code) {
        // The server returns the order string in data, which is passed unchanged to alipay for the
        // SDK.
        App.api.getAliPayOrderStr(userAmount, code)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(ScanOrderPayActivity.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<String> data) {
                        App.logShowObj(data);
                        alipay(data.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<String> errorData) {
                        TostUtil.show(errorData.message);
                    }
                });
    }

    private void wxPay(String code) {
        // The response fields are copied one for one into a PayReq and handed to the WeChat
        // client.
        App.api.wxPay(orderAmount, userAmount, App.getInstance().getuserLogin().userId, "1", code)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetWxPayRsp>(ScanOrderPayActivity.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetWxPayRsp> data) {
                        App.logShowObj(data);
                        PayReq request = new PayReq();
                        request.appId = data.data.appid;
                        request.partnerId = data.data.partnerid;
                        request.prepayId = data.data.prepayid;
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = data.data.noncestr;
                        request.timeStamp = data.data.timestamp;
                        request.sign = data.data.sign;
                        // Nothing in this class reads the WeChat result; the screen closes on a
                        // REFRESHFINISH broadcast or when the user exits.
                        iwxapi.sendReq(request);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetWxPayRsp> errorData) {
                        TostUtil.show(errorData.message);
                    }
                });
    }

    /**
     * 支付宝支付业务
     */
    protected void alipay(final String payInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and only posts its
        // result map to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ScanOrderPayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);
                // The result map rides in obj; handleMessage casts it back to Map before wrapping
                // it in PayResult.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground; the flag keeps the receiver
        // from being registered twice.
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(REFRESHFINISH);
            registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // Drops any Alipay result still queued, so handleMessage cannot finish or start activities
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    //创建广播接收者
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // finish only marks the activity for closing, so starting MyOrderActivity afterwards
            // still works.
            finish();
            Intent intent1 = new Intent(ScanOrderPayActivity.this, MyOrderActivity.class);
            intent1.putExtra("position", 2);
            startActivity(intent1);
        }
    };

    /**
     * Handles messages on the main thread; for SDK_PAY_FLAG it reads the result status and on
     * success closes this screen and opens the order list.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            this.mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case SDK_PAY_FLAG:
                    // The unchecked cast relies on alipay being the only sender of SDK_PAY_FLAG,
                    // always with the payV2 map.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        finish();
                        Intent intent1 = new Intent(ScanOrderPayActivity.this, MyOrderActivity.class);
                        // Position 2 matches the balance and broadcast paths, so every success
                        // route lands on the same order list.
                        intent1.putExtra("position", 2);
                        startActivity(intent1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键弹出确认退出对话框
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back is intercepted without calling super, so whether finish runs is left to the
            // dialog's exit flag.
            CenterOrderpayDialog dialog = new CenterOrderpayDialog(ScanOrderPayActivity.this, new CenterOrderpayDialog.exitListener() {
                @Override
                public void exit(boolean flag) {
                    if (flag) {
                        finish();
                    }
                }
            });
            dialog.show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
