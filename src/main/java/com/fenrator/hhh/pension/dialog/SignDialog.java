/*
 * Shows a centred, full-width dialog whose enter button reports true to the exitListener passed in
 * and then closes it. Touching outside the dialog or pressing back cancels it without calling the
 * listener.
 */
package com.fenrator.hhh.pension.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.tools.ScreenUtil;

public class SignDialog extends Dialog  {

    Context context;
   /**
    * Only the listener constructor sets this field; the enter button calls it directly.
    */
   exitListener listener;
    public SignDialog(Context context, exitListener listener) {
        this(context, R.style.enterDialog);
        this.context=context;
        this.listener=listener;
    }

    public SignDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.alpha = 1f;
        lp.gravity = Gravity.CENTER;
        lp.width = ScreenUtil.getScreenWidth(context);
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the dialog is still showing while the
                // listener executes.
                listener.exit(true);
                dismiss();
            }
        });
    }

    /**
     * Callback for the enter button; the code here only ever passes true.
     */
    public interface exitListener{
        void exit(boolean b);
    }
}
