/*
 * Butter Knife binder for Mainpage1_Fragment. The constructor fills recyclerView and emptyLayout1
 * from the fragment's root view and throws if either is missing; unbind sets them back to null.
 */
package com.fenrator.hhh.pension.me.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Mainpage1_Fragment_ViewBinding implements Unbinder {
  private Mainpage1_Fragment target;

  @UiThread
  public Mainpage1_Fragment_ViewBinding(Mainpage1_Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.emptyLayout1 = Utils.findRequiredViewAsType(source, R.id.empty_layout1, "field 'emptyLayout1'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mainpage1_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run twice; the nulled fields
    // are why the fragment's callbacks check recyclerView for null.
    this.target = null;

    target.recyclerView = null;
    target.emptyLayout1 = null;
  }
}
