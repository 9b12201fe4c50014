/*
 * Wires YanglaoActivity's annotated fields and back handler to its layout. The constructor looks
 * up each required view and installs a click listener that forwards to onViewClicked. unbind
 * undoes each of those assignments in turn.
 */
package com.fenrator.hhh.pension.home.yanglaoyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class YanglaoActivity_ViewBinding implements Unbinder {
    private YanglaoActivity target;

    private View view2131296792;

    @UiThread
    public YanglaoActivity_ViewBinding(YanglaoActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YanglaoActivity_ViewBinding(final YanglaoActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view makes the lookup throw, so binding fails at once instead
        // of leaving a null field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        // Kept so unbind can detach the click listener later.
        view2131296792 = view;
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
        YanglaoActivity target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;

        view2131296792.setOnClickListener(null);
        view2131296792 = null;
    }
}
