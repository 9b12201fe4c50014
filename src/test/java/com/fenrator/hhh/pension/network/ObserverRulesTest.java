/*
 * Drives BaseObserver and Base2Observer through their branches inside a Robolectric LoginActivity.
 * For each branch it checks what is left behind: which hook ran (recorded in handled), what the
 * EmptyLayout shows, the toast and, for forced-logout markers, the cleared login and the start of
 * LoginActivity. Responses come either from App.api through RetrofitUtils.toMain() against the
 * BackendTest backend, or from hand-built BaseBeanListRsp values emitted with Observable.just.
 * screen() runs before each test, so the activity, the empty layout and the handled marker start
 * fresh every time.
 */
package com.fenrator.hhh.pension.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrator.hhh.pension.BackendTest;
import com.fenrator.hhh.pension.LoginActivity;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetLoginListRsp;
import com.fenrator.hhh.pension.tools.CDUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.Observable;

/** The rules every request rests on: BaseObserver's and Base2Observer's branches. */
public class ObserverRulesTest extends BackendTest {
    private Activity activity;
    private EmptyLayout empty;
    /**
     * Written only by the anonymous hooks in observer(): "success", or "empty:" plus the response
     * message; null means neither hook ran.
     */
    private String handled;

    @Before
    public void screen() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        empty = new EmptyLayout(activity);
        // Reset here so a test that expects no hook call can assert null.
        handled = null;
    }

    /**
     * Reads the message the EmptyLayout shows from the second child of its first child, cast to a
     * TextView; it returns "hidden" when the layout is not visible, so every case compares a
     * single string.
     */
    private String emptyText() {
        if (empty.getVisibility() != View.VISIBLE) return "hidden";
        ViewGroup box = (ViewGroup) empty.getChildAt(0);
        return ((TextView) box.getChildAt(1)).getText().toString();
    }

    /**
     * Each observer shares the activity and the one EmptyLayout, and takes an optional list, which
     * is null in most tests; its hooks only record which branch BaseObserver chose.
     */
    private <T> BaseObserver<T> observer(final XRecyclerView list) {
        return new BaseObserver<T>(activity, empty, list) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<T> rsp) {
                handled = "success";
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<T> rsp) {
                handled = "empty:" + rsp.message;
            }
        };
    }

    /**
     * Builds a response directly so a test can pick the code, message and data without a server
     * round trip.
     */
    private static <T> BaseBeanListRsp<T> rsp(String code, String message, T data) {
        BaseBeanListRsp<T> r = new BaseBeanListRsp<T>();
        r.code = code;
        r.message = message;
        r.data = data;
        return r;
    }

    @Test
    public void baseObserverBranchesOnCodeAndData() {
        // User 1 exists in the backend, so onHandleSuccess runs and the empty layout stays hidden.
        App.api.getAppUserById("1").compose(RetrofitUtils.toMain()).subscribe(this.<GetLoginListRsp>observer(null));
        assertEquals("success", handled);
        assertEquals("hidden", emptyText());

        // Code "0" with an empty list still reaches onHandleSuccess, but the empty layout now
        // shows the no-data text.
        Observable.just(rsp("0", "成功", new ArrayList<String>())).subscribe(this.<ArrayList<String>>observer(null));
        assertEquals("success", handled);
        assertEquals("暂无数据", emptyText());

        // The backend does not know user 999, so the response goes to onHandleEmpty and the layout
        // offers a retry.
        App.api.getAppUserById("999").compose(RetrofitUtils.toMain()).subscribe(this.<GetLoginListRsp>observer(null));
        assertTrue(handled.startsWith("empty:"));
        assertEquals("加载失败，点击重试", emptyText());
    }

    @Test
    public void forcedLogoutMarkersClearTheLoginAndOpenLogin() {
        GetLoginListRsp user = new GetLoginListRsp();
        user.userId = "1";
        // Stores a logged-in user under "LoginDate" so a forced logout has something to clear.
        CDUtil.saveObject(user, "LoginDate");
        // The message "200" is not one of the logout markers, so the saved login survives.
        Observable.just(rsp("0", "200", "x")).subscribe(this.<String>observer(null));
        assertNotNull(App.getInstance().getuserLogin());

        for (String marker : new String[]{"201", "202", "203"}) {
            // Saved again on every pass because the previous marker cleared it.
            CDUtil.saveObject(user, "LoginDate");
            Observable.just(rsp("0", marker, "x")).subscribe(this.<String>observer(null));
            assertNull(App.getInstance().getuserLogin());
            assertEquals("您已被迫下线，请重新登录！", toast());
            // Each marker also starts LoginActivity from the activity given to the observer.
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void connectFailureEndsTheListAndShowsTheError() {
        // Sets the pension.api property to a local address where the connection is expected to
        // fail, so the request ends in onError.
        System.setProperty("pension.api", "http://127.0.0.1:1");
        XRecyclerView list = new XRecyclerView(activity);
        App.api.getAppUserById("1").compose(RetrofitUtils.toMain()).subscribe(this.<GetLoginListRsp>observer(list));
        assertEquals("服务器连接失败！", toast());
        // On a connection failure the list passed in is set to GONE, and neither hook runs.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("加载失败，点击重试", emptyText());
        assertNull(handled);
    }

    @Test
    public void offlineCompletesWithoutData() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the observer shows the offline toast and calls neither hook,
        // although the response itself would succeed.
        shadowOf(cm).setActiveNetworkInfo(null);
        Observable.just(rsp("0", "成功", "x")).subscribe(this.<String>observer(null));
        assertEquals("亲，你断网了啊！", toast());
        assertNull(handled);
    }

    @Test
    public void base2ObserverBranches() {
        // An array so the anonymous observer can write into it.
        final String[] seen = new String[1];
        // Base2Observer takes no list, and this one instance is reused for every emission below.
        Base2Observer<String> o = new Base2Observer<String>(activity, empty) {
            @Override
            protected void onHandleSuccess(BaseBeanList2Rsp<String> rsp) {
                seen[0] = "success";
            }

            @Override
            protected void onHandleEmpty(BaseBeanList2Rsp<String> rsp) {
                seen[0] = "empty:" + rsp.message;
            }
        };
        BaseBeanList2Rsp<String> ok = new BaseBeanList2Rsp<String>();
        ok.code = "0";
        ok.data = new ArrayList<String>(Collections.singletonList("x"));
        Observable.just(ok).subscribe(o);
        assertEquals("success", seen[0]);
        assertEquals("hidden", emptyText());
        // The same list is cleared in place and emitted again, so only its emptiness changes.
        ok.data.clear();
        Observable.just(ok).subscribe(o);
        assertEquals("暂无数据", emptyText());

        // The backend rejects "123" as a phone number, and its message reaches onHandleEmpty.
        App.api.sendSMS("123").compose(RetrofitUtils.toMain()).subscribe(o);
        assertEquals("empty:请输入正确手机号码", seen[0]);
        assertEquals("加载失败，点击重试", emptyText());

        // The same unreachable address as in connectFailureEndsTheListAndShowsTheError, here for
        // Base2Observer's error path.
        System.setProperty("pension.api", "http://127.0.0.1:1");
        App.api.sendSMS("13800000001").compose(RetrofitUtils.toMain()).subscribe(o);
        assertEquals("服务器连接失败！", toast());
    }
}
