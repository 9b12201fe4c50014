/*
 * Wires MarketActivity's views for ButterKnife. The constructor finds the drop-down menu and the
 * roll pager by id and puts them in the activity's fields. It also attaches debounced click
 * listeners on back and search_layout, and both forward to onViewClicked. unbind undoes this by
 * clearing the fields and the listeners.
 */
package com.fenrator.hhh.pension.home.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.jude.rollviewpager.RollPagerView;
import com.yyydjk.library.DropDownMenu;

public class MarketActivity_ViewBinding implements Unbinder {
  private MarketActivity target;

  /**
   * Kept so unbind can remove the click listeners; this field holds the back view and the next one
   * holds search_layout.
   */
  private View view2131296343;

  private View view2131296698;

  @UiThread
  public MarketActivity_ViewBinding(MarketActivity target) {
    // With no root given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketActivity_ViewBinding(final MarketActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is not found in source, naming the field or method
    // in the message.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    view2131296698 = view;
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
    MarketActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.rollViewPager = null;

    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
  }
}
