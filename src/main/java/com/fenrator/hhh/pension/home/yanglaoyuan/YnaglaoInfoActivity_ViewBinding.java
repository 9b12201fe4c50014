/*
 * Wires YnaglaoInfoActivity's title, three text views, carousel and back handler to its layout.
 * The constructor looks up five required views and installs a click listener that forwards to
 * onViewClicked. unbind nulls each bound field and removes the listener. A second unbind is
 * rejected.
 */
package com.fenrator.hhh.pension.home.yanglaoyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.jude.rollviewpager.RollPagerView;

public class YnaglaoInfoActivity_ViewBinding implements Unbinder {
    private YnaglaoInfoActivity target;

    private View view2131296792;

    @UiThread
    public YnaglaoInfoActivity_ViewBinding(YnaglaoInfoActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YnaglaoInfoActivity_ViewBinding(final YnaglaoInfoActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        // The quoted string names the field in the error raised when roll_view_pager is missing or
        // is not a RollPagerView.
        target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        view2131296792 = view;
        // DebouncingOnClickListener skips a click that arrives while an earlier one is still
        // pending, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YnaglaoInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later call hits the guard above.
        this.target = null;

        target.title = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.rollViewPager = null;

        // Detaches the forwarding listener so the back view stops calling into the activity.
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
    }
}
