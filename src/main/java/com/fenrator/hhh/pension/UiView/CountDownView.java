/*
 * Keeps the remaining seconds in left and displays them through show(), which subclasses may
 * override for another format. initTime sets and shows the time, start schedules the first tick
 * one second later, and each tick lowers left by one and reposts itself until zero. Pending ticks
 * are removed on detach, so a countdown stops when the view leaves the window and stays stopped
 * until start is called again.
 */
package com.fenrator.hhh.pension.UiView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Shows the time left as "D天HH:MM:SS" and counts it down once a second after start(). The
 * listener is called once when it reaches zero (at once if the time given is already past).
 */
public class CountDownView extends AppCompatTextView {

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }

    protected long left;
    private OnTimeCompleteListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The new value is shown first, so zero is on screen before the listener runs.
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

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTime(long day, long hour, long min, long sec) {
        // Total seconds, clamped at zero. For example, 1 day 2 hours 3 minutes 4 seconds gives
        // ((1*24+2)*60+3)*60+4 = 93784, which show turns back into "1天02:03:04".
        left = Math.max(0, ((day * 24 + hour) * 60 + min) * 60 + sec);
        show();
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Removing any pending tick first keeps a repeated start from running two countdowns at
        // once.
        removeCallbacks(tick);
        if (left <= 0) {
            if (listener != null) {
                listener.onTimeComplete();
            }
        } else {
            postDelayed(tick, 1000);
        }
    }

    protected void show() {
        setText(String.format(Locale.US, "%d天%02d:%02d:%02d",
                left / 86400, left / 3600 % 24, left / 60 % 60, left % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
