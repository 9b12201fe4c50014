/*
 * Butter Knife binding for the cloud web page activity: it stores the web view and title in the
 * activity's fields. A debounced listener makes the back view call the activity's no-argument
 * onViewClicked. unbind clears those fields and the listener, and throws if it is called twice.
 */
package com.fenrator.hhh.pension.home.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class CloudWe2bActivity_ViewBinding implements Unbinder {
  private CloudWe2bActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View view2131296792;

  @UiThread
  public CloudWe2bActivity_ViewBinding(CloudWe2bActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudWe2bActivity_ViewBinding(final CloudWe2bActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; this is the only clickable view bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudWe2bActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.title = null;

    view2131296792.setOnClickListener(null);
    view2131296792 = null;
  }
}
