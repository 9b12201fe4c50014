package com.fenrator.hhh.pension.tools;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenrator.hhh.pension.network.App;

/**
 * Short toasts through the app context.
 */
public class TostUtil {

    public static void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(App.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * For callers that may be off the main thread: the toast is posted to it.
     */
    public static void showSafe(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                show(msg);
            }
        });
    }
}
