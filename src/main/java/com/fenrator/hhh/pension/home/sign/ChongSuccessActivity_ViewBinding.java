/*
 * Connects ChongSuccessActivity to its layout. The constructor looks up the title view and
 * attaches click listeners to the back and confirm views, and both listeners forward to
 * onViewClicked. unbind undoes all of this. The two View fields are kept only so that unbind can
 * detach those listeners later.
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

public class ChongSuccessActivity_ViewBinding implements Unbinder {
  private ChongSuccessActivity target;

  private View view2131296792;

  private View view2131296437;

  @UiThread
  public ChongSuccessActivity_ViewBinding(ChongSuccessActivity target) {
    // When no root is passed, every lookup starts from the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongSuccessActivity_ViewBinding(final ChongSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    view2131296792 = view;
    // The debouncing listener drops clicks that arrive before the main thread has re-enabled it,
    // so a quick double tap calls finish only once.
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
    ChongSuccessActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Detaching the listeners cuts the link from the views back to the activity, which the
    // anonymous listeners hold.
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
