/*
 * Connects FuDouChongActivity's fields to the views in its layout and routes clicks on the confirm
 * and back views to onViewClicked. Every lookup is required, so the constructor must run after the
 * content view exists. unbind clears the eight fields and both listeners, and it can succeed only
 * once.
 */
package com.fenrator.hhh.pension.home.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class FuDouChongActivity_ViewBinding implements Unbinder {
  private FuDouChongActivity target;

  private View view2131296792;

  private View view2131296437;

  @UiThread
  public FuDouChongActivity_ViewBinding(FuDouChongActivity target) {
    // When no root is passed, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuDouChongActivity_ViewBinding(final FuDouChongActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radiofudo = Utils.findRequiredViewAsType(source, R.id.radiofudo, "field 'radiofudo'", RadioGroup.class);
    target.paytotal = Utils.findRequiredViewAsType(source, R.id.paytotal, "field 'paytotal'", EditText.class);
    // The confirm view is looked up once and used twice: cast to TextView for the enter field, and
    // given the click listener. The lookup's error text therefore names both uses.
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onViewClicked'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", TextView.class);
    view2131296437 = view;
    // Clicks that arrive before the main thread re-enables the debouncer are dropped, which keeps
    // a quick double tap from requesting two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fuqi = Utils.findRequiredViewAsType(source, R.id.fuqi, "field 'fuqi'", TextView.class);
    target.blessCode = Utils.findRequiredViewAsType(source, R.id.blessCode, "field 'blessCode'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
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
    FuDouChongActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping the views reachable after unbinding.
    target.title = null;
    target.radioGroup = null;
    target.radiofudo = null;
    target.paytotal = null;
    target.enter = null;
    target.fuqi = null;
    target.blessCode = null;
    target.money = null;

    // Removing the listeners cuts the link from the views back to target through the anonymous
    // listeners.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
  }
}
