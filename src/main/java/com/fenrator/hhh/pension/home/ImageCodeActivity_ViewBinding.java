/*
 * Binds ImageCodeActivity's two image fields and its text field by id. Clicks on the back, scan
 * and code controls all go to the one onViewClicked method, which tells them apart by view id.
 * Each clickable view is kept in a field so unbind can take its listener off; unbind also clears
 * the target's fields.
 */
package com.fenrator.hhh.pension.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class ImageCodeActivity_ViewBinding implements Unbinder {
  private ImageCodeActivity target;

  private View titlebackView;

  private View scanView;

  private View codeView;

  @UiThread
  public ImageCodeActivity_ViewBinding(ImageCodeActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageCodeActivity_ViewBinding(final ImageCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is absent or the view is of another
    // type.
    target.barimg = Utils.findRequiredViewAsType(source, R.id.barimg, "field 'barimg'", ImageView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.blesscode = Utils.findRequiredViewAsType(source, R.id.bless_code, "field 'blesscode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titlebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for each clickable control, while the separate fields keep each one
    // for unbind.
    view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code, "method 'onViewClicked'");
    codeView = view;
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
    ImageCodeActivity target = this.target;
    // Clearing target first makes a second call throw IllegalStateException instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barimg = null;
    target.qrcode = null;
    target.blesscode = null;

    titlebackView.setOnClickListener(null);
    titlebackView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    codeView.setOnClickListener(null);
    codeView = null;
  }
}
