/*
 * Binds the views of CommunityDetailActivity's layout to its fields with Butterknife and sends
 * clicks on five views to the activity's single onViewClicked. The constructor looks up each view
 * under the given source view and stores it on the activity. For each clickable view it attaches a
 * debouncing listener and keeps the view in one of the numbered View fields. unbind undoes all of
 * this exactly once: it clears the activity's fields, detaches the five listeners and drops the
 * stored views.
 */
package com.fenrator.hhh.pension.todo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.CircleImageView;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private CommunityDetailActivity target;

  /**
   * Each of the five numbered View fields keeps one clickable view found in the constructor, so
   * unbind can remove its click listener later.
   */
  private View view2131297153;

  private View view2131297144;

  private View view2131297237;

  private View view2131297193;

  private View view2131297239;

  @UiThread
  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.xrecyclerView2 = Utils.findRequiredViewAsType(source, R.id.xrecyclerView2, "field 'xrecyclerView2'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The raw view is found once and then used both as the cast field value and as the click
    // source, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    view2131297153 = view;
    // All five listeners forward to the same target.onViewClicked, so that method has to tell the
    // clicked view apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan, "field 'zan' and method 'onViewClicked'");
    target.zan = Utils.castView(view, R.id.zan, "field 'zan'", TextView.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun, "field 'pinglun' and method 'onViewClicked'");
    target.pinglun = Utils.castView(view, R.id.pinglun, "field 'pinglun'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ping_top = Utils.findRequiredViewAsType(source, R.id.ping_top, "field 'ping_top'", TextView.class);
    // titleback gets a click listener but no field on the activity; only this binding keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order follows the listing: images[0] is top_image and images[8] is top_image8, nine
    // views in all.
    target.images = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.top_image, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.top_image1, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.top_image2, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.top_image3, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.top_image4, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.top_image5, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.top_image6, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.top_image7, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.top_image8, "field 'images'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local lets the method clear this.target first and still null out the
    // activity's fields afterwards.
    CommunityDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // After this line, any later unbind call fails the null check above and throws.
    this.target = null;

    target.xrecyclerView2 = null;
    target.title = null;
    target.other = null;
    target.ivAvatar = null;
    target.text1 = null;
    target.text2 = null;
    target.tvTime = null;
    target.content = null;
    target.video = null;
    target.edit = null;
    target.send = null;
    target.zan = null;
    target.pinglun = null;
    target.nestedScrollView = null;
    target.ping_top = null;
    target.images = null;

    // Listeners are detached before the references are dropped, so these views no longer call back
    // into the released activity.
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
