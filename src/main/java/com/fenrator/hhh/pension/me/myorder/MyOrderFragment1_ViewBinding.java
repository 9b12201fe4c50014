/*
 * Fills MyOrderFragment1's list and empty-state fields from an inflated root view, and clears them
 * in unbind, which throws if called a second time. Because unbind clears these fields, the
 * fragment null-checks them in its network callbacks.
 */
package com.fenrator.hhh.pension.me.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyOrderFragment1_ViewBinding implements Unbinder {
    private MyOrderFragment1 target;

    @UiThread
    public MyOrderFragment1_ViewBinding(MyOrderFragment1 target, View source) {
        this.target = target;

        // Throws at bind time if the layout lacks either id or holds a different view type there.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.emptyLayout1 = Utils.findRequiredViewAsType(source, R.id.empty_layout1, "field 'emptyLayout1'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyLayout1 = null;
    }
}
