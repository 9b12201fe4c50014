/*
 * Binds the views and click handlers of FuliWeb2Activity, following the ButterKnife binding
 * pattern. The constructor looks up each required view in the given root, stores it in the
 * activity's fields, and routes clicks on other, titleback and enter to onViewClicked. unbind
 * reverses all of this and may run only once.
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
import com.fenrator.hhh.pension.UiView.CountDownView;

public class FuliWeb2Activity_ViewBinding implements Unbinder {
  private FuliWeb2Activity target;

  /**
   * Kept only so unbind can detach the click listeners set here.
   */
  private View otherView;
  private View titleBackView;
  private View enterView;

  @UiThread
  public FuliWeb2Activity_ViewBinding(FuliWeb2Activity target) {
    // With no root given, it searches the activity's whole decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuliWeb2Activity_ViewBinding(final FuliWeb2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type,
    // naming the field in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    otherView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens only one share dialog or one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countdown_time = Utils.findRequiredViewAsType(source, R.id.countdown_time, "field 'countdown_time'", CountDownView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter, "method 'onViewClicked'");
    enterView = view;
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
    FuliWeb2Activity target = this.target;
    // Because target is cleared just below, a second call to unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.title = null;
    target.other = null;
    target.countdown_time = null;

    // Removing the listeners drops the references the views hold, through the anonymous classes,
    // to this binding and the activity.
    otherView.setOnClickListener(null);
    otherView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
