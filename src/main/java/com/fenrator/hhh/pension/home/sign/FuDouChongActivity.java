/*
 * Lets the user buy 福豆 by picking a preset amount or typing one, then paying with Alipay or
 * WeChat. The preset radio group and the amount field keep each other in step: picking a preset
 * writes the amount, and editing the amount recomputes the bonus and payable text and clears the
 * preset when the amount matches none of them. The confirm button asks the server for an order and
 * hands it to the chosen payment SDK. An Alipay result comes back through MyHandler, and a
 * REFRESHFINISH broadcast is handled the same way: either one finishes this screen and opens
 * ChongSuccessActivity.
 */
package com.fenrator.hhh.pension.home.sign;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.dialog.CenterOrderpayDialog;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetLoginListRsp;
import com.fenrator.hhh.pension.responsebean.GetWxPayRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.pension.wxapi.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 福豆充值
 */
public class FuDouChongActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radiofudo)
    RadioGroup radiofudo;
    @BindView(R.id.paytotal)
    EditText paytotal;
    @BindView(R.id.enter)
    TextView enter;
    @BindView(R.id.fuqi)
    TextView fuqi;
    @BindView(R.id.blessCode)
    TextView blessCode;
    @BindView(R.id.money)
    TextView money;
    /**
     * Created and registered in onCreate. The installed check in onViewClicked and sendReq in
     * wxPay both depend on it.
     */
    private IWXAPI iwxapi;
    /**
     * Built while the activity is being constructed on the UI thread, so payment results posted to
     * it are handled on that thread.
     */
    private MyHandler mHandler=new MyHandler(this);
    /**
     * Message code that marks an Alipay result; handleMessage ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Action the receiver listens for. Any broadcast with this action closes the screen and opens
     * the success page.
     */
    public static String REFRESHFINISH = "REFRESHFINISH";
    /**
     * onStart runs every time the screen becomes visible again, so this flag keeps the receiver
     * from being registered more than once.
     */
    private boolean receiverRegistered = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("充福豆");
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        // The app must be registered with the WeChat SDK before any request is sent through
        // iwxapi.
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");


        // Defaults to Alipay and the 20 preset, with bonus and payable text to match, so confirm
        // works without any input from the user.
        radioGroup.check(R.id.alipay);
        radiofudo.check(R.id.fudou20);
        fuqi.setText("赠送福气值：" + 2);
        // The text watcher is attached only further down, so these default texts are set directly
        // and are not recomputed.
        paytotal.setText("20");
        money.setText("需付金额:\u00a5" + "20");
        radiofudo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck() (a typed amount) also reports the button it unchecks: not a pick
                if (checkedId == -1 || !((android.widget.RadioButton) group.findViewById(checkedId)).isChecked()) return;
                // Each preset writes its amount into paytotal. That setText fires the text
                // watcher, which recomputes the bonus as amount/10 and rewrites the payable text,
                // so the watcher's values are the ones left on screen (for example, 50 gives a
                // bonus of 5).
                switch (checkedId) {
                    case R.id.fudou20:
                        fuqi.setText("赠送福气值：" + 2);
                        paytotal.setText("20");
                        money.setText("需付金额:\u00a5" + "20");
                        break;
                    case R.id.fudou50:
                        fuqi.setText("赠送福气值：" + 5);
                        paytotal.setText("50");
                        money.setText("需付金额:\u00a5" + "50");
                        break;
                    case R.id.fudou100:
                        fuqi.setText("赠送福气值：" + 10);
                        paytotal.setText("100");
                        money.setText("需付金额:\u00a5" + "100");
                        break;
                    case R.id.fudou200:
                        fuqi.setText("赠送福气值：" + 10);
                        paytotal.setText("200");
                        money.setText("需付金额:\u00a5" + "200");
                        break;
                }
            }
        });
        paytotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The non-short-circuit | evaluates all four comparisons. t is true only when the
                // trimmed amount equals one of the preset values.
                boolean t = "20".equals(paytotal.getText().toString().trim()) |
                        "50".equals(paytotal.getText().toString().trim()) |
                        "100".equals(paytotal.getText().toString().trim()) |
                        "200".equals(paytotal.getText().toString().trim());
                // An amount outside the presets clears the preset selection. Typing exactly "50"
                // does not check fudou50; the current check is simply left as it is.
                if (!t) {
                    radiofudo.clearCheck();
                }
                if (!TextUtils.isEmpty(paytotal.getText().toString())) {
                    // The bonus uses integer division by 10, so "35" gives 3 and "9" gives 0.
                    int i = Integer.parseInt(paytotal.getText().toString().trim()) / 10;
                    fuqi.setText("赠送福气值：" + i);
                    money.setText("需付金额:\u00a5" + paytotal.getText().toString().trim());
                } else {
                    fuqi.setText("赠送福气值：" + 0);
                    money.setText("需付金额:\u00a5" + 0);
                }
            }
        });
        getData();
    }

    private void getData() {
        // Loads the current user's record, taking userId from App's stored login, only to show
        // their 福豆 balance.
        App.api.getAppUserById(App.getInstance().getuserLogin().userId)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetLoginListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetLoginListRsp> getLoginListRspBaseBeanListRsp) {
                        App.logShowObj(getLoginListRspBaseBeanListRsp);
                        blessCode.setText("我的福豆：" + getLoginListRspBaseBeanListRsp.data.blessCode);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetLoginListRsp> getLoginListRspBaseBeanListRsp) {
                        TostUtil.show(getLoginListRspBaseBeanListRsp.message);

                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_fudouchong;
    }

    @OnClick({R.id.titleback, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                // The back arrow does not close the screen directly. The dialog decides, and only
                // exit == true finishes it.
                new CenterOrderpayDialog(FuDouChongActivity.this, new CenterOrderpayDialog.exitListener() {
                    @Override
                    public void exit(boolean exit) {
                        if (exit) {
                            finish();
                        }
                    }
                }).show();
                break;
            case R.id.enter:
                // Only the two payment buttons are handled. If neither is checked, the id matches
                // no case and confirm does nothing.
                int id = radioGroup.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.alipay:
                        getaliy();
                        break;
                    case R.id.weichat:
                        // Checking for the client first avoids asking the server for an order that
                        // could not be paid.
                        if (!iwxapi.isWXAppInstalled()) {
                            TostUtil.show("请您先安装微信客户端！");
                            return;
                        }
                        wxPay();
                        break;
                }
                break;
        }
    }

    private void getaliy() {
        // The server builds the Alipay order string from the user id and the typed amount, and its
        // data goes straight to alipay().
        App.api.getAliPayOrderStrBlessCode(App.getInstance().getuserLogin().userId,
                paytotal.getText().toString().trim())
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<String> stringBaseBeanListRsp) {
                        App.logShowObj(stringBaseBeanListRsp);
                        alipay(stringBaseBeanListRsp.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<String> stringBaseBeanListRsp) {
                        TostUtil.show(stringBaseBeanListRsp.message);

                    }
                });
    }

    private void wxPay() {
        // The first argument is the payable amount, recovered by stripping the "需付金额:¥" prefix
        // from the money text; it matches paytotal once the watcher has run. The last argument is
        // the typed amount.
        App.api.wxPayfudou(
                money.getText().toString().replace("需付金额:\u00a5", "").trim(),
                App.getInstance().getuserLogin().userId,
                "2", paytotal.getText().toString().trim())
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetWxPayRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetWxPayRsp> getWxPayRspBaseBeanListRsp) {
                        App.logShowObj(getWxPayRspBaseBeanListRsp);
                        PayReq request = new PayReq();//调用微信支付
                        request.appId = getWxPayRspBaseBeanListRsp.data.appid;
                        request.partnerId = getWxPayRspBaseBeanListRsp.data.partnerid;
                        request.prepayId = getWxPayRspBaseBeanListRsp.data.prepayid;
                        // "Sign=WXPay" is the fixed package value that the WeChat SDK uses for app
                        // payments. Every other field is copied unchanged from the server's prepay
                        // response.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = getWxPayRspBaseBeanListRsp.data.noncestr;
                        request.timeStamp = getWxPayRspBaseBeanListRsp.data.timestamp;
                        request.sign = getWxPayRspBaseBeanListRsp.data.sign;
                        // sendReq only hands the request to the WeChat client; the outcome is not
                        // read in this method.
                        iwxapi.sendReq(request);

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetWxPayRsp> getWxPayRspBaseBeanListRsp) {
                        TostUtil.show(getWxPayRspBaseBeanListRsp.message);

                    }
                });


    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result map
     * to mHandler instead of touching any views.
     */
    protected void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(FuDouChongActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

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
     * Handles Alipay results on the UI thread, where finishing the activity and starting another
     * one can run directly.
     */
    private class MyHandler extends Handler{

        private WeakReference<Activity>mActivityReference;
        MyHandler(Activity activity){
            mActivityReference=new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // PayResult unpacks the SDK's result map, and only resultStatus is checked.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Finishing before starting the success page puts that page directly above
                    // whatever opened this screen. Any status other than 9000 leaves the user here
                    // to try again.
                    FuDouChongActivity.this.finish();
                    FuDouChongActivity.this.startActivity(new Intent(FuDouChongActivity.this,ChongSuccessActivity.class));
                }
            }
        }
    }

    /**
     * Acts like a 9000 Alipay result without reading anything from the intent.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FuDouChongActivity.this.finish();
            FuDouChongActivity.this.startActivity(new Intent(FuDouChongActivity.this,ChongSuccessActivity.class));
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The filter is rebuilt on each onStart but is used only on the first registration.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(REFRESHFINISH);
        if (!receiverRegistered) {
            registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver and any queued pay result, so neither runs against a destroyed
        // activity.
        unregisterReceiver(receiver);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The back key shows the same dialog as the back arrow. super is not called for this key, so
     * the default back handling is skipped and only the dialog can close the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                new CenterOrderpayDialog(FuDouChongActivity.this, new CenterOrderpayDialog.exitListener() {
                    @Override
                    public void exit(boolean exit) {
                        if (exit) {
                            finish();
                        }
                    }
                }).show();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return false;
    }
}
