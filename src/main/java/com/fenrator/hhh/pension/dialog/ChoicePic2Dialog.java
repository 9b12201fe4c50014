/*
 * Bottom-anchored, full-width sheet with camera, gallery, preview and cancel buttons; every tap
 * closes it, and the three action buttons map to codes 0, 1 and 2 for the listener.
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

/**
 * Bottom sheet for the avatar: GetPic(0) take a photo, GetPic(1) pick from the gallery,
 * GetPic(2) preview the current one. 取消 just closes.
 */
public class ChoicePic2Dialog extends Dialog implements View.OnClickListener {
    Context context;
    /**
     * Gets the chosen action code; it is not called for cancel.
     */
    GetPicListener listener;

    public ChoicePic2Dialog(Context context, GetPicListener listener) {
        super(context, R.style.enterDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_pic2);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Width is set to the screen width in pixels so the sheet spans the display, and gravity
        // BOTTOM pins it to the lower edge.
        lp.width = ScreenUtil.getScreenWidth(context);
        dialogWindow.setAttributes(lp);
        findViewById(R.id.camera).setOnClickListener(this);
        findViewById(R.id.gallery).setOnClickListener(this);
        findViewById(R.id.preview).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closing comes first for every button; the cancel button matches none of the ids below,
        // so it only closes.
        dismiss();
        if (v.getId() == R.id.camera) listener.GetPic(0);
        else if (v.getId() == R.id.gallery) listener.GetPic(1);
        else if (v.getId() == R.id.preview) listener.GetPic(2);
    }

    public interface GetPicListener {
        void GetPic(int isdel);
    }
}
