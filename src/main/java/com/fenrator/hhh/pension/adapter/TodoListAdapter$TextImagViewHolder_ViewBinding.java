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

public class TodoListAdapter$TextImagViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; it is null after unbind(), which is how a repeated unbind() is detected.
   */
  private TodoListAdapter.TextImagViewHolder target;

  @UiThread
  public TodoListAdapter$TextImagViewHolder_ViewBinding(TodoListAdapter.TextImagViewHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", CheckedTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.locate = Utils.findRequiredViewAsType(source, R.id.locate, "field 'locate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", TextView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", TextView.class);
    // These three containers are the picture rows the adapter toggles: the first for one to three
    // pictures, the second added from four, and the third from seven.
    target.layout_imgs = Utils.findRequiredViewAsType(source, R.id.layout_imgs, "field 'layout_imgs'", LinearLayout.class);
    target.layout_imgs2 = Utils.findRequiredViewAsType(source, R.id.layout_imgs2, "field 'layout_imgs2'", LinearLayout.class);
    target.layout_imgs3 = Utils.findRequiredViewAsType(source, R.id.layout_imgs3, "field 'layout_imgs3'", LinearLayout.class);
    // Array order matters: index 0 is R.id.image and indexes 1 to 8 are image1 to image8. The
    // adapter writes pictures by index, so the fifth slot, images[4], is R.id.image4. Each lookup
    // throws if its id is missing, so the layout must hold all nine.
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
    TodoListAdapter.TextImagViewHolder target = this.target;
    // A second call fails here because the fields were already cleared.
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
    // The nine slots are dropped together with the array reference.
    target.images = null;
  }
}
