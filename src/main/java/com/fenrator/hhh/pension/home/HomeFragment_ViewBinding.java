/*
 * Binds HomeFragment's banner pager and two recycler views by id and attaches debouncing click
 * listeners to the header views, all routed to onViewClicked. Each clicked view is kept in its own
 * field so that unbind can detach its listener. unbind nulls the fragment's fields and those
 * references, and throws if called twice.
 */
package com.fenrator.hhh.pension.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.jude.rollviewpager.RollPagerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * This and the view fields below each hold one clicked view, kept only so that unbind can remove
   * its listener.
   */
  private View view2131296575;

  private View view2131296487;

  private View view2131296488;

  private View view2131296489;

  private View view2131296490;

  private View view2131296683;

  private View view2131296695;

  private View view2131296587;

  private View view2131296645;

  /**
   * There is no target-only constructor, so the caller must pass the view to search, which is the
   * fragment's view tree.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the view is absent or of another type, so
    // the layout must contain all three.
    target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
    target.menurcycle = Utils.findRequiredViewAsType(source, R.id.menu_rcycle, "field 'menurcycle'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.message, "method 'onViewClicked'");
    view2131296575 = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image1, "method 'onViewClicked'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2, "method 'onViewClicked'");
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image3, "method 'onViewClicked'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image4, "method 'onViewClicked'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box is bound as a click target, so a tap opens the search screen instead of
    // starting typing here.
    view = Utils.findRequiredView(source, R.id.search_edit, "method 'onViewClicked'");
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nine views share one handler, and onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.qrcode, "method 'onViewClicked'");
    view2131296645 = view;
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
    HomeFragment target = this.target;
    // A second unbind is rejected, because the target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to these views.
    target.rollViewPager = null;
    target.menurcycle = null;
    target.recyclerView = null;

    // Listeners are removed before each reference is dropped, so the views stop calling back into
    // the fragment.
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
