/*
 * Links TravelDetailActivity's annotated fields to the views in its layout and routes clicks on
 * eight views to its onViewClicked. The constructor looks up each id under the source view and
 * assigns the fields through the required-view helpers, which fail on a missing or wrongly typed
 * view. It keeps each clickable view so that unbind can detach its listener. unbind may run once:
 * it clears target first, throws if called again, and then nulls every field and listener.
 */
package com.fenrator.hhh.pension.home.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.jude.rollviewpager.RollPagerView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TravelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private TravelDetailActivity target;

  /**
   * The clickable views are kept here because titleback, enter, shopcar, phone, local and
   * all_pingjia have no field on the activity, and unbind still needs to reach them.
   */
  private View otherView;
  private View moretimeView;
  private View titlebackView;
  private View enterView;
  private View shopcarView;
  private View phoneView;
  private View localView;
  private View allPingjiaView;

  @UiThread
  public TravelDetailActivity_ViewBinding(TravelDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelDetailActivity_ViewBinding(final TravelDetailActivity target, View source) {
    this.target = target;

    View view;
    target.xrecyclerView0 = Utils.findRequiredViewAsType(source, R.id.xrecyclerView0, "field 'xrecyclerView0'", RecyclerView.class);
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // other is both a field and a click target, so it is looked up once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    otherView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.toalPrice = Utils.findRequiredViewAsType(source, R.id.toal_price, "field 'toalPrice'", TextView.class);
    target.money_fanxian = Utils.findRequiredViewAsType(source, R.id.money_fanxian, "field 'money_fanxian'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
    view = Utils.findRequiredView(source, R.id.moretime, "field 'moretime' and method 'onViewClicked'");
    target.moretime = Utils.castView(view, R.id.moretime, "field 'moretime'", CheckedTextView.class);
    moretimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only for clicks; the activity has no field for the back button.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter, "method 'onViewClicked'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopcar, "method 'onViewClicked'");
    shopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.local, "method 'onViewClicked'");
    localView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_pingjia, "method 'onViewClicked'");
    allPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelDetailActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.xrecyclerView0 = null;
    target.xrecyclerView = null;
    target.title = null;
    target.other = null;
    target.text1 = null;
    target.ratingbar = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.webView = null;
    target.toalPrice = null;
    target.money_fanxian = null;
    target.oldPrice = null;
    target.rollViewPager = null;
    target.moretime = null;

    // Each listener captures the activity, so removing it drops the view's reference back to the
    // activity.
    otherView.setOnClickListener(null);
    otherView = null;
    moretimeView.setOnClickListener(null);
    moretimeView = null;
    titlebackView.setOnClickListener(null);
    titlebackView = null;
    enterView.setOnClickListener(null);
    enterView = null;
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
