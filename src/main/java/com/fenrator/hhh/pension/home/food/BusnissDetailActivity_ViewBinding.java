/*
 * Connects BusnissDetailActivity's annotated fields to views found under a source view, and gives
 * six views click listeners that all call the activity's onViewClicked. The constructor does all
 * lookups and wiring, and unbind reverses them by clearing the activity's fields and removing each
 * listener. Each clickable view is kept in its own field so that unbind can reach it again. The
 * required-view lookups throw when an id is missing from the layout, so the activity's layout has
 * to contain every bound id.
 */
package com.fenrator.hhh.pension.home.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.jude.rollviewpager.RollPagerView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class BusnissDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private BusnissDetailActivity target;

  private View viewTitleBack;

  private View viewOther;

  private View viewShopCar;

  private View viewPhone;

  private View viewLocal;

  private View viewAllPingjia;

  @UiThread
  public BusnissDetailActivity_ViewBinding(BusnissDetailActivity target) {
    // Looks views up under the window's decor view, so the activity's content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusnissDetailActivity_ViewBinding(final BusnissDetailActivity target, View source) {
    this.target = target;

    View view;
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", RecyclerView.class);
    target.xrecyclerView2 = Utils.findRequiredViewAsType(source, R.id.xrecyclerView2, "field 'xrecyclerView2'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // other is both a bound field and a click target, so it is found once as a plain View and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    viewOther = view;
    // DebouncingOnClickListener drops a second click that comes in before the next frame, so quick
    // double taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.textphone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textphone'", TextView.class);
    target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
    // titleback, shopcar, phone, local and all_pingjia have no field in the activity; they are
    // found only to attach their click listeners.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopcar, "method 'onViewClicked'");
    viewShopCar = view;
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
    view = Utils.findRequiredView(source, R.id.all_pingjia, "method 'onViewClicked'");
    viewAllPingjia = view;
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
    BusnissDetailActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.xrecyclerView = null;
    target.xrecyclerView2 = null;
    target.title = null;
    target.other = null;
    target.ratingbar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.textphone = null;
    target.rollViewPager = null;

    // Removing the listeners drops the views' references to the listeners, which hold the
    // activity.
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewShopCar.setOnClickListener(null);
    viewShopCar = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewLocal.setOnClickListener(null);
    viewLocal = null;
    viewAllPingjia.setOnClickListener(null);
    viewAllPingjia = null;
  }
}
