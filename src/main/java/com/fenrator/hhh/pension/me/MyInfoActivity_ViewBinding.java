/*
 * Connects MyInfoActivity's fields and click handler to its layout. The constructor finds the
 * title, the avatar and the three row views, casts them to their field types and attaches a
 * debouncing click listener to each clickable view, and every listener forwards to onViewClicked.
 * Each clicked view is kept in a field so that unbind can remove its listener; unbind also clears
 * the activity's fields and can run only once.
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

public class MyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private MyInfoActivity target;

    /**
     * Views that hold click listeners, kept only so that unbind can remove those listeners.
     */
    private View view2131296476;
    private View view2131296792;
    private View view2131296510;
    private View view2131296511;
    private View view2131296512;
    private View view2131296437;

    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if an id is missing, and the quoted text names the field
        // or method in the error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.headimg, "field 'headimg' and method 'onViewClicked'");
        target.headimg = Utils.castView(view, R.id.headimg, "field 'headimg'", CircleImageView.class);
        view2131296476 = view;
        // DebouncingOnClickListener ignores a tap that comes right after another, so a fast double
        // tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        view2131296792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item1, "method 'onViewClicked'");
        view2131296510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item2, "method 'onViewClicked'");
        view2131296511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item3, "method 'onViewClicked'");
        view2131296512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enter, "method 'onViewClicked'");
        view2131296437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // item1 to item3 are looked up again as LinearLayouts to fill the array in row order, in
        // addition to their click bindings above.
        target.linearLayouts = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.item1, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.item2, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.item3, "field 'linearLayouts'", LinearLayout.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfoActivity target = this.target;
        // A second call to unbind fails here instead of touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.headimg = null;
        target.linearLayouts = null;

        // Listeners are removed so the views no longer hold a reference to the activity.
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
        view2131296792.setOnClickListener(null);
        view2131296792 = null;
        view2131296510.setOnClickListener(null);
        view2131296510 = null;
        view2131296511.setOnClickListener(null);
        view2131296511 = null;
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
    }
}
