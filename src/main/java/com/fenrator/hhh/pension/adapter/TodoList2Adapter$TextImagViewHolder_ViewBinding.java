package com.fenrator.hhh.pension.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class TodoList2Adapter$TextImagViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null once unbind has run.
   */
  private TodoList2Adapter.TextImagViewHolder target;

  @UiThread
  public TodoList2Adapter$TextImagViewHolder_ViewBinding(TodoList2Adapter.TextImagViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw when an id is missing or the view has another type, naming the field
    // in the message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", CheckedTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.locate = Utils.findRequiredViewAsType(source, R.id.locate, "field 'locate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", TextView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", TextView.class);
    // Three row containers; the adapter shows the first one, the first two or all three depending
    // on how many files a post has.
    target.layout_imgs = Utils.findRequiredViewAsType(source, R.id.layout_imgs, "field 'layout_imgs'", LinearLayout.class);
    target.layout_imgs2 = Utils.findRequiredViewAsType(source, R.id.layout_imgs2, "field 'layout_imgs2'", LinearLayout.class);
    target.layout_imgs3 = Utils.findRequiredViewAsType(source, R.id.layout_imgs3, "field 'layout_imgs3'", LinearLayout.class);
    // arrayOf keeps argument order, so images[0] is the view with id image and images[8] the one
    // with id image8. The adapter's loops by index and its four-file pattern using slots 0, 1, 3
    // and 4 rely on this order.
    target.images = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.image, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image1, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image2, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image3, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image4, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image5, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image6, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image7, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image8, "field 'images'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoList2Adapter.TextImagViewHolder target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.content = null;
    target.locate = null;
    target.tvTime = null;
    target.zan = null;
    target.pinglun = null;
    target.layout_imgs = null;
    target.layout_imgs2 = null;
    target.layout_imgs3 = null;
    target.images = null;
  }
}
