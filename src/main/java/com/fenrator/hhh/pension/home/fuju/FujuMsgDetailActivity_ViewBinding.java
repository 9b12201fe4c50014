/*
 * Connects FujuMsgDetailActivity's annotated fields to views in its layout and sends clicks on
 * eight views to its onViewClicked method. The one-argument constructor searches from the
 * activity's decor view. The two-argument constructor looks up each id, checks its class, assigns
 * the field, and keeps each clickable view so unbind can remove its listener. unbind clears every
 * field and listener and can run only once.
 */
package com.fenrator.hhh.pension.home.fuju;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;

public class FujuMsgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private FujuMsgDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View otherClickView;
  private View shoucangClickView;
  private View sendClickView;
  private View zanClickView;
  private View pinglunClickView;
  private View text2ClickView;
  private View text3ClickView;
  private View titleBackClickView;

  @UiThread
  public FujuMsgDetailActivity_ViewBinding(FujuMsgDetailActivity target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FujuMsgDetailActivity_ViewBinding(final FujuMsgDetailActivity target, View source) {
    this.target = target;

    target.xrecyclerView2 = Utils.findRequiredViewAsType(source, R.id.xrecyclerView2, "field 'xrecyclerView2'", RecyclerView.class);
    target.recyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recyclerViewTag, "field 'recyclerViewTag'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // Throws if the id is missing from the layout; the message names the field and method that
    // need it, and castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    otherClickView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // does not send a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, which tells the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onViewClicked'");
    target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", TextView.class);
    shoucangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan, "field 'zan' and method 'onViewClicked'");
    target.zan = Utils.castView(view, R.id.zan, "field 'zan'", TextView.class);
    zanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun, "field 'pinglun' and method 'onViewClicked'");
    target.pinglun = Utils.castView(view, R.id.pinglun, "field 'pinglun'", TextView.class);
    pinglunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'onViewClicked'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ping_top = Utils.findRequiredViewAsType(source, R.id.ping_top, "field 'ping_top'", TextView.class);
    // titleback has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    titleBackClickView = view;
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
    FujuMsgDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView2 = null;
    target.recyclerViewTag = null;
    target.title = null;
    target.other = null;
    target.shoucang = null;
    target.edit = null;
    target.send = null;
    target.zan = null;
    target.pinglun = null;
    target.webView = null;
    target.text1 = null;
    target.author = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.nestedScrollView = null;
    target.ping_top = null;

    // Detaching the listeners stops the views from holding a reference to the activity through
    // them.
    otherClickView.setOnClickListener(null);
    otherClickView = null;
    shoucangClickView.setOnClickListener(null);
    shoucangClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    zanClickView.setOnClickListener(null);
    zanClickView = null;
    pinglunClickView.setOnClickListener(null);
    pinglunClickView = null;
    text2ClickView.setOnClickListener(null);
    text2ClickView = null;
    text3ClickView.setOnClickListener(null);
    text3ClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
  }
}
