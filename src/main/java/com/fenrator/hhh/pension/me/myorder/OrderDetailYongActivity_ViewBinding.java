/*
 * Connects OrderDetailYongActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It then attaches a debounced click listener to five
 * views, and every listener forwards to onViewClicked. Those five views are kept in fields only so
 * unbind can detach their listeners. unbind clears target first, so a second call throws
 * IllegalStateException; it then nulls every bound field and removes the listeners.
 */
package com.fenrator.hhh.pension.me.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class OrderDetailYongActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private OrderDetailYongActivity target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners.
   */
  private View view2131296792;

  private View view2131296563;

  private View view2131296376;

  private View view2131296616;

  private View view2131296626;

  /**
   * Uses the window's decor view as the root in which all ids are looked up.
   */
  @UiThread
  public OrderDetailYongActivity_ViewBinding(OrderDetailYongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailYongActivity_ViewBinding(final OrderDetailYongActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the description
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.code_stye = Utils.findRequiredViewAsType(source, R.id.code_stye, "field 'code_stye'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    // From here on, the local view is reused for each clickable view, and each one is also saved
    // to its own field.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    view2131296792 = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, which passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancer, "method 'onViewClicked'");
    view2131296376 = view;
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
    view = Utils.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local, "method 'onViewClicked'");
    view2131296563 = view;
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
    OrderDetailYongActivity target = this.target;
    // Guards against unbinding twice; the target is cleared before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the activity no longer holds its views after unbinding.
    target.title = null;
    target.recyclerView = null;
    target.total = null;
    target.text1 = null;
    target.text2 = null;
    target.code_stye = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.qrcode = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity.
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
  }
}
