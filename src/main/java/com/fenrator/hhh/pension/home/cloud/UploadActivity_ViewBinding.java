/*
 * Connects UploadActivity to its layout by finding each required view by id, storing it in the
 * activity's fields, and sending clicks on face, titleback and enter1 to onViewClicked. unbind
 * undoes this by clearing the fields and listeners, and it can run only once.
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

public class UploadActivity_ViewBinding implements Unbinder {
  private UploadActivity target;

  /**
   * These clickable views are kept so that unbind can remove their listeners.
   */
  private View viewFace;

  private View viewTitleback;

  private View viewEnter1;

  @UiThread
  public UploadActivity_ViewBinding(UploadActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadActivity_ViewBinding(final UploadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every id bound here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.up1 = Utils.findRequiredViewAsType(source, R.id.up1, "field 'up1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.face, "field 'face' and method 'onViewClicked'");
    target.face = Utils.castView(view, R.id.face, "field 'face'", ImageView.class);
    viewFace = view;
    // A debouncing listener ignores rapid repeat taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // The layout id xrecyclerView is bound to the field recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    viewTitleback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter1, "method 'onViewClicked'");
    viewEnter1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadActivity target = this.target;
    // A second call throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.up1 = null;
    target.face = null;
    target.edit = null;
    target.recyclerView = null;
    target.name = null;

    viewFace.setOnClickListener(null);
    viewFace = null;
    viewTitleback.setOnClickListener(null);
    viewTitleback = null;
    viewEnter1.setOnClickListener(null);
    viewEnter1 = null;
  }
}
