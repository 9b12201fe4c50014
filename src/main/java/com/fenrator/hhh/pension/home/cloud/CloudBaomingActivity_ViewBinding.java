/*
 * Butter Knife binding for the sign-up activity: the constructor looks up six views under the
 * given root and stores them in the activity's fields. It then puts a debounced click listener on
 * three more views, each forwarding the clicked view to the same onViewClicked. unbind undoes both
 * halves and may run only once.
 */
package com.fenrator.hhh.pension.home.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class CloudBaomingActivity_ViewBinding implements Unbinder {
  private CloudBaomingActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View view2131296792;

  private View view2131296438;

  private View view2131296711;

  @UiThread
  public CloudBaomingActivity_ViewBinding(CloudBaomingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudBaomingActivity_ViewBinding(final CloudBaomingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", EditText.class);
    target.pos = Utils.findRequiredViewAsType(source, R.id.pos, "field 'pos'", EditText.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    view2131296792 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter1, "method 'onViewClicked'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sexlayout, "method 'onViewClicked'");
    view2131296711 = view;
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
    CloudBaomingActivity target = this.target;
    // Clearing sets target to null first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.other = null;
    target.sex = null;
    target.name = null;
    target.age = null;
    target.pos = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
