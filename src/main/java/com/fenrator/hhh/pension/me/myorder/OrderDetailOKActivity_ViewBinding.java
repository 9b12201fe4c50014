/*
 * Wires OrderDetailOKActivity's thirteen view fields to views under a root, and sends clicks on
 * the back view to onViewClicked through a debouncing listener. The constructor does all lookups
 * at once, so every id must exist in the layout with the declared type, or binding throws. unbind
 * clears each field and the listener, and throws if the bindings were already cleared.
 */
package com.fenrator.hhh.pension.me.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderDetailOKActivity_ViewBinding implements Unbinder {
    private OrderDetailOKActivity target;

    /**
     * Held only so unbind can remove the click listener attached to it.
     */
    private View view2131296792;

    @UiThread
    public OrderDetailOKActivity_ViewBinding(OrderDetailOKActivity target) {
        // Searches from the window's decor view, so it must run after the activity's content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailOKActivity_ViewBinding(final OrderDetailOKActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        // The view under this id must be a MaterialRatingBar; a plain RatingBar there would fail
        // the type check.
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);

        target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);

        target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);

        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);

        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);

        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);

        target.code_stye = Utils.findRequiredViewAsType(source, R.id.code_stye, "field 'code_stye'", TextView.class);

        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);

        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);

        target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);

        target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        view2131296792 = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double
        // tap reaches onViewClicked only once.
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
        OrderDetailOKActivity target = this.target;
        // Guards against a second unbind: target is cleared first, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        target.recyclerView = null;

        target.ratingbar = null;

        target.text5 = null;

        target.text6 = null;

        target.total = null;

        target.text1 = null;

        target.text2 = null;

        target.code_stye = null;

        target.text3 = null;

        target.text4 = null;

        target.text7 = null;

        target.text8 = null;

        // Detaching the listener drops its reference to the activity, which it holds through the
        // captured target.
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
    }
}
