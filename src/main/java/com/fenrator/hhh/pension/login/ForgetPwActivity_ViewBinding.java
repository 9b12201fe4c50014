/*
 * Connects ForgetPwActivity's annotated fields to views in its layout. It also sends clicks on the
 * send-code, back and submit views to the activity's onViewClicked, which tells them apart by view
 * id. Construct it only after the content view is set, because every lookup is required. unbind
 * reverses all of this and may run only once.
 */
package com.fenrator.hhh.pension.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class ForgetPwActivity_ViewBinding implements Unbinder {
    private ForgetPwActivity target;

    /**
     * Kept so that unbind can remove the click listeners set here.
     */
    private View view2131296384;
    private View view2131296792;
    private View view2131296437;

    @UiThread
    public ForgetPwActivity_ViewBinding(ForgetPwActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwActivity_ViewBinding(final ForgetPwActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", EditText.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", EditText.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", EditText.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", EditText.class);
        // checktext is both a field and a click target, so it is found once, cast, stored, and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.checktext, "field 'checktext' and method 'onViewClicked'");
        target.checktext = Utils.castView(view, R.id.checktext, "field 'checktext'", TextView.class);
        view2131296384 = view;
        // The debouncing listener ignores further clicks until the main thread's next pass, so a
        // quick double tap fires one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // titleback and enter are only click targets and are not stored as activity fields.
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        view2131296792 = view;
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
        ForgetPwActivity target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.checktext = null;

        // Removing the listeners drops the references they hold to the activity.
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
    }
}
