/*
 * Signs a user in by phone number and password or through WeChat, then stores the user and opens
 * the tab screen. Both paths send a request through App.api, switch it to the main thread with
 * RetrofitUtils.toMain, and handle the reply in a BaseObserver. A reply with data goes to
 * loggedIn, and an empty one shows the server's message. The WeChat path first runs ShareSDK's
 * authorisation and then sends the WeChat user id to the server.
 */
package com.fenrator.hhh.pension;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.fenrator.hhh.pension.login.ForgetPwActivity;
import com.fenrator.hhh.pension.login.RegistActivity;
import com.fenrator.hhh.pension.login.WechatRegistActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.requestbean.LoginType;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetLoginListRsp;
import com.fenrator.hhh.pension.tools.CDUtil;
import com.fenrator.hhh.pension.tools.PhoneCheck;
import com.fenrator.hhh.pension.tools.TostUtil;

import java.util.HashMap;

/**
 * 登录：手机号+密码，或微信（未绑定的微信去绑定手机号）
 */
public class LoginActivity extends BaseActivity {
    /**
     * Set by LoginActivity_ViewBinding from the layout's views; onCreate reads title right after
     * super.onCreate, so the binding has to be in place by then.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("登录");
    }

    /**
     * Layout resource for this screen, handed to BaseActivity.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    /**
     * One handler serves five views and the view id picks the action, so a new button needs both
     * its id here and a case below.
     */
    @OnClick({R.id.titleback, R.id.enter, R.id.regist, R.id.forget, R.id.wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.enter:
                login();
                break;
            case R.id.regist:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            case R.id.forget:
                startActivity(new Intent(this, ForgetPwActivity.class));
                break;
            case R.id.wechat:
                wechatLogin();
                break;
        }
    }

    /**
     * Both fields are trimmed before checking and sending. An invalid phone number or an empty
     * password shows a toast and stops before any request. The login type is sent as
     * LoginType.password.ordinal(), so the enum's declaration order fixes the number the server
     * gets.
     */
    private void login() {
        if (!PhoneCheck.isPhone(phone.getText().toString().trim())) {
            TostUtil.show("请输入正确手机号码！");
            return;
        }
        if (TextUtils.isEmpty(password.getText().toString().trim())) {
            TostUtil.show("请输入密码！");
            return;
        }
        App.api
                .login(phone.getText().toString().trim(), password.getText().toString().trim(), LoginType.password.ordinal())
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetLoginListRsp>(this) {
                    // A reply with data carries the user, which loggedIn stores.
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetLoginListRsp> rsp) {
                        loggedIn(rsp.data);
                    }

                    // A reply without data only shows its message, and the user stays on this
                    // screen to try again.
                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetLoginListRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    /**
     * The listener is set before showUser starts the authorisation. onComplete hops to the UI
     * thread with runOnUiThread before calling wxlogin, because wxlogin starts activities and
     * touches the screen; the error and cancel paths only show a toast through TostUtil.showSafe.
     */
    private void wechatLogin() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.removeAccount(true);
        wechat.SSOSetting(false);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The id, avatar and name come from the platform's stored account data
                        // after authorisation, and all three are passed on in case a phone still
                        // has to be bound.
                        wxlogin(platform.getDb().getUserId(), platform.getDb().getUserIcon(), platform.getDb().getUserName());
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                TostUtil.showSafe("微信登录失败！");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                TostUtil.showSafe("已取消微信登录");
            }
        });
        // Passing null asks for the signed-in user's own profile; the result arrives in the
        // listener set above.
        wechat.showUser(null);
    }

    /**
     * A WeChat account not yet bound to a phone is sent to bind one.
     */
    private void wxlogin(final String openid, final String img, final String name) {
        App.api
                .wxlogin(openid)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetLoginListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetLoginListRsp> rsp) {
                        loggedIn(rsp.data);
                    }

                    // An empty result means no account is linked to this WeChat id. The id, avatar
                    // and name go to WechatRegistActivity as the extras OPENID, IMG and NAME, and
                    // this screen stays open underneath.
                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetLoginListRsp> rsp) {
                        TostUtil.show(rsp.message);
                        startActivity(new Intent(LoginActivity.this, WechatRegistActivity.class)
                                .putExtra("OPENID", openid).putExtra("IMG", img).putExtra("NAME", name));
                    }
                });
    }

    /**
     * The user is saved under the key "LoginDate" before App.createNerApi runs and before
     * MainActivity starts. MainActivity sends the user straight back here when
     * App.getInstance().getuserLogin() is null, so the login has to be stored first.
     */
    private void loggedIn(GetLoginListRsp user) {
        CDUtil.saveObject(user, "LoginDate");
        App.createNerApi();
        TostUtil.show("登录成功");
        // the tab screen opens anew for this user, alone in its task
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
