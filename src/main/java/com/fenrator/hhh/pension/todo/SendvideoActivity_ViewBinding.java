/*
 * Attaches SendvideoActivity's view fields and its click handler to the views of its layout. The
 * constructor finds title, itemName, edit, xrecyclerView, other and titleback by ID under the
 * given root, which defaults to the window's decor view. It fails if a required view is missing
 * and stores each view on the activity. Taps on itemName, other and titleback each reach
 * onViewClicked through debouncing listeners that ignore rapid repeats. unbind undoes this by
 * clearing the activity's fields and the listeners.
 */
package com.fenrator.hhh.pension.todo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class SendvideoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings are already
   * gone.
   */
  private SendvideoActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners.
   */
  private View itemNameView;
  private View otherView;
  private View titleBackView;

  @UiThread
  public SendvideoActivity_ViewBinding(SendvideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendvideoActivity_ViewBinding(final SendvideoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemName, "field 'itemName' and method 'onViewClicked'");
    target.itemName = Utils.castView(view, R.id.itemName, "field 'itemName'", TextView.class);
    itemNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackView = view;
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
    SendvideoActivity target = this.target;
    // Calling unbind twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.itemName = null;
    target.edit = null;
    target.recyclerView = null;
    target.other = null;

    itemNameView.setOnClickListener(null);
    itemNameView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
