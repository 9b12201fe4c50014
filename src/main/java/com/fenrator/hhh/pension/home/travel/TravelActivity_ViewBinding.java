/*
 * Binds a TravelActivity to its layout. The constructor resolves dropDownMenu, search_edit and
 * roll_view_pager into the activity's fields and sends clicks on back to onViewClicked through a
 * debouncing listener. unbind undoes both steps; it may run only once, and a second call throws.
 * The one-argument constructor searches the window's whole decor view.
 */
package com.fenrator.hhh.pension.home.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.sidebarview.ClearEditText;
import com.jude.rollviewpager.RollPagerView;
import com.yyydjk.library.DropDownMenu;

public class TravelActivity_ViewBinding implements Unbinder {
  private TravelActivity target;

  private View backView;

  @UiThread
  public TravelActivity_ViewBinding(TravelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelActivity_ViewBinding(final TravelActivity target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
    // back is only a click source, not a field, so its View is kept here just so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    TravelActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here rather than on a null
    // backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.searchEdit = null;
    target.rollViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
