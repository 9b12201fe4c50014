/*
 * Connects a MeFragment to its inflated layout. The constructor looks up each required view in
 * source and stores the typed ones into the fragment's fields. It gives each clickable view a
 * DebouncingOnClickListener that calls target.onViewClicked with the tapped view. unbind undoes
 * this, clearing the fragment's fields and removing every listener it set; it can be called once
 * per binding, and a second call throws. The clickable views are kept in this object's own fields
 * only so that unbind can reach them.
 */
package com.fenrator.hhh.pension.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.CircleImageView;

/**
 * Binds MeFragment's profile views, the eight item rows (linearLayouts, in item0..item7 order, as
 * strs and icons index them) and sixteen tap targets, all sent to onViewClicked.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MeFragment target;

  /**
   * Each of these view fields holds one view that was given a click listener, kept only so that
   * unbind can remove it.
   */
  private View view2131296700;

  private View view2131296701;

  private View view2131296702;

  private View view2131296703;

  private View view2131296704;

  private View view2131296705;

  private View view2131296706;

  private View view2131296707;

  private View view2131296708;

  private View view2131296709;

  private View view2131296710;

  private View view2131296711;

  private View view2131296712;

  private View view2131296713;

  private View view2131296714;

  private View view2131296715;

  /**
   * Must run on the UI thread, since it touches views. Utils.findRequiredView throws when the id
   * is absent from source, using the description string in its message, so a layout missing any of
   * these views fails here rather than later.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup; its value is copied into the matching field
    // before the next lookup overwrites it.
    View view;
    // info is both a field and a click target, so one lookup serves both, and castView casts it to
    // CircleImageView.
    view = Utils.findRequiredView(source, R.id.info, "field 'info' and method 'onViewClicked'");
    target.info = Utils.castView(view, R.id.info, "field 'info'", CircleImageView.class);
    view2131296700 = view;
    // DebouncingOnClickListener ignores a click that comes right after one it already passed on,
    // so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views are display-only: findRequiredViewAsType looks up and casts in one step, and
    // no listener is set.
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.leve = Utils.findRequiredViewAsType(source, R.id.leve, "field 'leve'", TextView.class);
    target.leveid = Utils.findRequiredViewAsType(source, R.id.leveid, "field 'leveid'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    // cloud and the views after it, up to item7, are click targets only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.cloud, "method 'onViewClicked'");
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuli, "method 'onViewClicked'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fans, "method 'onViewClicked'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_attention, "method 'onViewClicked'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // item0 to item7 each get a listener here and are looked up again below to fill linearLayouts.
    view = Utils.findRequiredView(source, R.id.item0, "method 'onViewClicked'");
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item1, "method 'onViewClicked'");
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item2, "method 'onViewClicked'");
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item3, "method 'onViewClicked'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item4, "method 'onViewClicked'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item5, "method 'onViewClicked'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item6, "method 'onViewClicked'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item7, "method 'onViewClicked'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Argument order is array order, so item0 lands at index 0 and item7 at index 7; moving an
    // argument shifts which row each index reaches in the fragment.
    target.linearLayouts = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.item0, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.item1, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.item2, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.item3, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.item4, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.item5, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.item6, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.item7, "field 'linearLayouts'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and nulling the field first means a second unbind hits the
    // exception instead of clearing views that are already cleared.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to views of a layout that is no longer
    // bound.
    target.info = null;
    target.name = null;
    target.attention = null;
    target.fans = null;
    target.leve = null;
    target.leveid = null;
    target.remark = null;
    target.msg = null;
    target.linearLayouts = null;

    // Each listener is removed before its field is nulled; the listeners hold target, so leaving
    // them set would keep the fragment reachable from its old views.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
