package com.fenrator.hhh.pension.UiView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A pager-bound TabIndicator showing mCount tabs across the width; further tabs scroll into view
 * as they are selected.
 */
public class TabIndicator3 extends TabIndicator {

    public TabIndicator3(Context context) {
        this(context, null);
    }

    public TabIndicator3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Number of tabs across the width. */
    public void setmCount(int count) {
        mCount = count;
        requestLayout();
    }
}
