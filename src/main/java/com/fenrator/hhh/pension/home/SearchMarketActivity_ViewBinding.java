/*
 * Connects SearchMarketActivity's annotated fields and its click handler to the views in its
 * layout. The constructor looks up each view by id and stores it on the activity. It also gives
 * clear, back and search a click listener that forwards to onViewClicked. The three clickable
 * views are kept in fields so that unbind can detach their listeners later. unbind then nulls the
 * activity's view fields, and it may be called only once.
 */
package com.fenrator.hhh.pension.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.tools.shopselect.ShoppingSelectView2;
import com.fenrator.hhh.sidebarview.ClearEditText;

public class SearchMarketActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value means the bindings have
   * already been released.
   */
  private SearchMarketActivity target;

  /**
   * Holds the clear view found in the constructor so unbind can remove its listener; the next two
   * fields do the same for the back and search views.
   */
  private View view7f090085;

  private View view7f090057;

  private View view7f0901b2;

  @UiThread
  public SearchMarketActivity_ViewBinding(SearchMarketActivity target) {
    // With no view supplied, lookups run against the activity window's decor view, which contains
    // the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMarketActivity_ViewBinding(final SearchMarketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout mismatch fails at bind time.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", RecyclerView.class);
    target.empty_layout1 = Utils.findRequiredViewAsType(source, R.id.empty_layout1, "field 'empty_layout1'", EmptyLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", ShoppingSelectView2.class);
    // clear is both a field and a click target, so it is found once, cast to ImageView for the
    // field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    view7f090085 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back and search are bound only for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view7f0901b2 = view;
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
    SearchMarketActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.empty_layout1 = null;
    target.searchEdit = null;
    target.history = null;
    target.clear = null;

    // Each listener holds the activity, so removing the listeners keeps the views from keeping the
    // activity reachable.
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
  }
}
