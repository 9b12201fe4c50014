/*
 * Registration screen where the user enters an invitation code, phone, SMS code and a password
 * twice, then submits them. The moren button fills the invitation field with a server default. The
 * checktext control requests an SMS code and then counts down for 60 seconds, and xieyi opens the
 * agreement web page. The counting flag is set after a successful send and cleared by the timer;
 * the phone-field watcher reads it, so typing cannot re-enable the control mid-countdown. All
 * clicks arrive through onViewClicked, which is wired by the binding class.
 */
package com.fenrator.hhh.pension.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.XieyiWebviewActivity;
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

public class RegistActivity extends BaseActivity {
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
    @BindView(R.id.text3)
    EditText text3;
    @BindView(R.id.text4)
    EditText text4;

    /**
     * Set after the SMS request succeeds and cleared in onFinish. The watcher reads it before
     * enabling the control.
     */
    private boolean counting;

    /**
     * Ticks once per second for 60 seconds. Each tick shows whole seconds left, so 3100 ms shows "
     * 3 S ".
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (checktext != null) {
                checktext.setText(" " + millisUntilFinished / 1000 + " S ");
            }
        }

        @Override
        public void onFinish() {
            // The flag is cleared before the control is re-enabled, so the watcher works normally
            // afterwards.
            counting = false;
            checktext.setText("重新发送");
            checktext.setClickable(true);
            checktext.setTextColor(getResources().getColor(R.color.theme));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("注册账号");
        // The control starts grey until the phone field gets text.
        checktext.setTextColor(getResources().getColor(R.color.gary));
        text1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field greys the control even during a countdown; it is already
                // unclickable then, so only the colour changes. Typing again does nothing until
                // onFinish restores it.
                if (s.toString().isEmpty()) {
                    checktext.setClickable(false);
                    checktext.setTextColor(getResources().getColor(R.color.gary));
                } else if (!counting) {
                    checktext.setClickable(true);
                    checktext.setTextColor(getResources().getColor(R.color.theme));
                }
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_regist;
    }

    /**
     * On success, replaces whatever is in the invitation field with the server's default value. On
     * an empty result the field is left as it is and the message is shown.
     */
    private void initdate() {
        App.api
                .getDefaultCultural()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<String> rsps) {
                        App.logShowObj(rsps);
                        text.setText(rsps.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<String> rsps) {
                        TostUtil.show(rsps.message);
                    }
                });
    }

    @OnClick({R.id.titleback, R.id.enter, R.id.moren, R.id.checktext, R.id.xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.enter:
                postdate();
                break;
            case R.id.moren:
                initdate();
                break;
            case R.id.checktext:
                sendsms();
                break;
            case R.id.xieyi:
                // Opens the agreement page on top of this screen without finishing it.
                startActivity(new Intent(RegistActivity.this, XieyiWebviewActivity.class));
                break;
        }
    }

    /**
     * The checks stop at the first failure with a toast. The invitation code is checked first,
     * then the phone format, a non-empty code, a non-empty password of at least 6 trimmed
     * characters, and a matching confirmation.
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

        if (TextUtils.isEmpty(text3.getText().toString().trim())) {
            TostUtil.show("请设置6位及以上字母数字密码！");
            return;
        }

        if (text3.getText().toString().trim().length() < 6) {
            TostUtil.show("密码不少于6位！");
            return;
        }
        if (!text3.getText().toString().trim().equals((text4.getText().toString().trim()))) {
            TostUtil.show("密码不一致！");
            return;
        }
        // Arguments in order: phone, SMS code, password, invitation code, then a fixed 0.
        App.api
                .userRegister(text1.getText().toString().trim(), text2.getText().toString().trim(), text3.getText().toString().trim(), text.getText().toString().trim(), 0)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetLoginListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetLoginListRsp> rsps) {
                        App.logShowObj(rsps);
                        TostUtil.show("注册成功，请登陆！");
                        // The screen closes only after a successful registration. An empty result
                        // shows the server message and keeps the form.
                        finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetLoginListRsp> rsps) {
                        TostUtil.show(rsps.message);
                    }
                });
    }

    private void sendsms() {
        // Only emptiness is checked before the request; the phone format is not.
        if (TextUtils.isEmpty(text1.getText().toString().trim())) {
            TostUtil.show("手机号不能为空！");
            return;
        }
        App.api
                .sendSMS(text1.getText().toString().trim())
                .compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetLoginListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetLoginListRsp> rsps) {
                        App.logShowObj(rsps);
                        TostUtil.show(rsps.message);
                        // The control is disabled and the flag set before the timer starts, so
                        // repeated taps cannot send again.
                        checktext.setClickable(false);
                        checktext.setTextColor(getResources().getColor(R.color.gary));
                        counting = true;
                        downTimer.start();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetLoginListRsp> rsps) {
                        TostUtil.show(rsps.message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so no tick or onFinish reaches this activity's views after
        // it is destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
}
