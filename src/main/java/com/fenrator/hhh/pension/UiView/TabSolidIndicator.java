package com.fenrator.hhh.pension.UiView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TabIndicator whose selected tab sits on a filled block in the theme colour.
 */
public class TabSolidIndicator extends TabIndicator {

    public TabSolidIndicator(Context context) {
        this(context, null);
    }

    public TabSolidIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        solid = true;
    }
}
