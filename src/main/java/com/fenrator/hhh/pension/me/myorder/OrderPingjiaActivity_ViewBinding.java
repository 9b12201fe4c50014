/*
 * Connects OrderPingjiaActivity to its layout. The constructor stores the title, image row, rating
 * bar and text field in the activity's fields, then attaches debounced click listeners to the back
 * and submit views, both forwarding to onViewClicked. unbind clears target first, so a second call
 * throws IllegalStateException; it then nulls the fields and removes both listeners.
 */
package com.fenrator.hhh.pension.me.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderPingjiaActivity_ViewBinding implements Unbinder {
  private OrderPingjiaActivity target;

  /**
   * The two clickable views, held only so unbind can remove their listeners.
   */
  private View view2131296792;

  private View view2131296437;

  /**
   * Looks up ids under the window's decor view.
   */
  @UiThread
  public OrderPingjiaActivity_ViewBinding(OrderPingjiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPingjiaActivity_ViewBinding(final OrderPingjiaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", LinearLayout.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter, "method 'onViewClicked'");
    view2131296437 = view;
    // Debounced, so rapid repeated taps on submit are filtered before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPingjiaActivity target = this.target;
    // Guards against a second unbind; target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgLayout = null;
    target.ratingbar = null;
    target.edit = null;

    // Each listener is removed so the views no longer call back into the activity.
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
