package com.fenrator.hhh.pension.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;

/**
 * Confirms deleting the checked cart goods: "删除" closes it and calls exit(true); "取消" only
 * closes it.
 */
public class CenterdeletDialog extends Dialog {

    private exitListener listener;

    public CenterdeletDialog(Context context, exitListener listener) {
        super(context, R.style.enterDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_center_del);
        ((TextView) findViewById(R.id.msg)).setText("确定删除所选商品吗？");
        ((TextView) findViewById(R.id.cancel)).setText("取消");
        ((TextView) findViewById(R.id.enter)).setText("删除");
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.exit(true);
            }
        });
    }

    public interface exitListener {
        void exit(boolean exit);
    }
}
