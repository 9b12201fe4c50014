/*
 * Butter Knife binder for XieyiActivity. The constructor looks up title and webView in the given
 * view tree and routes taps on the back view to onViewClicked. unbind reverses all of it, so the
 * activity's views and listener are released.
 */
package com.fenrator.hhh.pension.me.helpcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class XieyiActivity_ViewBinding implements Unbinder {
  private XieyiActivity target;

  private View titlebackView;

  @UiThread
  public XieyiActivity_ViewBinding(XieyiActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieyiActivity_ViewBinding(final XieyiActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // If a view is missing or has the wrong type, these lookups throw instead of leaving the field
    // null.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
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
    XieyiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;

    titlebackView.setOnClickListener(null);
    titlebackView = null;
  }
}
