/*
 * Connects SearchFujuActivity's list, EmptyLayout, search field, history view and clear icon to
 * the views of its layout, and forwards clicks on the clear, back and search views to
 * onViewClicked. Lookups happen once in the constructor. unbind releases them, clearing the fields
 * and the listeners.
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

public class SearchFujuActivity_ViewBinding implements Unbinder {
  private SearchFujuActivity target;

  private View view2131296389;

  private View view2131296343;

  private View view2131296690;

  @UiThread
  public SearchFujuActivity_ViewBinding(SearchFujuActivity target) {
    // The decor view is the lookup root, so calling this before the content view is set makes the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFujuActivity_ViewBinding(final SearchFujuActivity target, View source) {
    this.target = target;

    View view;
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", RecyclerView.class);
    target.empty_layout1 = Utils.findRequiredViewAsType(source, R.id.empty_layout1, "field 'empty_layout1'", EmptyLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    target.history = Utils.findRequiredViewAsType(source, R.id.history, "field 'history'", ShoppingSelectView2.class);
    // Looked up untyped first because the same view is needed both as the ImageView field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    view2131296389 = view;
    // Each listener forwards to the same onViewClicked, which switches on the view ID. The
    // debouncing base class ignores rapid repeated taps.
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
    SearchFujuActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.empty_layout1 = null;
    target.searchEdit = null;
    target.history = null;
    target.clear = null;

    // The saved view references let the listeners be removed here, after the target's fields are
    // already cleared.
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
