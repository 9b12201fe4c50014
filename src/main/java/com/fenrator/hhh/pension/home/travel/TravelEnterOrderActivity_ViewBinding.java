/*
 * Connects TravelEnterOrderActivity's annotated fields to their views and its onViewClicked method
 * to four buttons. The constructor looks up each view by id under a root, by default the window's
 * decor view, and writes it into the activity's field. It wraps each button's click in a
 * DebouncingOnClickListener that forwards to onViewClicked, where a switch on the view id decides
 * the action. The button views are kept so that unbind can detach their listeners and clear every
 * field, and unbind must be called only once.
 */
package com.fenrator.hhh.pension.home.travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TravelEnterOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private TravelEnterOrderActivity target;

  /**
   * Kept only so unbind can remove the listener from this button.
   */
  private View view2131296792;

  private View view2131296409;

  private View view2131296328;

  private View view2131296616;

  @UiThread
  public TravelEnterOrderActivity_ViewBinding(TravelEnterOrderActivity target) {
    // Using the decor view as root lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelEnterOrderActivity_ViewBinding(final TravelEnterOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. The quoted field description is what names the missing or wrongly
    // typed view in the resulting error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.num, "field 'text_num'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.fanxian = Utils.findRequiredViewAsType(source, R.id.fanxian, "field 'fanxian'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.fudou = Utils.findRequiredViewAsType(source, R.id.fudou, "field 'fudou'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    // All four buttons call the same method, so adding a button means adding both a binding here
    // and a case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    view2131296792 = view;
    // The debouncing wrapper filters rapid repeat clicks before calling doClick, on top of any
    // throttle in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cut, "method 'onViewClicked'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order, "method 'onViewClicked'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target was nulled by the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelEnterOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.title = null;
    target.text_num = null;
    target.shopname = null;
    target.text4 = null;
    target.fanxian = null;
    target.text6 = null;
    target.text7 = null;
    target.fudou = null;
    target.time = null;
    target.img = null;
    target.name = null;
    target.ratingbar = null;
    target.oldPrice = null;
    target.text1 = null;
    target.text2 = null;
    target.text5 = null;

    // Each listener is removed before its reference is dropped, so the anonymous listener no
    // longer refers to the activity.
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
