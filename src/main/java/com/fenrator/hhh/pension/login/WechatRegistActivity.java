/*
 * Binds a WeChat sign-in to a new account: the WeChat openid, name and avatar arrive as intent
 * extras, and the user types an invitation code (text), a phone number (text1) and an SMS code
 * (text2). Tapping checktext requests an SMS. On success it disables that button and starts a
 * 60-second countdown, whose finish re-enables it. Tapping moren fills the invitation field from
 * the server. Tapping enter validates all three fields and posts them together with the WeChat
 * values, then closes the screen on success. The countdown is shared state between sendsms, the
 * timer callbacks and onDestroy, which cancels it.
 */
package com.fenrator.hhh.pension.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetLoginListRsp;
import com.fenrator.hhh.pension.tools.PhoneCheck;
import com.fenrator.hhh.pension.tools.TostUtil;

//微信登录后绑定账号

public class WechatRegistActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.checktext)
    TextView checktext;
    @BindView(R.id.text)
    EditText text;
    @BindView(R.id.text1)
    EditText text1;
    @BindView(R.id.text2)
    EditText text2;
    /**
     * Read from the "OPENID", "NAME" and "IMG" extras in onCreate and passed unchanged to
     * wxuserRegister; each is null if the caller omitted that extra.
     */
    private String openid;
    private String name;
    private String img;

    /**
     * Runs 60000 ms in total with a tick every 1000 ms; the label shows whole seconds left by
     * integer division, so a tick at 45300 ms left shows " 45 S ".
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the update once the view binding has cleared checktext.
            if (checktext != null) {
                checktext.setText(" " + (millisUntilFinished / 1000) + " S ");
            }
        }

        @Override
        public void onFinish() {
            // Undoes what sendsms set on success: restores the resend label, makes the button
            // clickable again and switches back to the theme colour.
            checktext.setText("重新发送");
            checktext.setClickable(true);

            checktext.setTextColor(getResources().getColor(R.color.theme));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("微信绑定账号");
        // Only extras are read here; none of the input fields is prefilled.
        openid = getIntent().getStringExtra("OPENID");

        img = getIntent().getStringExtra("IMG");
        name = getIntent().getStringExtra("NAME");
    }

    /**
     * Asks the server for a default value and writes the returned string into the invitation-code
     * field; an empty response only shows the server's message.
     */
    private void initdate() {

        App.api
                .getDefaultCultural()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<String> RspBean) {
                        App.logShowObj(RspBean);
                        text.setText(RspBean.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<String> RspBean) {
                        TostUtil.show(RspBean.message);

                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_wxregist;
    }

    /**
     * Routes every bound click to one of four actions by view id.
     */
    @OnClick({R.id.titleback, R.id.checktext, R.id.enter, R.id.moren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.checktext:
                sendsms();
                break;
            case R.id.enter:
                postdate();
                break;
            case R.id.moren:
                initdate();
                break;
        }
    }

    /**
     * Checks run in order (invitation code, phone format, SMS code), and the first failure shows
     * its toast and returns, so only one message appears per tap.
     */
    private void postdate() {
        if (TextUtils.isEmpty(text.getText().toString().trim())) {
            TostUtil.show("请输入会馆邀请码！");
            return;
        }
        if (!PhoneCheck.isPhone(text1.getText().toString().trim())) {
            TostUtil.show("请输入正确手机号码！");
            return;
        }
        if (TextUtils.isEmpty(text2.getText().toString().trim())) {
            TostUtil.show("请输入验证码！");
            return;
        }

        // Sends the trimmed values in the order phone, avatar, openid, name, SMS code, invitation
        // code.
        App.api
                .wxuserRegister(text1.getText().toString().trim(), img, openid, name, text2.getText().toString().trim(),
                        text.getText().toString().trim()
                )
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetLoginListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetLoginListRsp> RspBean) {
                        App.logShowObj(RspBean);
                        TostUtil.show("注册成功，请登陆！");
                        // Closing on success returns the user to the previous screen to log in.
                        finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetLoginListRsp> RspBean) {
                        TostUtil.show(RspBean.message);
                    }
                });
    }

    /**
     * Only checks that the phone field is non-empty; the stricter PhoneCheck format test runs only
     * in postdate.
     */
    private void sendsms() {

        if (TextUtils.isEmpty(text1.getText().toString().trim())) {
            TostUtil.show("手机号不能为空！");
            return;
        }
        App.api
                .sendSMS(text1.getText().toString().trim())
                .compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetLoginListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetLoginListRsp> RspBean) {
                        App.logShowObj(RspBean);
                        TostUtil.show(RspBean.message);
                        // The button stays disabled and grey until the countdown's onFinish
                        // re-enables it.
                        checktext.setClickable(false);
                        checktext.setTextColor(getResources().getColor(R.color.gary));
                        downTimer.start();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetLoginListRsp> RspBean) {

                        TostUtil.show(RspBean.message);

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish callbacks after the activity is gone.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
}
