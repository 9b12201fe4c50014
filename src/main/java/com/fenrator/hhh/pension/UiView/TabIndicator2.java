package com.fenrator.hhh.pension.UiView;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * A TabIndicator with no pager: a tap selects the tab and calls the listener.
 */
public class TabIndicator2 extends TabIndicator {

    public TabIndicator2(Context context) {
        this(context, null);
    }

    public TabIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Number of tabs across the width. */
    public void setmCount(int count) {
        mCount = count;
        requestLayout();
    }

    public void setTabData(List<String> titles, TabClickListener listener) {
        addTabs(titles, listener);
    }
}
