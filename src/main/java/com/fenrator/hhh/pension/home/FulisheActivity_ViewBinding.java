/*
 * Binds FulisheActivity's drop-down menu and search box by id and wires the back view to
 * onViewClicked with a debouncing click listener. unbind clears these fields and that listener,
 * and throws if called a second time.
 */
package com.fenrator.hhh.pension.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.sidebarview.ClearEditText;
import com.yyydjk.library.DropDownMenu;

public class FulisheActivity_ViewBinding implements Unbinder {
  private FulisheActivity target;

  private View view2131296343;

  @UiThread
  public FulisheActivity_ViewBinding(FulisheActivity target) {
    // With no source given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FulisheActivity_ViewBinding(final FulisheActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the view is absent or of
    // the wrong type.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Kept so that unbind can remove the listener.
    view2131296343 = view;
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
    FulisheActivity target = this.target;
    // A second unbind is rejected, because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.searchEdit = null;

    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
