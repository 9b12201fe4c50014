/*
 * Takes payment for an order whose code, total, balance and deadline arrive as intent extras,
 * either from the user's balance, through WeChat or through Alipay. onCreate reads the extras,
 * preselects a payment option and starts a countdown to the deadline. Tapping the pay button
 * compares balance with total to pick the route: balance and Alipay results arrive as callbacks,
 * while WeChat results reach this screen only as a REFRESHFINISH broadcast. Every success path
 * finishes this screen and opens the order list with position 2. Leaving early goes through a
 * confirm dialog.
 */
package com.fenrator.hhh.pension.home.food;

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
import com.fenrator.hhh.pension.UiView.CountDownMinView;
import com.fenrator.hhh.pension.dialog.CenterOrderpayDialog;
import com.fenrator.hhh.pension.me.myorder.MyOrderActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetWxPayRsp;
import com.fenrator.hhh.pension.tools.StringUtils;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.pension.wxapi.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Map;

public class OrderPayActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    private IWXAPI iwxapi;
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.countdown_timer_hour)
    CountDownMinView mTimerMin;
    @BindView(R.id.paytotal)
    TextView paytotal;
    @BindView(R.id.enter)
    TextView enter;
    //我的余额
    private String amount;
    //应付金额
    private String rmbTotal;
    //支付编号
    private String code;
    @BindView(R.id.yue)
    TextView yue;
    long time;

    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are used right after this call, so they must already be bound when it returns.
        super.onCreate(savedInstanceState);
        title.setText("订单支付");
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        amount = getIntent().getStringExtra("myyue");
        code = getIntent().getStringExtra("code");
        rmbTotal = getIntent().getStringExtra("rmbTotal");
        time= getIntent().getLongExtra("time",0);
        // rmbTotal must hold a decimal string, because new BigDecimal below throws on null or on
        // text that is not a number.
        paytotal.setText("¥" + StringUtils.addComma(rmbTotal));
        //支付多少元
        enter.setText("去支付¥" + StringUtils.addComma(rmbTotal));
        //默认选中微信支付
        radioGroup.check(R.id.weichat);
        // A missing balance counts as zero, so the comparison below treats the order as unpaid by
        // balance.
        if (TextUtils.isEmpty(amount)) {
            amount = "0";
        }
        // BigDecimal.compareTo returns -1, 0 or 1 and ignores scale, so "30" and "30.00" compare
        // equal; with amount "50" and rmbTotal "30.5" it gives 1 and the selection is cleared.
        int i = new BigDecimal(amount).compareTo(new BigDecimal(rmbTotal));
        //如果我的余额比支付金额多
        if (i == 1 || i == 0) {
            //余额充足的时候清空选中的状态
            radioGroup.clearCheck();
        }
        yue.setText("我的余额:" + amount + "元");

        // The deadline is in milliseconds, so this passes the remaining seconds; a deadline 125000
        // ms ahead gives 125.
        dateminus((time - System.currentTimeMillis())/1000);

    }

    @OnClick({R.id.titleback, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                // On confirm this screen closes and the order list opens at position 1, unlike the
                // back key, which only closes it.
                new CenterOrderpayDialog(this, new CenterOrderpayDialog.exitListener() {
                    @Override
                    public void exit(boolean b) {
                        if (b) {
                            finish();//退出支付直接跳转订单界面
                            Intent intent=new Intent(OrderPayActivity.this,MyOrderActivity.class);
                            intent.putExtra("position",1);
                            startActivity(intent);
                        }
                    }
                }).show();
                break;
            case R.id.enter:
                int a = (int) Double.parseDouble(amount);
                // The check is repeated at click time: when balance covers the total, the whole
                // amount comes from the balance and the radio choice is ignored.
                int b = new BigDecimal(amount).compareTo(new BigDecimal(rmbTotal));
                if (b == 1 || b == 0) {
                    //余额充足全部用余额支付
                    if (!TextUtils.isEmpty(code))
                        balance(code);
                } else {
                    // If no option is checked this returns -1, matching neither case, so the click
                    // does nothing.
                    switch (radioGroup.getCheckedRadioButtonId()) {
                        case R.id.weichat:
                            // WeChat is checked first so that no server order is created when the
                            // app cannot be opened.
                            if (!iwxapi.isWXAppInstalled()) {
                                TostUtil.show("请您先安装微信客户端！");
                                return;
                            }
                            if (!TextUtils.isEmpty(code))
                                wxPay(code);
                            break;
                        case R.id.alipay:
                            if (!TextUtils.isEmpty(code))
                                getaliy(code);
                            break;
                    }
                }
                break;
        }
    }

    //余额支付
    private void balance(String code) {
        // On success the server message is shown and the order list opens at position 2; on an
        // empty response only the message is shown.
        App.api.payByUserBalance(code)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<String> myRsp) {
                        App.logShowObj(myRsp);
                        TostUtil.show(myRsp.message);
                        Intent intent = new Intent(OrderPayActivity.this, MyOrderActivity.class);
                        intent.putExtra("position", 2);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<String> myRsp) {
                        TostUtil.show(myRsp.message);
                    }
                });
    }

    //支付宝支付
    private void getaliy(String code) {
        // The server's data string is the signed Alipay order string, handed on unchanged to
        // alipay().
        App.api.getAliPayOrderStr(amount, code)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<String> myRsp) {
                        App.logShowObj(myRsp);
                        alipay(myRsp.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<String> myRsp) {
                        TostUtil.show(myRsp.message);
                    }
                });
    }


    //微信支付
    private void wxPay(String code) {

        // The server returns the signed fields for the WeChat request; all of them except
        // packageValue are copied unchanged from the response.
        App.api.wxPay
                (rmbTotal, amount, App.getInstance().getuserLogin().userId, "1", code)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetWxPayRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetWxPayRsp> myRsp) {
                        App.logShowObj(myRsp);
                        PayReq request = new PayReq(); //调起微信APP的对象
                        //设置调起微信支付所需的参数
                        request.appId = myRsp.data.appid;
                        request.partnerId = myRsp.data.partnerid;
                        request.prepayId = myRsp.data.prepayid;
                        // The WeChat SDK expects this fixed package value for app payments.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = myRsp.data.noncestr;
                        request.timeStamp = myRsp.data.timestamp;
                        request.sign = myRsp.data.sign;
                        // This only opens WeChat; this method gets no result back, and the screen
                        // closes later through the REFRESHFINISH receiver.
                        iwxapi.sendReq(request);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetWxPayRsp> myRsp) {
                        TostUtil.show(myRsp.message);
                    }
                });
    }

    /**
     * Splits a count of seconds into minutes and seconds for the timer: 125 gives m = 2 and l = 5.
     * Integer division truncates toward zero, so -30 gives m = 0 and l = -30. On timeout only a
     * toast is shown, and this screen stays open.
     */
    void dateminus(long l){
        App.logShow(l+"====ttttt");
        long m = 0;
        try {
            m = l / 60;
            l = l - (m * 60);
            System.out.println(m + "分" + l + "秒");
            mTimerMin.initTime(0, m, l);
            mTimerMin.setOnTimeCompleteListener(new CountDownMinView.OnTimeCompleteListener() {
                @Override
                public void onTimeComplete() {
                    TostUtil.show("订单超时!");
                }
            });

        } catch (Exception e) {
        }

        // Any exception thrown above is swallowed, so the timer is still started.
        mTimerMin.start();
        }



    /**
     * The Handler is built during activity construction on the main thread, so handleMessage runs
     * there and can safely touch the UI and start activities.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only status "9000" is acted on; any other status leaves the screen open so the
                // user can try again.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    finish();//退出支付直接跳转订单界面
                    Intent intent=new Intent(OrderPayActivity.this,MyOrderActivity.class);
                    intent.putExtra("position",2);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map is
     * posted through mHandler back to the main thread.
     */
    protected void alipay(final String aliPay) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(aliPay, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Action of the broadcast that closes this screen after an outside payment result, such as
     * from WeChat.
     */
    public static String REFRESHFINISH = "REFRESHFINISH";
    private boolean receiverRegistered;

    @Override
    protected void onStart() {
        super.onStart();
        // The flag stops a second registration when onStart runs again after the screen was in the
        // background.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(REFRESHFINISH);
            registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();//退出支付直接跳转订单界面
            Intent intent2=new Intent(OrderPayActivity.this,MyOrderActivity.class);
            intent2.putExtra("position",2);
            startActivity(intent2);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending Alipay results are dropped as well, so none is handled after the screen is
        // destroyed.
        unregisterReceiver(receiver);
        mHandler.removeCallbacksAndMessages(null);//清除未处理的消息
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                new CenterOrderpayDialog(OrderPayActivity.this, new CenterOrderpayDialog.exitListener() {
                    @Override
                    public void exit(boolean b) {
                        if (b) {
                            finish();
                        }
                    }
                }).show();
                // Returning without calling super skips the default back handling, so only the
                // dialog decides whether to close.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
