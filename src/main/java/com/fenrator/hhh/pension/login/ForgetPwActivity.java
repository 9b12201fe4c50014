/*
 * Resets or changes a password using an SMS code. The checktext control requests the code and then
 * counts down, and the enter button checks the form and submits it. A TextWatcher on the phone
 * field enables or disables the send-code control. The shared counting flag is set when a code is
 * sent and cleared by the timer, and it stops that watcher from changing the control during a
 * countdown. The binding class sends every click to onViewClicked, which routes it to sendsms or
 * postdate.
 */
package com.fenrator.hhh.pension.login;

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
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetLoginListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.tools.PhoneCheck;
import com.fenrator.hhh.pension.tools.TostUtil;

public class ForgetPwActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text1)
    EditText text1;
    @BindView(R.id.text2)
    EditText text2;
    @BindView(R.id.text3)
    EditText text3;
    @BindView(R.id.text4)
    EditText text4;
    @BindView(R.id.checktext)
    TextView checktext;
    /**
     * True from a successful code send until the countdown finishes. The phone-field watcher reads
     * it to decide whether it may touch the send-code control.
     */
    private boolean counting;

    /**
     * Runs for 60 seconds with one tick per second. Only a successful sendsms starts it, and
     * onDestroy cancels it.
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (checktext != null) {
                // Integer division drops the fraction, so 42500 ms left shows " 42 S ".
                checktext.setText(" " + millisUntilFinished / 1000 + " S ");
            }
        }

        @Override
        public void onFinish() {
            // The flag is cleared before the control is re-enabled, so later edits to the phone
            // field toggle it again.
            counting = false;
            checktext.setText("重新发送");
            checktext.setClickable(true);
            checktext.setTextColor(getResources().getColor(R.color.theme));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("TYPE");

        // The TYPE extra only picks the title. Any other value, including null, falls to the
        // second text, because the literal is the receiver of equals.
        title.setText("修改密码".equals(type) ? "修改密码" : "忘记密码");
        // The control starts grey. The watcher below makes it clickable once the phone field has
        // text.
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
                // While a countdown runs, edits to the phone field leave the countdown text and
                // the disabled state alone.
                if (counting) {
                    return;
                }
                if (s.toString().isEmpty()) {
                    checktext.setClickable(false);
                    checktext.setTextColor(getResources().getColor(R.color.gary));
                } else {
                    checktext.setClickable(true);
                    checktext.setTextColor(getResources().getColor(R.color.theme));
                }
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forgetpw;
    }

    /**
     * The checks run in order and stop at the first failure with a toast: a valid phone, a
     * non-empty code, a non-empty password, at least 6 characters, and a matching confirmation.
     * Each value is trimmed first, so "  abc12 " counts as 5 characters and is rejected.
     */
    private void postdate() {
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
        // With no stored login the user id is sent as "0". The phone, code and new password follow
        // in that order.
        App.api
                .updatePassword(App.getInstance().getuserLogin() == null ? "0" : App.getInstance().getuserLogin().userId, text1.getText().toString().trim(), text2.getText().toString().trim(), text3.getText().toString().trim())
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsps) {
                        App.logShowObj(rsps);
                        TostUtil.show("修改成功！");
                        // The activity closes only on success. An empty result shows the server
                        // message and keeps the form filled in.
                        finish();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsps) {
                        TostUtil.show(rsps.message);
                    }
                });
    }

    @OnClick({R.id.titleback, R.id.enter, R.id.checktext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.enter:
                postdate();
                break;
            case R.id.checktext:
                sendsms();
                break;
        }
    }

    /**
     * Only emptiness is checked here; the phone-format check that postdate applies is not used.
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
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetLoginListRsp> rsps) {
                        App.logShowObj(rsps);
                        TostUtil.show(rsps.message);
                        // The control is disabled before the timer starts, so no second request
                        // can be made until onFinish re-enables it.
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
        // Cancelling stops further ticks and the onFinish call from touching this activity's views
        // after it is destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
}
