/*
 * Connects OrderPayActivity's annotated fields to views in its layout and sends clicks on the pay
 * and back buttons to onViewClicked. The constructor looks each view up by id, and unbind reverses
 * all of it. The two views that have listeners are kept in fields so unbind can remove those
 * listeners.
 */
package com.fenrator.hhh.pension.home.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.CountDownMinView;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View view2131296437;

  private View view2131296792;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Searches the whole window, from the decor view down, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.mTimerMin = Utils.findRequiredViewAsType(source, R.id.countdown_timer_hour, "field 'mTimerMin'", CountDownMinView.class);
    target.paytotal = Utils.findRequiredViewAsType(source, R.id.paytotal, "field 'paytotal'", TextView.class);
    // enter is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onViewClicked'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", TextView.class);
    view2131296437 = view;
    // The debouncing listener drops a second click that arrives right after the first, so a double
    // tap does not send two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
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
    OrderPayActivity target = this.target;
    // A second unbind call fails here instead of clearing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.radioGroup = null;
    target.mTimerMin = null;
    target.paytotal = null;
    target.enter = null;
    target.yue = null;

    // Removing the listeners stops them from holding on to the activity once its views are
    // released.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
  }
}
