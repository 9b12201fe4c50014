/*
 * Connects LoginActivity to its layout. The constructor copies the title, phone and password views
 * into the activity's fields and routes clicks on five views to onViewClicked through one shared
 * listener. unbind reverses this by clearing the fields and removing the listeners; it may run
 * once, and a second call throws.
 */
package com.fenrator.hhh.pension;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewTitleback;
    private View viewEnter;
    private View viewRegist;
    private View viewForget;
    private View viewWechat;

    /**
     * Binds against the activity's decor view, so each id is looked up in the whole window.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        // One listener serves all five views, so the view passed in decides the action in
        // onViewClicked; DebouncingOnClickListener drops a second click that arrives right after
        // the first.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        // Each clickable view is kept so unbind can take its listener off again.
        viewTitleback = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.enter, "method 'onViewClicked'");
        viewEnter = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.regist, "method 'onViewClicked'");
        viewRegist = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.forget, "method 'onViewClicked'");
        viewForget = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.wechat, "method 'onViewClicked'");
        viewWechat = view;
        view.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.phone = null;
        target.password = null;

        viewTitleback.setOnClickListener(null);
        viewTitleback = null;
        viewEnter.setOnClickListener(null);
        viewEnter = null;
        viewRegist.setOnClickListener(null);
        viewRegist = null;
        viewForget.setOnClickListener(null);
        viewForget = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
    }
}
