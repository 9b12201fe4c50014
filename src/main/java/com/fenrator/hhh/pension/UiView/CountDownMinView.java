package com.fenrator.hhh.pension.UiView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Shows the time left as "MM:SS" (minutes include any hours) and counts it down once a second
 * after start(). The listener is called once when it reaches zero (at once if nothing is left).
 */
public class CountDownMinView extends AppCompatTextView {

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }

    private long left;
    private OnTimeCompleteListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            show();
            if (left <= 0) {
                if (listener != null) {
                    listener.onTimeComplete();
                }
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownMinView(Context context) {
        super(context);
    }

    public CountDownMinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hours, minutes and seconds left. */
    public void initTime(int hour, long min, long sec) {
        left = Math.max(0, (hour * 60L + min) * 60 + sec);
        show();
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.listener = listener;
    }

    public void start() {
        removeCallbacks(tick);
        if (left <= 0) {
            if (listener != null) {
                listener.onTimeComplete();
            }
        } else {
            postDelayed(tick, 1000);
        }
    }

    private void show() {
        setText(String.format(Locale.US, "%02d:%02d", left / 60, left % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
