/*
 * Connects ScanOrderPayListActivity's annotated fields and click handler to views in a view tree.
 * The constructor looks up each required view, assigns it to the activity's field, and routes
 * clicks on enter and titleback to onViewClicked through debouncing listeners. unbind reverses
 * this once: it nulls every field, removes both listeners and throws on a second call.
 */
package com.fenrator.hhh.pension.home.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class ScanOrderPayListActivity_ViewBinding implements Unbinder {
  private ScanOrderPayListActivity target;

  /**
   * Holds the enter view so unbind can remove its click listener.
   */
  private View view2131296437;

  /**
   * Holds the titleback view so unbind can remove its click listener.
   */
  private View view2131296792;

  @UiThread
  public ScanOrderPayListActivity_ViewBinding(ScanOrderPayListActivity target) {
    // The window's decor view is used as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanOrderPayListActivity_ViewBinding(final ScanOrderPayListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // enter is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onViewClicked'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", TextView.class);
    view2131296437 = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after an accepted one, so
    // rapid taps do not start several payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paytotal = Utils.findRequiredViewAsType(source, R.id.paytotal, "field 'paytotal'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.fudo = Utils.findRequiredViewAsType(source, R.id.fudo, "field 'fudo'", TextView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", LinearLayout.class);
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    target.needpay = Utils.findRequiredViewAsType(source, R.id.needpay, "field 'needpay'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    // titleback has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    view2131296792 = view;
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
    ScanOrderPayListActivity target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.radioGroup = null;
    target.enter = null;
    target.paytotal = null;
    target.money = null;
    target.fudo = null;
    target.imgLayout = null;
    target.text1 = null;
    target.text2 = null;
    target.textLayout = null;
    target.yue = null;
    target.needpay = null;
    target.one = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
  }
}
