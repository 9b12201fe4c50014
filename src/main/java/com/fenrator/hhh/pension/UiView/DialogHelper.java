/*
 * Holds at most one progress dialog in a static field. Showing a new one first dismisses the
 * previous one, and closing does nothing when no dialog is held.
 */
package com.fenrator.hhh.pension.UiView;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared progress dialog for request observers.
 */
public class DialogHelper {

    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context, String message, boolean cancelable) {
        closeProgressDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void closeProgressDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
