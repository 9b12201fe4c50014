// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK; needs a device's GPS and
// AMap's servers). startLocation always reports a failed fix (error 12, no location permission/GPS) on
// the main thread, so the app keeps its default coordinates.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocationListener target = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onLocationChanged(new AMapLocation(12, "stand-in: no location permission or GPS"));
                }
            }
        });
    }
}
