/*
 * Connects PicDetailActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view under the given source view, assigns five fields, and routes five
 * clickable views to onViewClicked. unbind reverses this by nulling the activity's fields and
 * removing the listeners. The view fields keep the clickable views only so those listeners can be
 * removed later.
 */
package com.fenrator.hhh.pension.me.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class PicDetailActivity_ViewBinding implements Unbinder {
    private PicDetailActivity target;

    private View view2131296413;
    private View view2131296617;
    private View view2131296792;
    private View view2131296843;
    private View view2131296886;

    @UiThread
    public PicDetailActivity_ViewBinding(PicDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicDetailActivity_ViewBinding(final PicDetailActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // other is both a field and a click source, so it is found once, cast for the field and
        // stored for unbind.
        view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
        target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
        view2131296617 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.up_layout, "field 'up_layout' and method 'onViewClicked'");
        target.up_layout = Utils.castView(view, R.id.up_layout, "field 'up_layout'", LinearLayout.class);
        view2131296843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // del_layout and recyclerView have no click handler and are only assigned.
        target.del_layout = Utils.findRequiredViewAsType(source, R.id.del_layout, "field 'del_layout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // titleback, del and zhuanyi are not fields of the activity; only their listeners are set,
        // and the views are kept for unbind.
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        view2131296792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.del, "method 'onViewClicked'");
        view2131296413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuanyi, "method 'onViewClicked'");
        view2131296886 = view;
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
        PicDetailActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

        target.title = null;
        target.other = null;
        target.up_layout = null;
        target.del_layout = null;
        target.recyclerView = null;

        // Removing the listeners stops these views from keeping a reference to the activity.
        view2131296617.setOnClickListener(null);
        view2131296617 = null;
        view2131296843.setOnClickListener(null);
        view2131296843 = null;
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
        view2131296886.setOnClickListener(null);
        view2131296886 = null;
    }
}
