/*
 * Connects the detail activity to its layout: each bound view is found by id, cast to its field's
 * type and stored in that field. Clicks on six views are routed to the activity's onViewClicked.
 * Every lookup is required, so a layout lacking one of these ids fails while binding instead of
 * leaving a null field. The clickable views are also kept here so unbind can detach their
 * listeners and drop every reference, and unbind may run only once.
 */
package com.fenrator.hhh.pension.home.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.TabIndicator2;
import com.jude.rollviewpager.RollPagerView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MarketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which tests it to refuse a second call.
   */
  private MarketDetailActivity target;

  private View otherView;

  private View titlebackView;

  private View shopcarView;

  private View phoneView;

  private View localView;

  private View allPingjiaView;

  @UiThread
  public MarketDetailActivity_ViewBinding(MarketDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketDetailActivity_ViewBinding(final MarketDetailActivity target, View source) {
    this.target = target;

    View view;
    target.grecyclerView = Utils.findRequiredViewAsType(source, R.id.grecyclerView, "field 'grecyclerView'", RecyclerView.class);
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", RecyclerView.class);
    target.tritabIndecator = Utils.findRequiredViewAsType(source, R.id.line_indicator, "field 'tritabIndecator'", TabIndicator2.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // other is both a bound field and a click source, so it is found once, cast for the field, and
    // its error text names both uses.
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    otherView = view;
    // Each click goes through ButterKnife's debouncing listener and reaches onViewClicked with the
    // clicked view, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
    // titleback and the views after it have no activity field; only a listener is attached and a
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopcar, "method 'onViewClicked'");
    shopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local, "method 'onViewClicked'");
    localView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_pingjia, "method 'onViewClicked'");
    allPingjiaView = view;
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
    MarketDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on the views.
    target.grecyclerView = null;
    target.xrecyclerView = null;
    target.tritabIndecator = null;
    target.title = null;
    target.other = null;
    target.text1 = null;
    target.ratingbar = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.rollViewPager = null;

    // Listeners are detached before the references are dropped, so these views stop calling into
    // the unbound activity.
    otherView.setOnClickListener(null);
    otherView = null;
    titlebackView.setOnClickListener(null);
    titlebackView = null;
    shopcarView.setOnClickListener(null);
    shopcarView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    localView.setOnClickListener(null);
    localView = null;
    allPingjiaView.setOnClickListener(null);
    allPingjiaView = null;
  }
}
