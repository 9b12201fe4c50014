/*
 * Binds the views of one row of the tab-list layout into a MenuFujuListAdapter.ViewHolder and
 * clears them again on unbind. The constructor, reached through ButterKnife.bind in the holder's
 * constructor, looks up every id in the inflated row. It stores the title view plus six three-slot
 * arrays, where index i of each array belongs to the same tab, so the adapter can drive one tab
 * with one index. unbind may run only once, and afterwards the holder's view fields are null.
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

public class MenuFujuListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private MenuFujuListAdapter.ViewHolder target;

  @UiThread
  public MenuFujuListAdapter$ViewHolder_ViewBinding(MenuFujuListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view has another
    // type, so a layout lacking one of these ids fails here rather than later with a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Slot order follows the id order, with tab one first. The text, text2, text3, text4 and
    // layout_tab arrays below keep the same order, so slot i always lands in the same tab.
    target.img = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.img1, "field 'img'", ImageView.class)
        , Utils.findRequiredViewAsType(source, R.id.img2, "field 'img'", ImageView.class)
        , Utils.findRequiredViewAsType(source, R.id.img3, "field 'img'", ImageView.class)
        );
    target.text = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.text1, "field 'text'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.text2_1, "field 'text'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.text3_1, "field 'text'", TextView.class)
        );
    target.text2 = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.text2_2, "field 'text2'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.text3_2, "field 'text2'", TextView.class)
        );
    target.text3 = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.text2_3, "field 'text3'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.text3_3, "field 'text3'", TextView.class)
        );
    target.text4 = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.text2_4, "field 'text4'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.text3_4, "field 'text4'", TextView.class)
        );
    target.layout_tab = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.layout_tab1, "field 'layout_tab'", LinearLayout.class)
        , Utils.findRequiredViewAsType(source, R.id.layout_tab2, "field 'layout_tab'", LinearLayout.class)
        , Utils.findRequiredViewAsType(source, R.id.layout_tab3, "field 'layout_tab'", LinearLayout.class)
        );
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFujuListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on every later call.
    this.target = null;

    target.title = null;
    target.img = null;
    target.text = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.layout_tab = null;
  }
}
