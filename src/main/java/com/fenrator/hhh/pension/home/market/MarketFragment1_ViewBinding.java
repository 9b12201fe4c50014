/*
 * Finds the fragment's two required list views in the given root and stores them in its fields,
 * then clears them on unbind.
 */
package com.fenrator.hhh.pension.home.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class MarketFragment1_ViewBinding implements Unbinder {
  private MarketFragment1 target;

  @UiThread
  public MarketFragment1_ViewBinding(MarketFragment1 target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", RecyclerView.class);
    target.xrecyclerView1 = Utils.findRequiredViewAsType(source, R.id.xrecyclerView1, "field 'xrecyclerView1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFragment1 target = this.target;
    // Clearing target first makes a second unbind throw rather than touch the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.xrecyclerView1 = null;
  }
}
