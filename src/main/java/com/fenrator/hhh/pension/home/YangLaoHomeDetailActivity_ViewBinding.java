/*
 * Connects YangLaoHomeDetailActivity's fields and click handler to the views in its layout. The
 * constructor looks up each required view by id and assigns it to the matching activity field. It
 * also attaches debounced click listeners to the other, titleback, phone and local views, each
 * forwarding to onViewClicked, which switches on the view id. The four clickable views are kept in
 * fields so unbind can detach their listeners. unbind clears the activity's view fields and
 * listeners and may run only once.
 */
package com.fenrator.hhh.pension.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.jude.rollviewpager.RollPagerView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class YangLaoHomeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind's null check depends on this.
     */
    private YangLaoHomeDetailActivity target;

    private View viewOther;
    private View viewTitleback;
    private View viewPhone;
    private View viewLocal;

    @UiThread
    public YangLaoHomeDetailActivity_ViewBinding(YangLaoHomeDetailActivity target) {
        // Searches the activity's whole window decor view, so bound ids anywhere in the window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YangLaoHomeDetailActivity_ViewBinding(final YangLaoHomeDetailActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        // other is both a field and a click source, so it is found once as a View and then cast to
        // TextView. The description string goes into the exception raised if the id is missing or
        // the type does not match.
        view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
        target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
        viewOther = view;
        // The debouncing listener suppresses rapid repeat clicks, so one burst of taps does not
        // send duplicate collection requests or start the map twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text22 = Utils.findRequiredViewAsType(source, R.id.text22, "field 'text22'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
        target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
        // titleback, phone and local have no activity fields; they only get listeners and are kept
        // here for unbind.
        view = Utils.findRequiredView(source, R.id.titleback, "method 'onViewClicked'");
        viewTitleback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.local, "method 'onViewClicked'");
        viewLocal = view;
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
        YangLaoHomeDetailActivity target = this.target;
        // A second unbind fails fast instead of clearing already-null state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so any later call hits the check above.
        this.target = null;

        target.title = null;
        target.other = null;
        target.ratingbar = null;
        target.text1 = null;
        target.text22 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.text5 = null;
        target.webView = null;
        target.rollViewPager = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // back into the activity.
        viewOther.setOnClickListener(null);
        viewOther = null;
        viewTitleback.setOnClickListener(null);
        viewTitleback = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewLocal.setOnClickListener(null);
        viewLocal = null;
    }
}
