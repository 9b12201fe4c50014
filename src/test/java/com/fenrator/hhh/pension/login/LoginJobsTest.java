/*
 * Exercises registering, logging in, resetting a password and WeChat sign-in through the real
 * activities, with the app's API swapped before each test for one whose OkHttp client records
 * every request. The @Before step rebuilds the static App.api from RetrofitUtils' Retrofit with a
 * recording interceptor placed ahead of RetrofitUtils.API_HOST, and the @After step checks the
 * recorded requests for secrets in their query strings. The register and login helpers fill the
 * forms field by field and press enter, taking each SMS code from the backend after the code has
 * been requested.
 */
package com.fenrator.hhh.pension.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenrator.hhh.pension.BackendTest;
import com.fenrator.hhh.pension.LoginActivity;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.NetworkApi;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.GetLoginListRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginJobsTest extends BackendTest {
    private final List<Request> sent = new ArrayList<>();

    /** Every request of these jobs is recorded on its way to the stand-in. */
    @Before
    public void recordRequests() {
        // OkHttp runs application interceptors in the order they are added, so this one records
        // each request before RetrofitUtils.API_HOST handles it.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                sent.add(chain.request());
                // Passes the request on unchanged, so recording does not alter what the backend
                // receives.
                return chain.proceed(chain.request());
            }
        }).addInterceptor(RetrofitUtils.API_HOST).build();
        // newBuilder keeps the rest of createRetrofit's setup and only swaps the client; this must
        // run before any activity is built, since screens reach the backend through the static
        // App.api.
        App.api = RetrofitUtils.createRetrofit().newBuilder().client(client).build().create(NetworkApi.class);
    }

    /** Passwords and SMS codes go in the request body, never in the address. */
    @After
    public void noSecretInAnAddress() {
        // Fails when nothing was sent, so the checks below cannot pass just because the recording
        // client was never used.
        assertFalse(sent.isEmpty());
        for (Request r : sent) {
            // queryParameter gives null when the name is absent; the full URL is the failure
            // message, so a failing request is shown in full.
            assertNull(r.url().toString(), r.url().queryParameter("password"));
            assertNull(r.url().toString(), r.url().queryParameter("yzm"));
        }
    }

    /** Fills RegistActivity: default invitation code, an SMS code from the backend's log, a password twice. */
    private RegistActivity register(String phone, String password, String again) {
        RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // The moren button fills the default invitation code.
        click(a.findViewById(R.id.moren));
        type(a, R.id.text1, phone);
        // The phone number must be typed before checktext is clicked, as the code is requested for
        // that number.
        click(a.findViewById(R.id.checktext));
        // lastSms is read only after the request above, since the code exists only once checktext
        // has asked for it.
        type(a, R.id.text2, backend.lastSms(phone));
        type(a, R.id.text3, password);
        type(a, R.id.text4, again);
        click(a.findViewById(R.id.enter));
        return a;
    }

    private LoginActivity login(String phone, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.phone, phone);
        type(a, R.id.password, password);
        click(a.findViewById(R.id.enter));
        return a;
    }

    @Test
    public void registerThenLogIn() {
        RegistActivity reg = register("13912345678", "abc123", "abc123");
        assertEquals("注册成功，请登陆！", toast());
        assertTrue(reg.isFinishing());
        // Registering does not log the user in; login stays null until the login screen succeeds.
        assertNull(App.getInstance().getuserLogin());

        LoginActivity a = login("13912345678", "abc123");
        assertTrue(a.isFinishing());
        GetLoginListRsp user = App.getInstance().getuserLogin();
        assertNotNull(user);
        assertNotNull(user.userId);
        // The stored user row for the returned userId holds the registered phone number, tying the
        // session to the new account.
        assertEquals("13912345678", backend.store().find("users", "id", user.userId).get("phone"));
    }

    @Test
    public void registerRefusesWrongFields() {
        // Mismatched passwords are refused and the screen stays open.
        RegistActivity a = register("13912345678", "abc123", "abc124");
        assertEquals("密码不一致！", toast());
        assertTrue(!a.isFinishing());
        // Each register call builds a fresh RegistActivity, so every refusal is checked on a clean
        // form: a 7-digit phone is rejected here and a 3-character password next.
        register("1391234", "abc123", "abc123");
        assertEquals("请输入正确手机号码！", toast());
        register("13912345679", "abc", "abc");
        assertEquals("密码不少于6位！", toast());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity a = login("13800000001", "wrong1");
        // The error text shown is the one the server returns for a bad password.
        assertEquals("账号或密码错误", toast());
        assertTrue(!a.isFinishing());
        assertNull(App.getInstance().getuserLogin());
    }

    @Test
    public void forgotPasswordThenLogInWithTheNewOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.forget));
        // The forget button starts ForgetPwActivity; building it from that intent keeps whatever
        // extras the login screen put in.
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgetPwActivity a = Robolectric.buildActivity(ForgetPwActivity.class, next).setup().get();
        type(a, R.id.text1, "13800000001");
        click(a.findViewById(R.id.checktext));
        type(a, R.id.text1, "13800000001"); // typed again while the minute runs
        // While the one-minute wait after sending a code runs, retyping the phone must not make
        // checktext clickable again.
        assertFalse(a.findViewById(R.id.checktext).isClickable());
        type(a, R.id.text2, backend.lastSms("13800000001"));
        type(a, R.id.text3, "newpass1");
        type(a, R.id.text4, "newpass1");
        click(a.findViewById(R.id.enter));
        assertEquals("修改成功！", toast());

        // After the reset, the old password is refused and only the new one logs in.
        login("13800000001", "123456");
        assertEquals("账号或密码错误", toast());
        login("13800000001", "newpass1");
        assertNotNull(App.getInstance().getuserLogin());
    }

    @Test
    public void unboundWechatGoesToWechatRegisterWhichBindsIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no account bound to the WeChat login, the button starts WechatRegistActivity
        // instead of logging in.
        click(login.findViewById(R.id.wechat));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WechatRegistActivity.class.getName(), next.getComponent().getClassName());
        assertNull(App.getInstance().getuserLogin());

        WechatRegistActivity a = Robolectric.buildActivity(WechatRegistActivity.class, next).setup().get();
        click(a.findViewById(R.id.moren));
        type(a, R.id.text1, "13812341234");
        click(a.findViewById(R.id.checktext));
        type(a, R.id.text2, backend.lastSms("13812341234"));
        // Binding needs only the phone number and its SMS code; no password fields are filled.
        click(a.findViewById(R.id.enter));
        assertEquals("注册成功，请登陆！", toast());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again.findViewById(R.id.wechat));
        // Once bound, the same WeChat click logs in and finishes the login screen, and the
        // session's user row carries the bound phone.
        assertTrue(again.isFinishing());
        assertEquals("13812341234", backend.store().find("users", "id", App.getInstance().getuserLogin().userId).get("phone"));
    }
}
