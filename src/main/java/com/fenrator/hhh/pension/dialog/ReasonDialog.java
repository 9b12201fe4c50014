/*
 * Bottom sheet that asks why an order is being cancelled and reports the choice through
 * exitListener. The layout and window are set up in onCreate. The confirm button maps the checked
 * radio button to a type code and a reason text, then dismisses.
 */
package com.fenrator.hhh.pension.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.tools.ScreenUtil;

public class ReasonDialog extends Dialog {


    Context context;
    exitListener listener;
    private RadioGroup radio;

    /**
     * Only this constructor stores context and listener, and onCreate relies on both.
     */
    public ReasonDialog(Context context, exitListener listener) {
        this(context, R.style.enterDialog);

        this.context = context;

        this.listener = listener;

    }

    public ReasonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_reason);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1.0f;
        lp.gravity = Gravity.BOTTOM;
        // Fills the full screen width and sits at the bottom of the window.
        lp.width = ScreenUtil.getScreenWidth(context);

        dialogWindow.setAttributes(lp);

        setCancelable(true);

        setCanceledOnTouchOutside(true);
        radio = (RadioGroup) findViewById(R.id.radioGroup);

        findViewById(R.id.cancer).setOnClickListener(v -> {
            int checkedId = radio.getCheckedRadioButtonId();

            // Buttons btn1 to btn3 give codes 1 to 3. With nothing checked,
            // getCheckedRadioButtonId returns -1, so the default branch reports an empty code with
            // the prompt text, and the caller must treat that as no selection.
            switch (checkedId) {
                case R.id.btn1:
                    listener.exit("1","买多了/买错了");
                    break;
                case R.id.btn2:
                    listener.exit("2","计划有变，没时间消费");
                    break;
                case R.id.btn3:
                    listener.exit("3","联系不上商家");
                    break;
                default:
                    listener.exit("","请选择");
                    break;
            }

            dismiss();

        });
    }

    public interface exitListener {
        void exit(String type, String reson);
    }

}
