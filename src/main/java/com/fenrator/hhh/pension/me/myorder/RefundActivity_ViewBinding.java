/*
 * Binds a RefundActivity's views to its fields and wires its clicks, and unbind undoes both. The
 * constructor looks up each required view by id under the source view and stores it in the
 * activity's field. For the reason row, the back button and the enter button it attaches a
 * debouncing click listener that passes the clicked view to onViewClicked. Those three views are
 * also kept here so unbind can detach their listeners. unbind clears the target first, so a second
 * call throws.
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

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View view2131296651;

  private View view2131296792;

  private View view2131296437;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", LinearLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // The reason view is fetched once as a plain View so the same instance both fills the field
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.reason, "field 'reason' and method 'onViewClicked'");
    target.reason = Utils.castView(view, R.id.reason, "field 'reason'", TextView.class);
    // Kept only so unbind can remove the listener later.
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    // The back and enter buttons get no field on the activity; this binding is the only holder of
    // them.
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
    RefundActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.shopname = null;
    target.imgLayout = null;
    target.text1 = null;
    target.text2 = null;
    target.textLayout = null;
    target.one = null;
    target.total = null;
    target.reason = null;
    target.remark = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
