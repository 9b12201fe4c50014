package com.fenrator.hhh.pension.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

/**
 * Written by hand in the style of the generated bindings: binds the photo grid against the view
 * passed as source. There are no click handlers.
 */
public class Photochild_Fragment_ViewBinding implements Unbinder {
  private Photochild_Fragment target;

  @UiThread
  public Photochild_Fragment_ViewBinding(Photochild_Fragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Photochild_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
