/*
 * Reports whether the device has a connected active network, getting the ConnectivityManager from
 * the App singleton so callers need no Context.
 */
package com.fenrator.hhh.pension.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenrator.hhh.pension.network.App;

/**
 * Network state, read through the app context.
 */
public class NetUtils {

    public static boolean isNetWorkConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no active network both end as false rather than throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
