/*
 * Binds a Mainpage1ListAdapter.ImagViewHolder's ivAvatar field to the ImageView with id ivAvatar
 * inside the given row view, and clears it again in unbind. The constructor must run first. unbind
 * works once, because a second call finds target null and throws.
 */
package com.fenrator.hhh.pension.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class Mainpage1ListAdapter$ImagViewHolder_ViewBinding implements Unbinder {
  private Mainpage1ListAdapter.ImagViewHolder target;

  @UiThread
  public Mainpage1ListAdapter$ImagViewHolder_ViewBinding(Mainpage1ListAdapter.ImagViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming field 'ivAvatar' when the row view holds no ImageView with
    // that id.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mainpage1ListAdapter.ImagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
  }
}
