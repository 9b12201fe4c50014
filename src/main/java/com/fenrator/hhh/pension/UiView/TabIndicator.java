package com.fenrator.hhh.pension.UiView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A row of equal-width text tabs with an underline under the selected one. Bound to a ViewPager,
 * a tap switches the page and the underline follows page swipes. Subclasses set mCount (tabs per
 * width; more tabs scroll the row to keep the selected one in view) and solid (a filled block
 * behind the selected tab instead of the underline).
 */
public class TabIndicator extends LinearLayout {

    public interface TabClickListener {
        void onClick(int position);
    }

    protected int mCount;
    protected boolean solid;
    private int current;
    private float linePos;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        paint.setColor(ContextCompat.getColor(context, R.color.theme));
    }

    /** Makes the pager's page change animation last ms milliseconds (left as is if that fails). */
    public void setViewPagerSwitchSpeed(ViewPager viewPager, final int ms) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, ms);
                }
            });
        } catch (Exception e) {
            // keep the pager's own scroller
        }
    }

    /** One tab per title; a tap shows its page and calls the listener. */
    public void setTabData(final ViewPager viewPager, List<String> titles, final TabClickListener listener) {
        addTabs(titles, new TabClickListener() {
            @Override
            public void onClick(int position) {
                viewPager.setCurrentItem(position);
                listener.onClick(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                linePos = position + positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    /** Replaces the tabs; a tap selects the tab, then calls onTap. */
    protected void addTabs(List<String> titles, final TabClickListener onTap) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    onTap.onClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT));
        }
        select(0);
    }

    protected void select(int position) {
        current = position;
        linePos = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean on = i == position;
            tab.setTextColor(on ? (solid ? 0xFFFFFFFF : paint.getColor()) : 0xFF333333);
        }
        // keep the selected tab in view when there are more tabs than fit
        if (getChildCount() > 0 && getWidth() > 0) {
            int tabWidth = getChildAt(0).getWidth();
            if (position * tabWidth < getScrollX()) {
                scrollTo(position * tabWidth, 0);
            } else if ((position + 1) * tabWidth > getScrollX() + getWidth()) {
                scrollTo((position + 1) * tabWidth - getWidth(), 0);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int perWidth = mCount > 0 ? mCount : getChildCount();
        if (perWidth > 0) {
            int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / perWidth;
            for (int i = 0; i < getChildCount(); i++) {
                LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                lp.width = tabWidth;
                lp.weight = 0;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (getChildCount() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        float tabWidth = getChildAt(0).getWidth();
        float left = linePos * tabWidth;
        if (solid) {
            float inset = 4 * density;
            rect.set(left + inset, inset, left + tabWidth - inset, getHeight() - inset);
            canvas.drawRoundRect(rect, 4 * density, 4 * density, paint);
            super.dispatchDraw(canvas);
        } else {
            super.dispatchDraw(canvas);
            canvas.drawRect(left + tabWidth / 4, getHeight() - 2 * density,
                    left + tabWidth * 3 / 4, getHeight(), paint);
        }
    }
}
