package com.fenrator.hhh.pension.dialog;

import android.content.Context;

/**
 * Asked when leaving a pay screen: "确认离开" closes it and calls exit(true); "继续支付" only
 * closes it. The order stays unpaid either way.
 */
public class CenterOrderpayDialog extends CenterDelDialog {

    public CenterOrderpayDialog(Context context, exitListener listener) {
        super(context, listener, "订单未支付，确定离开支付页面吗？", "继续支付", "确认离开");
    }
}
