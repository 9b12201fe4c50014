/*
 * Builds its content in code: a centred vertical box with a spinner above a grey message.
 * setEmptyStatus picks the message and spinner from the status number and shows the layout; hide
 * removes it again. The click listener reads status at tap time, so a tap while loading does
 * nothing.
 */
package com.fenrator.hhh.pension.UiView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * State view shown in place of a list: 1 loading, 2 load error, 3 no data. A tap in states 2 and 3
 * calls the retry listener. Hidden until the first setEmptyStatus.
 */
public class EmptyLayout extends FrameLayout {

    public interface OnRetryListener {
        void onRetry();
    }

    private final ProgressBar progressBar;
    private final TextView textView;
    private int status;
    private OnRetryListener retryListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background set from XML is kept; only a view without one gets white, so the list
        // behind it is covered.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        box.addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(0xFF999999);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        box.addView(textView);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((status == 2 || status == 3) && retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
        // status starts at 0, so taps do nothing until a status is set.
        setVisibility(GONE);
    }

    /** 1 loading, 2 error, 3 empty; shows the layout. */
    public void setEmptyStatus(int status) {
        this.status = status;
        setVisibility(VISIBLE);
        progressBar.setVisibility(status == 1 ? VISIBLE : GONE);
        if (status == 1) {
            textView.setText("加载中...");
        } else if (status == 2) {
            textView.setText("加载失败，点击重试");
        } else {
            textView.setText("暂无数据");
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }
}
