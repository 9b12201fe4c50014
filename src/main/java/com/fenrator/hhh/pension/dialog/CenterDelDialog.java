/*
 * Reusable centred confirm dialog: the constructors store the message and both button labels, and
 * onCreate applies them to the layout. Subclasses pass their own labels through the protected
 * constructor. Only confirm reaches the listener, so exit only ever receives true.
 */
package com.fenrator.hhh.pension.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;

/**
 * Centred confirm dialog showing msg. The confirm button ("确定") closes it and calls exit(true);
 * the cancel button ("取消") only closes it.
 */
public class CenterDelDialog extends Dialog {

    private exitListener listener;
    private String msg;
    private String cancel = "取消";
    private String enter = "确定";

    public CenterDelDialog(Context context, exitListener listener, String msg) {
        super(context, R.style.enterDialog);
        this.listener = listener;
        this.msg = msg;
    }

    /**
     * Chains to the public constructor first, then overrides the default 取消/确定 labels.
     */
    protected CenterDelDialog(Context context, exitListener listener, String msg, String cancel, String enter) {
        this(context, listener, msg);
        this.cancel = cancel;
        this.enter = enter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_center_del);
        ((TextView) findViewById(R.id.msg)).setText(msg);
        ((TextView) findViewById(R.id.cancel)).setText(cancel);
        ((TextView) findViewById(R.id.enter)).setText(enter);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so a listener that opens another screen or dialog
                // does so with this one already closing.
                dismiss();
                listener.exit(true);
            }
        });
    }

    public interface exitListener {
        void exit(boolean exit);
    }
}
