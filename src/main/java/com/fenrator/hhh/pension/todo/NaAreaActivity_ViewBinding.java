/*
 * Binds NaAreaActivity's search field and result list to its fields with Butterknife and sends
 * clicks on titleback and other to the activity's onViewClicked. unbind clears those fields and
 * detaches both listeners. It can run only once; a second call throws.
 */
package com.fenrator.hhh.pension.todo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.sidebarview.ClearEditText;

public class NaAreaActivity_ViewBinding implements Unbinder {
  private NaAreaActivity target;

  private View view2131297239;

  private View view2131297153;

  @UiThread
  public NaAreaActivity_ViewBinding(NaAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NaAreaActivity_ViewBinding(final NaAreaActivity target, View source) {
    this.target = target;

    View view;
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // titleback and other get listeners but no fields on the activity; the two View fields keep
    // them only so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'onViewClicked'");
    view2131297153 = view;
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
    NaAreaActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.searchEdit = null;
    target.recyclerView = null;

    view2131297239.setOnClickListener(null);
    view2131297239 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
  }
}
