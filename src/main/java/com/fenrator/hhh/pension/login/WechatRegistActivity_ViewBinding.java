/*
 * Connects WechatRegistActivity to its layout. The constructor finds each required view under a
 * root view and stores it in the activity's fields. It also attaches click listeners to checktext,
 * titleback, enter and moren, and each listener forwards to the activity's onViewClicked. The view
 * fields here keep the clicked views so that unbind can detach those listeners later. After
 * unbind, both the activity's view fields and this binder's references are null.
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

public class WechatRegistActivity_ViewBinding implements Unbinder {
  private WechatRegistActivity target;

  private View view2131296792;

  private View view2131296588;

  private View view2131296437;

  private View view2131296384;

  @UiThread
  public WechatRegistActivity_ViewBinding(WechatRegistActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatRegistActivity_ViewBinding(final WechatRegistActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // checktext is looked up once and serves both as the bound field and as a click source.
    view = Utils.findRequiredView(source, R.id.checktext, "field 'checktext' and method 'onViewClicked'");
    target.checktext = Utils.castView(view, R.id.checktext, "field 'checktext'", TextView.class);
    view2131296384 = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession before passing
    // the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", EditText.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.moren, "method 'onViewClicked'");
    view2131296588 = view;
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
    WechatRegistActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.checktext = null;
    target.text = null;
    target.text1 = null;
    target.text2 = null;

    // Detaching the listeners drops the views' references to the activity, whose click handlers
    // they call.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}
