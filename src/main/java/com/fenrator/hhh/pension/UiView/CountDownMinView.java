package com.fenrator.hhh.pension.UiView;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Shows the time left as "MM:SS" (minutes include any hours) and counts it down as CountDownView
 * does.
 */
public class CountDownMinView extends CountDownView {

    public CountDownMinView(Context context) {
        super(context);
    }

    public CountDownMinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hours, minutes and seconds left. */
    public void initTime(int hour, long min, long sec) {
        initTime(0, hour, min, sec);
    }

    @Override
    protected void show() {
        setText(String.format(Locale.US, "%02d:%02d", left / 60, left % 60));
    }
}
