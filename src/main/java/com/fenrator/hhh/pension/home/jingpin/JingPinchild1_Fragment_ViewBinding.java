/*
 * Made with the fragment and its root view, this fills three of the fragment's fields at once. It
 * must be unbound exactly once; after that the fragment keeps no reference to those views.
 */
package com.fenrator.hhh.pension.home.jingpin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Looks up the sort group, the list and its empty layout, and clears them again on unbind.
 */
public class JingPinchild1_Fragment_ViewBinding implements Unbinder {
    private JingPinchild1_Fragment target;

    @UiThread
    public JingPinchild1_Fragment_ViewBinding(JingPinchild1_Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the view is missing or of another type, and the quoted
        // field name goes into that failure's message.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", XRecyclerView.class);
        target.emptyLayout1 = Utils.findRequiredViewAsType(source, R.id.empty_layout1, "field 'emptyLayout1'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JingPinchild1_Fragment target = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.xrecyclerView = null;
        target.emptyLayout1 = null;
    }
}
