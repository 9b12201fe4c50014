/*
 * Builds a vertical list from BigClassification groups. setData replaces the data, clears the
 * children and calls getView, which adds an optional title TextView and then a FlowLayout of
 * rounded chip TextViews for each group. Each chip's click handler reads the listener field at tap
 * time, so setOnSelectedListener works whether it is called before or after setData. The nested
 * FlowLayout places chips in wrapping rows, spaced by the same 8 dp unit used for padding.
 */
package com.fenrator.hhh.pension.tools.shopselect;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.tools.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows groups of tappable chips, each group under its title (an empty title shows none). A chip
 * tap calls OnSelectedListener.onSelected(group title, chip name).
 */
public class ShoppingSelectView2 extends LinearLayout {
    /**
     * Starts as an empty list, so getView adds nothing before setData. setData then keeps the
     * caller's list object itself.
     */
    private List<BigClassification> data = new ArrayList<>();
    private OnSelectedListener listener;

    public ShoppingSelectView2(Context context) {
        this(context, null);
    }

    public ShoppingSelectView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Titles and chip rows stack from top to bottom.
        setOrientation(VERTICAL);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(List<BigClassification> data) {
        this.data = data;
        // The old children are removed first, because getView only appends and would otherwise add
        // a second copy of every group.
        removeAllViews();
        getView();
    }

    /**
     * Adds the views for the current data.
     */
    public void getView() {
        // getView never clears the existing children, so calling it directly a second time
        // duplicates them. setData is the path that clears first.
        Context context = getContext();
        // 8 dp is the base unit: the title's top padding, the flow gap, and, per chip, pad/2
        // vertical padding, pad*2 horizontal padding and a pad*2 corner radius. At density 1.5,
        // pad is 12, so chips get 6 px and 24 px of padding.
        int pad = ScreenUtil.dp2px(context, 8);
        for (final BigClassification group : data) {
            // A null or empty title adds no title view, but the group's chips still show and are
            // reported with that same title.
            if (!TextUtils.isEmpty(group.title)) {
                TextView title = new TextView(context);
                title.setText(group.title);
                title.setTextColor(ContextCompat.getColor(context, R.color.black));
                title.setPadding(0, pad, 0, 0);
                addView(title);
            }
            FlowLayout flow = new FlowLayout(context, pad);
            // A null list still adds an empty FlowLayout. It measures to the gap height plus
            // padding, because y starts at gap and rowHeight stays 0.
            if (group.list != null) {
                for (final BigClassification.ListBean bean : group.list) {
                    TextView chip = new TextView(context);
                    chip.setText(bean.name);
                    chip.setTextColor(ContextCompat.getColor(context, R.color.black));
                    chip.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
                    // Each chip gets its own GradientDrawable, so no background state is shared
                    // between chips.
                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(ContextCompat.getColor(context, R.color.white2));
                    bg.setCornerRadius(pad * 2);
                    chip.setBackground(bg);
                    // The handler captures the group and the bean and reads their title and name
                    // when tapped.
                    chip.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap while no listener is set does nothing.
                            if (listener != null) {
                                listener.onSelected(group.title, bean.name);
                            }
                        }
                    });
                    flow.addView(chip);
                }
            }
            // A MATCH_PARENT width gives the FlowLayout a bounded width to wrap against.
            addView(flow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Lays children out left to right, wrapping to a new line when a row is full.
     */
    private static class FlowLayout extends ViewGroup {
        /**
         * Used as the horizontal space between chips, the vertical space between rows, and the
         * space above the first row.
         */
        private final int gap;

        FlowLayout(Context context, int gap) {
            super(context);
            this.gap = gap;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width left for chips inside the padding. An UNSPECIFIED width removes the limit, so
            // every chip goes on one row.
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                maxWidth = Integer.MAX_VALUE;
            }
            int x = 0, y = gap, rowHeight = 0, width = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each chip may be at most the available width and picks its own height.
                child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // A chip wraps only when its row already holds a chip and it would overflow.
                // Example: maxWidth 300, gap 12, chips 100 wide: the second chip fits at x 112 (x
                // becomes 224), and the third would reach 324, so it starts a new row.
                if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                    x = 0;
                    y += rowHeight + gap;
                    rowHeight = 0;
                }
                x += child.getMeasuredWidth() + gap;
                // Tracks the widest row, minus that row's trailing gap.
                width = Math.max(width, x - gap);
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            // The height is the top gap, plus each finished row and the gap after it, plus the
            // last row's height. resolveSize then fits both sizes to the parent's specs.
            setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Layout repeats the same wrap rule as onMeasure, but uses the width actually given in
            // place of the measure spec's width.
            int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
            int x = 0, y = gap, rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
                if (x > 0 && x + w > maxWidth) {
                    x = 0;
                    y += rowHeight + gap;
                    rowHeight = 0;
                }
                // Positions are offset by the padding, matching what onMeasure counted.
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
                x += w + gap;
                rowHeight = Math.max(rowHeight, h);
            }
        }
    }
}
