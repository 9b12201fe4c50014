// Stand-in for cn.bingoogolapple.baseadapter.BGABaseAdapterUtil (BGABaseAdapter library, not served).
// getApp gives the running Application, read from the framework's ActivityThread.
package cn.bingoogolapple.baseadapter;

import android.app.Application;

public class BGABaseAdapterUtil {

    private static Application sApp;

    public static Application getApp() {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no running Application", e);
            }
        }
        return sApp;
    }
}
