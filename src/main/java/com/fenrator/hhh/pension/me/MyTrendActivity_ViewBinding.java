/*
 * Connects MyTrendActivity's title, recyclerView and emptyLayout1 fields to views under the given
 * root and routes taps on the back view to onViewClicked. The one-argument constructor searches
 * the window's decor view, so it must run after the activity's content view is set. unbind may run
 * once only; it nulls the fields and removes the listener.
 */
package com.fenrator.hhh.pension.me;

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

/**
 * Written by hand in ButterKnife's generated form: binds MyTrendActivity's fields and its back
 * button to onViewClicked.
 */
public class MyTrendActivity_ViewBinding implements Unbinder {
  private MyTrendActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View view2131230000;

  @UiThread
  public MyTrendActivity_ViewBinding(MyTrendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTrendActivity_ViewBinding(final MyTrendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.emptyLayout1 = Utils.findRequiredViewAsType(source, R.id.empty_layout1, "field 'emptyLayout1'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    view2131230000 = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still being
    // handled, so a fast double tap reaches onViewClicked once.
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
    MyTrendActivity target = this.target;
    // A second unbind throws here, because the first one cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.emptyLayout1 = null;

    view2131230000.setOnClickListener(null);
    view2131230000 = null;
  }
}
