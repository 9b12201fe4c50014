/*
 * Connects a SignActivity to its views. The constructor looks up the timeline, sign, text and
 * my_bless views by id and stores them in the activity's fields. Clicks on sign, titleback,
 * duihaun and ruls are all routed to the activity's single onViewClicked method. The View
 * references kept in this class are used only by unbind, to detach those listeners; unbind must
 * run at most once, and afterwards the activity's view fields are null again.
 */
package com.fenrator.hhh.pension.home.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.TimeLineView;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View signView;
  private View titlebackView;
  private View duihaunView;
  private View rulsView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // The window's decor view is the lookup root, so each id is searched for in the activity's
    // whole view tree. findRequiredView throws if any id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.timeline = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timeline'", TimeLineView.class);
    // sign is both a field and a click source, so it is found once as a plain View and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.sign, "field 'sign' and method 'onViewClicked'");
    target.sign = Utils.castView(view, R.id.sign, "field 'sign'", TextView.class);
    signView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.mybless = Utils.findRequiredViewAsType(source, R.id.my_bless, "field 'mybless'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duihaun, "method 'onViewClicked'");
    duihaunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ruls, "method 'onViewClicked'");
    rulsView = view;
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
    SignActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here instead of touching view
    // references that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeline = null;
    target.sign = null;
    target.text = null;
    target.mybless = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    signView.setOnClickListener(null);
    signView = null;
    titlebackView.setOnClickListener(null);
    titlebackView = null;
    duihaunView.setOnClickListener(null);
    duihaunView = null;
    rulsView.setOnClickListener(null);
    rulsView = null;
  }
}
