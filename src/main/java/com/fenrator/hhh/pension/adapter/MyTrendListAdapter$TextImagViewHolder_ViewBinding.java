/*
 * Fills the views of the multi-picture holder of MyTrendListAdapter: the shared header and counter
 * views, three picture rows and nine picture slots. unbind clears them again. The constructor runs
 * once per holder, right after its row is inflated. unbind may run once, and a second call throws.
 */
package com.fenrator.hhh.pension.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class MyTrendListAdapter$TextImagViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null so a repeated unbind can be detected.
   */
  private MyTrendListAdapter.TextImagViewHolder target;

  @UiThread
  public MyTrendListAdapter$TextImagViewHolder_ViewBinding(MyTrendListAdapter.TextImagViewHolder target,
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
    // These three LinearLayouts are the rows that the adapter shows or hides by file count, three
    // slots per row.
    target.layout_imgs = Utils.findRequiredViewAsType(source, R.id.layout_imgs, "field 'layout_imgs'", LinearLayout.class);
    target.layout_imgs2 = Utils.findRequiredViewAsType(source, R.id.layout_imgs2, "field 'layout_imgs2'", LinearLayout.class);
    target.layout_imgs3 = Utils.findRequiredViewAsType(source, R.id.layout_imgs3, "field 'layout_imgs3'", LinearLayout.class);
    // The nine lookups are packed in id order: image, image1 through image8. So images[i] is the
    // slot the adapter fills with the i-th file. The adapter's loop stops at nine, matching this
    // array's length.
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
    MyTrendListAdapter.TextImagViewHolder target = this.target;
    // Throws when bindings were already cleared, so each binding allows exactly one unbind.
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
    target.layout_imgs = null;
    target.layout_imgs2 = null;
    target.layout_imgs3 = null;
    // Drops the whole slot array at once. The ImageView objects themselves are not touched.
    target.images = null;
  }
}
