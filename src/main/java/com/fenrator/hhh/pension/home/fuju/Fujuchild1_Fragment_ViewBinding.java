/*
 * Fills a Fujuchild1_Fragment's recyclerview field with the view of id recyclerview under the
 * given root, failing if it is missing or of another type. unbind() nulls that field again, and a
 * second unbind throws.
 */
package com.fenrator.hhh.pension.home.fuju;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class Fujuchild1_Fragment_ViewBinding implements Unbinder {
  private Fujuchild1_Fragment target;

  @UiThread
  public Fujuchild1_Fragment_ViewBinding(Fujuchild1_Fragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fujuchild1_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
