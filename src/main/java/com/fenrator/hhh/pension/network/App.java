/*
 * Application subclass that holds process-wide state: a static self reference, the shared network
 * API, a location client and a list of open activities. onCreate must run before the static
 * helpers, since getInstance, AdCache and the api field all read what it sets. Small helpers on
 * the same object cover location, logging, storage folders, version lookup and DES encryption.
 */
package com.fenrator.hhh.pension.network;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fenrator.hhh.pension.responsebean.GetLoginListRsp;
import com.fenrator.hhh.pension.tools.CDUtil;
import com.fenrator.hhh.pension.tools.EncryptUtil;
import com.google.gson.Gson;
import com.mob.MobSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    private static App app;
    public static NetworkApi api;
    public AMapLocationClient mLocationClient = null;
    /**
     * Fallback coordinates, used until a successful fix from startLocationXY overwrites them;
     * cityCode stays null until then.
     */
    public double Latitude = 22.418545;//纬度
    public double Longitude =114.068939;//经度
    public String cityCode;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 将当前的配置（AndroidManifest中的配置）注入到 MultiDex
        //，如果不执行则会提示要 Application extend from MultiDexApplication
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Order matters: app is set first so helpers that call getInstance see it, then the
        // Retrofit API and the location client are built.
        api = RetrofitUtils.createApi();
        mLocationClient = new AMapLocationClient(this);
        MobSDK.init(this);
    }

    /**
     * Replaces the shared API, so code that reads App.api afterwards gets the new instance;
     * references copied earlier keep the old one.
     */
    public static void createNerApi() {
        api = RetrofitUtils.createApi();
    }

    public static File AdCache() {
        File cacheDir;
        // The same relative path is used in both branches: under the external storage root when
        // mounted, or else nested inside the app's internal cache folder.
        String cacheDirPath = File.separator + "Android" + File.separator + "data" + File.separator + app.getPackageName() + File.separator + "cache";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), cacheDirPath);
        } else {
            cacheDir = new File(app.getCacheDir(), cacheDirPath);
        }
        // The folder is created on first use, and later calls return the existing folder.
        if (!cacheDir.exists())
            cacheDir.mkdirs();
        return cacheDir;
    }

    public static App getInstance() {
        return app;
    }

    //获取本地用户信息
    public GetLoginListRsp getuserLogin() {
        // Returns whatever CDUtil stored under the "LoginDate" key, cast to the login response;
        // Base2Observer deletes that key on a forced logout.
        return (GetLoginListRsp) CDUtil.readObject("LoginDate");
    }

    /**
     * 以CD作为标签输出调试日志
     */
    public static void logShow(String signin) {
        Log.d("CD",  signin);
    }

    /**
     * 以CD作为标签输出对象的JSON日志
     */
    public static void logShowObj(Object o) {
        Log.d("CD", new Gson().toJson(o));
    }

    /**
     * Holds the activities registered through addActis. removeActis finishes each one and then
     * empties the list, so a second call does nothing.
     */
    List<Activity> activities = new ArrayList<Activity>();

    public void addActis(Activity activity) {
        activities.add(activity);
    }

    public void removeActis() {
        for (int i = 0; i < activities.size(); i++) {
            activities.get(i).finish();
        }
        activities.clear();
    }

    public int getVersion() {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            logShow("获取应用版本失败" + e);
        }
        // Returns 0 when the package lookup throws.
        return versionCode;
    }

    /**
     * 对外存储目录
     */
    public File ImageDownload() {
        // The folder sits directly under the external storage root and is created if absent.
        File imageDownload = new File(Environment.getExternalStorageDirectory(), "小夏");
        if (!imageDownload.exists())
            imageDownload.mkdirs();
        return imageDownload;
    }

    /*Des 加密*/
    public String putDesEncry(String jsonStr) {
        // Any exception from EncryptUtil is printed and null is returned instead, so callers must
        // handle null.
        try {
            String strEncrypt = EncryptUtil.DesEncrypt(jsonStr, "YOUR_DES_KEY");
            return strEncrypt;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Installs one-shot high-accuracy options and a listener, then starts a request. The fix
     * arrives later through the listener, so Latitude and Longitude may still hold their old
     * values when this returns.
     */
    public void   startLocationXY(){
        mLocationClient.setLocationOption(getDefaultOption());
        mLocationClient.setLocationListener(new AMapLocationListener(){
            @Override
            public void onLocationChanged(AMapLocation location) {
                if(location != null){
                    // Error code 0 marks a valid fix. Any other code is only logged, and the
                    // previous coordinates stay in place.
                    if (location.getErrorCode() == 0) {
                        Latitude = location.getLatitude();
                        Longitude = location.getLongitude();
                        cityCode = location.getCityCode();
                        Log.e("CD","location ="+location.getLatitude()+"=="+location.getLongitude()+"=="+cityCode);
                    }else {
                        Log.e("CD","location Error, ErrCode:"+ location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                    }
                }
            }
        });

        mLocationClient.startLocation();
    }





    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setOnceLocation(true);//只定位一次
        return mOption;
    }
}
