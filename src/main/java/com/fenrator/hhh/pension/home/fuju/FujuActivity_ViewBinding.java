/*
 * Connects FujuActivity's annotated fields and click handlers to views in its layout, and undoes
 * that on unbind. The constructor finds each required view under the source root, stores it on the
 * activity, and attaches debounced click listeners that call the activity's other and
 * onViewClicked methods. The clickable views are kept in fields so that unbind can detach their
 * listeners. unbind clears everything once and throws if called again.
 */
package com.fenrator.hhh.pension.home.fuju;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class FujuActivity_ViewBinding implements Unbinder {
  private FujuActivity target;

  private View otherView;

  private View titleBackView;

  @UiThread
  public FujuActivity_ViewBinding(FujuActivity target) {
    // When only the activity is given, the window's decor view is the search root, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FujuActivity_ViewBinding(final FujuActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The other view is both a bound field and a click target, so it is found once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'other'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FujuActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.other = null;
    target.recyclerview = null;
    target.recyclerview2 = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    otherView.setOnClickListener(null);
    otherView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
