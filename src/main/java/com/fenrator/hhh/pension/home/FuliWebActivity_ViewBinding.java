/*
 * Binds FuliWebActivity's web view and title, and sends back-arrow clicks to its onViewClicked.
 * The two-argument constructor does the lookups; unbind clears the fields and the listener, and
 * throws if called a second time.
 */
package com.fenrator.hhh.pension.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class FuliWebActivity_ViewBinding implements Unbinder {
  private FuliWebActivity target;

  private View titleBackView;

  @UiThread
  public FuliWebActivity_ViewBinding(FuliWebActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuliWebActivity_ViewBinding(final FuliWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuliWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.title = null;

    // Removing the listener drops the reference from the view back to this binding and the
    // activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
