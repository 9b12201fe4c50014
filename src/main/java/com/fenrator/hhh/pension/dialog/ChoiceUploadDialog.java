/*
 * Full-width bottom sheet offering a video or picture upload; each button closes it, and the video
 * and picture buttons report codes 0 and 1.
 */
package com.fenrator.hhh.pension.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.tools.ScreenUtil;

/**
 * Bottom sheet choosing what to upload: GetPic(0) for a video, GetPic(1) for pictures.
 */
public class ChoiceUploadDialog extends Dialog implements View.OnClickListener {

    public interface GetPicListener {
        void GetPic(int type);
    }

    /**
     * Set once in the constructor and never replaced.
     */
    private final GetPicListener listener;

    public ChoiceUploadDialog(Context context, GetPicListener listener) {
        super(context, R.style.shareDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_upload);
        // The window attributes are changed after setContentView and written back with
        // setAttributes so the gravity and width take effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtil.getScreenWidth(getContext());
        getWindow().setAttributes(lp);
        // Tapping outside the sheet also closes it, without any callback.
        setCanceledOnTouchOutside(true);
        findViewById(R.id.video).setOnClickListener(this);
        findViewById(R.id.pic).setOnClickListener(this);
        // The close button's id is cancer; its clicks reach onClick, match neither branch, and so
        // only dismiss.
        findViewById(R.id.cancer).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.video) {
            listener.GetPic(0);
        } else if (v.getId() == R.id.pic) {
            listener.GetPic(1);
        }
    }
}
