package com.fenrator.hhh.pension.dialog;

import android.content.Context;

/**
 * Confirms deleting the checked cart goods: "删除" closes it and calls exit(true); "取消" only
 * closes it.
 */
public class CenterdeletDialog extends CenterDelDialog {

    public CenterdeletDialog(Context context, exitListener listener) {
        super(context, listener, "确定删除所选商品吗？", "取消", "删除");
    }
}
