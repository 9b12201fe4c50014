/*
 * Binds SearchActivity's list, EmptyLayout, search field, history view and clear icon. Clicks on
 * the clear icon, back view and search view go to its single onViewClicked, which tells them apart
 * by ID. unbind nulls the fields and removes the three listeners.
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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131296389;

  private View view2131296343;

  private View view2131296690;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, which holds the activity's content once that content
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", RecyclerView.class);
    target.empty_layout1 = Utils.findRequiredViewAsType(source, R.id.empty_layout1, "field 'empty_layout1'", EmptyLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", ShoppingSelectView2.class);
    // The clear view is both a field and a click source, so it is looked up once and then cast to
    // ImageView. A view of another type fails at the cast.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    view2131296389 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on search
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view2131296690 = view;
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
    SearchActivity target = this.target;
    // Guards against a second unbind. The target reference is cleared before the fields, so a
    // repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.empty_layout1 = null;
    target.searchEdit = null;
    target.history = null;
    target.clear = null;

    // Listeners are detached so the views stop referencing the activity through the anonymous
    // classes.
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
