/*
 * Connects the views of BusnissDetailOrderActivity's layout to its fields and sends the clicks on
 * eight views to its onViewClicked method. The constructor looks up each view by id, casts it to
 * the field's type and assigns it to the activity; for clickable views it also keeps the view in a
 * field of its own and sets a listener. unbind reverses all of this and may be called only once.
 */
package com.fenrator.hhh.pension.home.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.jude.rollviewpager.RollPagerView;

/**
 * Holds the activity and every view that has a listener, so unbind can clear the references and
 * detach the listeners.
 */
public class BusnissDetailOrderActivity_ViewBinding implements Unbinder {
  private BusnissDetailOrderActivity target;

  private View viewOther;

  private View viewRollViewPager;

  private View viewTitleback;

  private View viewOrder;

  private View viewShopcar;

  private View viewAllPingjia;

  private View viewPhone;

  private View viewLocal;

  @UiThread
  public BusnissDetailOrderActivity_ViewBinding(BusnissDetailOrderActivity target) {
    // Without an explicit source view, the activity window's decor view is used as the root for
    // all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusnissDetailOrderActivity_ViewBinding(final BusnissDetailOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the view has the
    // wrong type. The quoted text names the field or method in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // other is both a field and a click target, so the view is found once, cast for the field and
    // saved for unbind.
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    viewOther = view;
    // The debouncing listener drops a second click that comes in before the first one has finished
    // being dispatched, so a quick double tap starts one action rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xrecyclerView2 = Utils.findRequiredViewAsType(source, R.id.xrecyclerView2, "field 'xrecyclerView2'", RecyclerView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.roll_view_pager, "field 'rollViewPager' and method 'onViewClicked'");
    target.rollViewPager = Utils.castView(view, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
    viewRollViewPager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.money_total, "field 'moneyTotal'", TextView.class);
    target.money_fanxian = Utils.findRequiredViewAsType(source, R.id.money_fanxian, "field 'money_fanxian'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // titleback has only a click handler and no field, so the view is just saved for unbind.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order, "method 'onViewClicked'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopcar, "method 'onViewClicked'");
    viewShopcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_pingjia, "method 'onViewClicked'");
    viewAllPingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local, "method 'onViewClicked'");
    viewLocal = view;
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
    BusnissDetailOrderActivity target = this.target;
    // A second call throws, because target was cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be collected, even if something else still
    // holds on to this binding.
    target.title = null;
    target.other = null;
    target.xrecyclerView2 = null;
    target.text1 = null;
    target.webView = null;
    target.text3 = null;
    target.text4 = null;
    target.num = null;
    target.rollViewPager = null;
    target.moneyTotal = null;
    target.money_fanxian = null;
    target.money = null;

    // Removing the listeners matters because each one holds a reference to the activity through
    // target.
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewRollViewPager.setOnClickListener(null);
    viewRollViewPager = null;
    viewTitleback.setOnClickListener(null);
    viewTitleback = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewShopcar.setOnClickListener(null);
    viewShopcar = null;
    viewAllPingjia.setOnClickListener(null);
    viewAllPingjia = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewLocal.setOnClickListener(null);
    viewLocal = null;
  }
}
