/*
 * The constructor fills the activity's pager, num and down fields from source and attaches
 * debounced click listeners that call down() and back(). unbind undoes this. The two clicked views
 * are kept so their listeners can be removed, and target is cleared first so a second unbind
 * fails.
 */
package com.fenrator.hhh.pension.todo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.photoview.HackyViewPager;
import com.fenrator.hhh.pension.R;

/**
 * Written by hand in the style of the generated bindings: binds the pager, the "n/m" label and the
 * save button, and wires back and save.
 */
public class PhotoDetailActivity_ViewBinding implements Unbinder {
  private PhotoDetailActivity target;

  private View viewTitleback;

  private View viewDown;

  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    // Views are looked up from the window's decor view, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", HackyViewPager.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // down is both a field and a click target, so the view is fetched once, cast to TextView for
    // the field, and kept in viewDown for unbind.
    view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'down'");
    target.down = Utils.castView(view, R.id.down, "field 'down'", TextView.class);
    viewDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.down();
      }
    });
    // titleback is only a click target; no field receives it.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'back'");
    viewTitleback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.num = null;
    target.down = null;

    // Both listeners capture target, so removing them drops the views' references to the activity.
    viewDown.setOnClickListener(null);
    viewDown = null;
    viewTitleback.setOnClickListener(null);
    viewTitleback = null;
  }
}
