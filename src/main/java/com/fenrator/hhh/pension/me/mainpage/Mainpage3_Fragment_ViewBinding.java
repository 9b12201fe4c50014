/*
 * Binds Mainpage3_Fragment's recyclerview field to the view with that id under the given root, and
 * nulls it on unbind. unbind may be called only once.
 */
package com.fenrator.hhh.pension.me.mainpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

/**
 * Written by hand in ButterKnife's generated form: binds Mainpage3_Fragment's grid.
 */
public class Mainpage3_Fragment_ViewBinding implements Unbinder {
  private Mainpage3_Fragment target;

  @UiThread
  public Mainpage3_Fragment_ViewBinding(Mainpage3_Fragment target, View source) {
    this.target = target;

    // Throws at bind time if the id is absent or the view is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mainpage3_Fragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
