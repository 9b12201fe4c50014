/*
 * Binds HomeInfoListActivity's title, list and empty-layout fields to their views by id, routes
 * clicks on the back control to onViewClicked, and undoes all of this in unbind. The one-argument
 * constructor searches the window's decor view; the two-argument one searches any given root.
 */
package com.fenrator.hhh.pension.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeInfoListActivity_ViewBinding implements Unbinder {
  private HomeInfoListActivity target;

  private View titlebackView;

  @UiThread
  public HomeInfoListActivity_ViewBinding(HomeInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeInfoListActivity_ViewBinding(final HomeInfoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up under source and casts it; the quoted field name
    // appears in the error raised if the id is missing or the type differs.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.emptyLayout1 = Utils.findRequiredViewAsType(source, R.id.empty_layout1, "field 'emptyLayout1'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    // The view is kept so unbind can detach its listener.
    titlebackView = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled.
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
    HomeInfoListActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.emptyLayout1 = null;

    titlebackView.setOnClickListener(null);
    titlebackView = null;
  }
}
