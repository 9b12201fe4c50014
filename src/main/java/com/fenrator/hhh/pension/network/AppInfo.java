package com.fenrator.hhh.pension.network;

import android.graphics.drawable.Drawable;

/**
 * An installed map app as NativeDialog lists it: icon, label and package name.
 */
public class AppInfo {
    private Drawable appIcon;
    private String appName;
    private String packageName;

    public AppInfo(Drawable appIcon, String appName, String packageName) {
        this.appIcon = appIcon;
        this.appName = appName;
        this.packageName = packageName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
