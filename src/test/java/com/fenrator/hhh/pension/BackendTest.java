package com.fenrator.hhh.pension;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the tests that run the app against the backend stand-in: one server per test JVM, reset
 * to its seed before each test, and the app pointed at it through the pension.api setting. Rx runs
 * on the calling thread, so a click that sends a request is answered before performClick returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static BackendServer backend;

    @Before
    public void startBackend() {
        if (backend == null) {
            backend = BackendServer.start();
        }
        backend.reset();
        System.setProperty("pension.api", backend.url());
        Function<Scheduler, Scheduler> now = new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler s) {
                return Schedulers.trampoline();
            }
        };
        RxJavaPlugins.setIoSchedulerHandler(now);
        RxAndroidPlugins.setMainThreadSchedulerHandler(now);
    }

    @After
    public void idleMainLooper() {
        // lets ButterKnife's DebouncingOnClickListener re-enable clicks for the next test
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Clicks a view, then runs what the click posted to the main thread. */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Logs the seeded user 13800000001 in through LoginActivity (and takes the tab screen it opens). */
    protected static void logIn() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.phone, "13800000001");
        type(a, R.id.password, "123456");
        click(a.findViewById(R.id.enter));
        shadowOf(a).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
