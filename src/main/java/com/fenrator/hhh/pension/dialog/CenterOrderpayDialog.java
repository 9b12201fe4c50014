package com.fenrator.hhh.pension.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;

/**
 * Asked when leaving a pay screen: "确认离开" closes it and calls exit(true); "继续支付" only
 * closes it. The order stays unpaid either way.
 */
public class CenterOrderpayDialog extends Dialog {

    private exitListener listener;

    public CenterOrderpayDialog(Context context, exitListener listener) {
        super(context, R.style.enterDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_center_del);
        ((TextView) findViewById(R.id.msg)).setText("订单未支付，确定离开支付页面吗？");
        ((TextView) findViewById(R.id.cancel)).setText("继续支付");
        ((TextView) findViewById(R.id.enter)).setText("确认离开");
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
