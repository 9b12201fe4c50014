/*
 * Connects ApplySuccessActivity's three text fields to views found under a root view, and routes
 * clicks on the back and enter views to its onViewClicked. The constructor fills the fields and
 * attaches the listeners; unbind reverses both. A second unbind throws because target is already
 * null.
 */
package com.fenrator.hhh.pension.me.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
    private ApplySuccessActivity target;

    /**
     * Kept only so unbind can remove the click listeners attached to these views.
     */
    private View view2131296437;
    private View view2131296792;

    @UiThread
    public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplySuccessActivity_ViewBinding(final ApplySuccessActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout change fails here instead of as a later null.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);

        target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        view2131296792 = view;
        // Both listeners pass on the clicked view, which lets onViewClicked tell back from enter
        // by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enter, "method 'onViewClicked'");
        view2131296437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplySuccessActivity target = this.target;
        // Guards against a double unbind; target is cleared first, so any later call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        target.name = null;

        target.name2 = null;

        view2131296792.setOnClickListener(null);
        view2131296792 = null;
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
    }
}
