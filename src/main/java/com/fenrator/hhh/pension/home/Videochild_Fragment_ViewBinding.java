/*
 * Looks up the fragment's recycler view and upper layout inside the given root view and stores
 * them on the fragment. The root is passed in explicitly because a fragment has no window of its
 * own to search. No click handlers are bound, so unbind only nulls the two fields and the fragment
 * reference, and it throws if it is called twice.
 */
package com.fenrator.hhh.pension.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class Videochild_Fragment_ViewBinding implements Unbinder {
  private Videochild_Fragment target;

  @UiThread
  public Videochild_Fragment_ViewBinding(Videochild_Fragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.upLayout = Utils.findRequiredViewAsType(source, R.id.up_layout, "field 'upLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Videochild_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.upLayout = null;
  }
}
