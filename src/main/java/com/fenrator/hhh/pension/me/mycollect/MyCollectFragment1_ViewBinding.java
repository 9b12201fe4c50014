/*
 * Binds and clears the two view fields of MyCollectFragment1. The constructor looks up
 * R.id.xrecyclerView and R.id.empty_layout1 in the given root view and assigns them to the
 * fragment. unbind nulls both fields and drops the fragment reference.
 */
package com.fenrator.hhh.pension.me.mycollect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCollectFragment1_ViewBinding implements Unbinder {
    private MyCollectFragment1 target;

    @UiThread
    public MyCollectFragment1_ViewBinding(MyCollectFragment1 target, View source) {
        this.target = target;

        // A required binding: a missing view or wrong type throws instead of leaving the field
        // null.
        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", XRecyclerView.class);
        target.emptyLayout1 = Utils.findRequiredViewAsType(source, R.id.empty_layout1, "field 'emptyLayout1'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectFragment1 target = this.target;
        // unbind works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerView = null;
        target.emptyLayout1 = null;
    }
}
