/*
 * Connects EnterOrderActivity's @BindView fields and its onViewClicked handler to views in a
 * layout, and later undoes that connection. The constructor looks up each required view by id,
 * assigns it to the matching field, and gives titleback, cut, add and order a click listener that
 * forwards to target.onViewClicked. unbind clears every field and listener and may run only once
 * per binding.
 */
package com.fenrator.hhh.pension.home.food;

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

public class EnterOrderActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can null the activity's fields; unbind sets it to null, which marks the
     * binding as cleared.
     */
    private EnterOrderActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners; the constructor
     * assigns titleback, cut, add and order to these four fields in that order.
     */
    private View view2131296792;
    private View view2131296409;
    private View view2131296328;
    private View view2131296616;

    @UiThread
    public EnterOrderActivity_ViewBinding(EnterOrderActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterOrderActivity_ViewBinding(final EnterOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field if the id is absent or the
        // view has another type, so the layout must supply every id bound here.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.text_num = Utils.findRequiredViewAsType(source, R.id.num, "field 'text_num'", TextView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
        target.fanxian = Utils.findRequiredViewAsType(source, R.id.fanxian, "field 'fanxian'", TextView.class);
        target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
        target.img_layout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'img_layout'", LinearLayout.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.text_layout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'text_layout'", LinearLayout.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
        target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
        target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The description string appears in the error if the view is missing; the same lookup,
        // store and listener steps repeat for cut, add and order.
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        view2131296792 = view;
        // DebouncingOnClickListener runs doClick only while no other debounced click is pending,
        // so near-simultaneous taps on any of these buttons reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cut, "method 'onViewClicked'");
        view2131296409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
        view2131296328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.order, "method 'onViewClicked'");
        view2131296616 = view;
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
        EnterOrderActivity target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views; any later use of them
        // in the activity would find null.
        target.title = null;
        target.text_num = null;
        target.shopname = null;
        target.text4 = null;
        target.fanxian = null;
        target.text6 = null;
        target.img_layout = null;
        target.text1 = null;
        target.text2 = null;
        target.text_layout = null;
        target.one = null;
        target.text5 = null;
        target.agree = null;
        target.text7 = null;
        target.recyclerview = null;

        // Removing each listener breaks the link from the view back to target that the anonymous
        // listener held.
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
        view2131296409.setOnClickListener(null);
        view2131296409 = null;
        view2131296328.setOnClickListener(null);
        view2131296328 = null;
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
    }
}
