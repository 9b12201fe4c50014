/*
 * Binds MyPhotochild_Fragment's recycler view and delete bar from the fragment's view, and sends
 * debounced clicks on the delete bar to onViewClicked. The delete bar view is kept here so unbind
 * can detach its listener. unbind clears the fragment's two fields and throws if it is called a
 * second time.
 */
package com.fenrator.hhh.pension.me.myphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class MyPhotochild_Fragment_ViewBinding implements Unbinder {
  private MyPhotochild_Fragment target;

  private View view2131296414;

  @UiThread
  public MyPhotochild_Fragment_ViewBinding(final MyPhotochild_Fragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Looked up once so the same instance fills delLayout and receives the click listener.
    view = Utils.findRequiredView(source, R.id.del_layout, "field 'delLayout' and method 'onViewClicked'");
    target.delLayout = Utils.castView(view, R.id.del_layout, "field 'delLayout'", LinearLayout.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPhotochild_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.delLayout = null;

    // Detaching the listener releases its reference to the fragment.
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
  }
}
