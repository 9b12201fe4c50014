package com.fenrator.hhh.pension.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * A plain short toast; the caller shows it.
 */
public class RxToast {

    public static Toast normal(Context context, String msg) {
        return Toast.makeText(context, msg, Toast.LENGTH_SHORT);
    }
}
