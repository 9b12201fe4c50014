/*
 * Binds FujuDetailActivity's title, other, recyclerView and emptyLayout1 fields to views in its
 * layout, and wires the titleback view to onViewClicked through a debounced listener. Every lookup
 * is required, so a missing or wrongly typed view makes construction throw rather than leave a
 * null field. unbind clears the fields and the listener, and works only once.
 */
package com.fenrator.hhh.pension.home.fuju;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FujuDetailActivity_ViewBinding implements Unbinder {
  private FujuDetailActivity target;

  private View titleBackView;

  @UiThread
  public FujuDetailActivity_ViewBinding(FujuDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FujuDetailActivity_ViewBinding(final FujuDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // other is bound only as a field here; unlike in FujuActivity, it gets no click listener.
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.emptyLayout1 = Utils.findRequiredViewAsType(source, R.id.empty_layout1, "field 'emptyLayout1'", EmptyLayout.class);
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
    FujuDetailActivity target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.other = null;
    // After this, the activity's network callbacks see null views, which is why getData checks
    // recyclerView and emptyLayout1 before using them.
    target.recyclerView = null;
    target.emptyLayout1 = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
