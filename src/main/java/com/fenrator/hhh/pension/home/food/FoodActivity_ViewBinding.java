/*
 * Connects FoodActivity's annotated fields and click handler to its views. The constructor looks
 * up the drop-down menu, the carousel and the back and search views under a root view, assigns the
 * two fields and routes both clicks to onViewClicked. unbind reverses this and may run only once.
 */
package com.fenrator.hhh.pension.home.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrator.hhh.pension.R;
import com.jude.rollviewpager.RollPagerView;
import com.yyydjk.library.DropDownMenu;

public class FoodActivity_ViewBinding implements Unbinder {
    private FoodActivity target;

    private View view2131296343;
    private View view2131296698;

    @UiThread
    public FoodActivity_ViewBinding(FoodActivity target) {
        // With no root given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodActivity_ViewBinding(final FoodActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type fails here, with the field name in the message.
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
        target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131296343 = view;
        // The debouncing listener drops clicks that arrive too close together before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
        view2131296698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodActivity target = this.target;
        // Clearing target first makes a second unbind call fail rather than repeat the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDropDownMenu = null;
        target.rollViewPager = null;

        view2131296343.setOnClickListener(null);
        view2131296343 = null;
        view2131296698.setOnClickListener(null);
        view2131296698 = null;
    }
}
