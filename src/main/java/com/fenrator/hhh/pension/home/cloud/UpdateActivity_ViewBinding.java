/*
 * Connects UpdateActivity's annotated fields and its click handler to the views in the layout,
 * then disconnects them again. The constructor looks up each required view in source and assigns
 * it to the activity. Clicks on face, titleback and enter1 all go to onViewClicked through
 * DebouncingOnClickListener. unbind nulls those fields and removes the listeners, and it can run
 * only once.
 */
package com.fenrator.hhh.pension.home.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private UpdateActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners even when they are not
   * activity fields.
   */
  private View faceClickTarget;

  private View titleBackTarget;

  private View enter1Target;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.zuoid = Utils.findRequiredViewAsType(source, R.id.zuoid, "field 'zuoid'", TextView.class);
    target.up1 = Utils.findRequiredViewAsType(source, R.id.up1, "field 'up1'", TextView.class);
    View view;
    // face is both a field and a click target, so it is looked up once as a plain View and then
    // cast, with an error naming both uses if it is missing.
    view = Utils.findRequiredView(source, R.id.face, "field 'face' and method 'onViewClicked'");
    target.face = Utils.castView(view, R.id.face, "field 'face'", ImageView.class);
    faceClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // titleback and enter1 are only click targets and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter1, "method 'onViewClicked'");
    enter1Target = view;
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
    UpdateActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.zuoid = null;
    target.up1 = null;
    target.face = null;
    target.edit = null;
    target.recyclerView = null;
    target.name = null;

    faceClickTarget.setOnClickListener(null);
    faceClickTarget = null;
    titleBackTarget.setOnClickListener(null);
    titleBackTarget = null;
    enter1Target.setOnClickListener(null);
    enter1Target = null;
  }
}
