/*
 * Binds the nine views of the text-only holder of MyTrendListAdapter and clears them on unbind.
 * Every id must exist in the text row layout, or the lookup fails with an error naming the field.
 */
package com.fenrator.hhh.pension.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class MyTrendListAdapter$TextViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. This is how a second unbind is rejected.
   */
  private MyTrendListAdapter.TextViewHolder target;

  @UiThread
  public MyTrendListAdapter$TextViewHolder_ViewBinding(MyTrendListAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.delet = Utils.findRequiredViewAsType(source, R.id.delet, "field 'delet'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.locate = Utils.findRequiredViewAsType(source, R.id.locate, "field 'locate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", TextView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before nulling it, so the clears below still reach the holder.
    MyTrendListAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.name = null;
    target.text2 = null;
    target.delet = null;
    target.content = null;
    target.locate = null;
    target.tvTime = null;
    target.zan = null;
    target.pinglun = null;
  }
}
