/*
 * Centred yes/no dialog where one click handler serves both buttons, closing the dialog and
 * reporting which one was pressed.
 */
package com.fenrator.hhh.pension.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenrator.hhh.pension.R;

/**
 * Centered logout confirm. Reports exit(true) on 确定 and exit(false) on 取消, then closes.
 */
public class CenterDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the answer; it is called for both buttons.
     */
    exitListener listener;

    public CenterDialog(Context context, exitListener listener) {
        super(context, R.style.enterDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_center);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.enter).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // true only for the enter button; cancel, or any other view routed here, yields false.
        listener.exit(v.getId() == R.id.enter);
    }

    public interface exitListener {
        void exit(boolean isexit);
    }
}
