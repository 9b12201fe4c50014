// Stand-in for com.mob.MobSDK (MobTech SDK behind ShareSDK, not served): init only keeps the context.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
