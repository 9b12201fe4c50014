/*
 * Wires YanglaozhaoActivity's title, its two grids and its back handler to the layout. The
 * constructor looks up three required views and installs a click listener that forwards to
 * onViewClicked. unbind clears all of these and detaches the listener.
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

public class YanglaozhaoActivity_ViewBinding implements Unbinder {
    private YanglaozhaoActivity target;

    private View view2131296792;

    @UiThread
    public YanglaozhaoActivity_ViewBinding(YanglaozhaoActivity target) {
        // Uses the activity's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YanglaozhaoActivity_ViewBinding(final YanglaozhaoActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // recyclerView2 is required too, so a layout without it fails right here instead of later
        // in onCreate.
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        // Remembered so unbind can clear its listener.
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
        YanglaozhaoActivity target = this.target;
        // Blocks a repeated unbind, because target has already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        // Nulling the fields means the activity no longer holds these views after unbind.
        target.recyclerView2 = null;

        view2131296792.setOnClickListener(null);
        view2131296792 = null;
    }
}
