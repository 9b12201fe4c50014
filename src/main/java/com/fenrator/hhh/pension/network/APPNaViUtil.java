/*
 * getMapApps probes the two known packages, and each start method builds that app's URI scheme and
 * aims the intent at its package with setPackage. The Baidu app link and the Baidu web URL share
 * point(), which formats each end as latitude, longitude and an encoded name. Gaode's link carries
 * only the destination, so that app routes from the device's own position.
 */
package com.fenrator.hhh.pension.network;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the installed map apps NativeDialog knows (Baidu, Gaode) and builds their navigation
 * intents, or the Baidu web route URL when none is installed.
 */
public class APPNaViUtil {
    public static final String BAIDU = "com.baidu.BaiduMap";
    public static final String GAODE = "com.autonavi.minimap";

    public static List<AppInfo> getMapApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        // The array order fixes the list order: Baidu before Gaode.
        for (String pkg : new String[]{BAIDU, GAODE}) {
            try {
                // A missing package throws NameNotFoundException, which is skipped, so an empty
                // result means neither app is installed.
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                apps.add(new AppInfo(pm.getApplicationIcon(info), pm.getApplicationLabel(info).toString(), pkg));
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return apps;
    }

    /**
     * Baidu route from now to end, driving; coordinates given as GCJ-02.
     */
    public static void startNative_Baidu(Context context, Location now, Location end) {
        String uri = "baidumap://map/direction?origin=" + point(now, "我的位置")
                + "&destination=" + point(end, "终点")
                + "&mode=driving&coord_type=gcj02&src=" + context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(BAIDU);
        context.startActivity(intent);
    }

    /**
     * Gaode navigation from the current position to end.
     */
    public static void startNative_Gaode(Context context, Location end) {
        // A null or empty name falls back to 终点, and lat and lon are the doubles' plain string
        // forms.
        String uri = "androidamap://navi?sourceApplication=" + context.getPackageName()
                + "&poiname=" + Uri.encode(TextUtils.isEmpty(end.getName()) ? "终点" : end.getName())
                + "&lat=" + end.getLatitude() + "&lon=" + end.getLongitude() + "&dev=0&style=2";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(GAODE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }

    /**
     * Same route query as the app link, but with output=html and a fixed src so it can open as a
     * web page.
     */
    public static String getWebUrl_Baidu(Location now, Location end) {
        return "http://api.map.baidu.com/direction?origin=" + point(now, "我的位置")
                + "&destination=" + point(end, "终点")
                + "&mode=driving&coord_type=gcj02&output=html&src=pension";
    }

    private static String point(Location loc, String defName) {
        String name = TextUtils.isEmpty(loc.getName()) ? defName : loc.getName();
        // For example, Location(30.5, 114.3, null) with defName 终点 gives "latlng:30.5,114.3|name:"
        // followed by the percent-encoded 终点.
        return "latlng:" + loc.getLatitude() + "," + loc.getLongitude() + "|name:" + Uri.encode(name);
    }
}
