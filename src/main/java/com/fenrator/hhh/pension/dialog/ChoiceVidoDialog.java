/*
 * Bottom sheet for adding a video, sized to the full screen width at the lower edge, where one
 * shared click listener handles all three buttons and turns the tap into a code for
 * GetPicListener.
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
 * Bottom sheet for adding a video: "录制视频" reports 0, "从相册选择" reports 1, "取消" only closes.
 */
public class ChoiceVidoDialog extends Dialog {

    private Context context;
    private GetPicListener listener;

    public ChoiceVidoDialog(Context context, GetPicListener listener) {
        super(context, R.style.enterDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_vido);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Full screen width plus bottom gravity make the sheet span the lower edge of the display.
        lp.width = ScreenUtil.getScreenWidth(context);
        getWindow().setAttributes(lp);
        // Any id other than cancel counts as a choice, and only record gives 0, so every other
        // non-cancel view gives 1.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (v.getId() != R.id.cancel) {
                    listener.GetPic(v.getId() == R.id.record ? 0 : 1);
                }
            }
        };
        findViewById(R.id.record).setOnClickListener(click);
        findViewById(R.id.gallery).setOnClickListener(click);
        findViewById(R.id.cancel).setOnClickListener(click);
    }

    public interface GetPicListener {
        void GetPic(int position);
    }
}
