/*
 * Connects RegistActivity's annotated fields to views in its layout. It sends clicks on five views
 * (send-code, back, submit, default invitation code, agreement) to the activity's single
 * onViewClicked, which dispatches by view id. Each clickable view is kept in a field so that
 * unbind can detach its listener. The constructor must run after the content view exists, and
 * unbind may run only once.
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

public class RegistActivity_ViewBinding implements Unbinder {
    private RegistActivity target;

    /**
     * Holds the five clickable views, whose listeners unbind removes.
     */
    private View view2131296384;
    private View view2131296792;
    private View view2131296437;
    private View view2131296588;
    private View view2131296871;

    @UiThread
    public RegistActivity_ViewBinding(RegistActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistActivity_ViewBinding(final RegistActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // checktext is needed both as a field and as a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.checktext, "field 'checktext' and method 'onViewClicked'");
        target.checktext = Utils.castView(view, R.id.checktext, "field 'checktext'", TextView.class);
        view2131296384 = view;
        // Rapid repeat clicks are ignored until the main thread's next pass, so one tap makes one
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A missing view, or one of another class, makes the lookup throw with the quoted field
        // name in its message.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", EditText.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", EditText.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", EditText.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", EditText.class);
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
        // moren and xieyi, like titleback and enter, are click targets only and are not stored as
        // activity fields.
        view = Utils.findRequiredView(source, R.id.moren, "method 'onViewClicked'");
        view2131296588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi, "method 'onViewClicked'");
        view2131296871 = view;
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
        RegistActivity target = this.target;
        // Throws on a second call, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so they no longer point into the layout.
        target.title = null;
        target.checktext = null;
        target.text = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;

        // Detaching each listener removes its reference back to the activity.
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296588.setOnClickListener(null);
        view2131296588 = null;
        view2131296871.setOnClickListener(null);
        view2131296871 = null;
    }
}
