/*
 * Binds ScanOrderPayActivity's annotated fields to views in the layout and routes clicks on enter
 * and titleback to onViewClicked through debouncing listeners. The one-argument constructor binds
 * against the activity's decor view. unbind may run once only, nulling every bound field and
 * detaching both listeners.
 */
package com.fenrator.hhh.pension.home.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class ScanOrderPayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private ScanOrderPayActivity target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View view7f0900b5;
    private View view7f090218;

    @UiThread
    public ScanOrderPayActivity_ViewBinding(ScanOrderPayActivity target) {
        // The findRequired calls throw when an id is absent, so the activity's content view must
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanOrderPayActivity_ViewBinding(final ScanOrderPayActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        // enter is both a field and a click target, so it is looked up once, cast, and reused for
        // the listener.
        view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onViewClicked'");
        target.enter = Utils.castView(view, R.id.enter, "field 'enter'", TextView.class);
        view7f0900b5 = view;
        // The debouncing listener ignores clicks that arrive before a previous click has settled,
        // which limits repeated payment requests from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.paytotal = Utils.findRequiredViewAsType(source, R.id.paytotal, "field 'paytotal'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.fudo = Utils.findRequiredViewAsType(source, R.id.fudo, "field 'fudo'", TextView.class);
        target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
        target.needpay = Utils.findRequiredViewAsType(source, R.id.needpay, "field 'needpay'", TextView.class);
        // titleback has no field in the activity, only the click binding.
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        view7f090218 = view;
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
        ScanOrderPayActivity target = this.target;
        // Guards against double unbinding, which would otherwise fail on the already nulled view
        // references.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.radioGroup = null;
        target.enter = null;
        target.paytotal = null;
        target.money = null;
        target.fudo = null;
        target.yue = null;
        target.needpay = null;

        // Listeners are removed before the references are dropped so the views no longer call back
        // into the activity.
        view7f0900b5.setOnClickListener(null);
        view7f0900b5 = null;
        view7f090218.setOnClickListener(null);
        view7f090218 = null;
    }
}
