// Stand-in for com.jude.rollviewpager.RollPagerView (RollViewPager library, not served).
// A banner: a ViewPager with an optional dot hint along the bottom; turns to the next page every
// few seconds while attached to a window and not touched.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends FrameLayout {

    private static final long PLAY_DELAY = 3000;

    private ViewPager mViewPager;
    private ColorPointHintView mHintView;
    private PagerAdapter mAdapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean attached;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            schedulePlay();
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateHint();
            schedulePlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) mHintView.setCurrent(position);
            }
        });
    }

    /** A null hint removes the dots. */
    public void setHintView(ColorPointHintView hintView) {
        if (mHintView != null) removeView(mHintView);
        mHintView = hintView;
        if (hintView != null) {
            int height = (int) (24 * getResources().getDisplayMetrics().density);
            addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
            updateHint();
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(dataObserver);
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (adapter != null) adapter.registerDataSetObserver(dataObserver);
        updateHint();
        schedulePlay();
    }

    private void updateHint() {
        if (mHintView == null) return;
        mHintView.setCount(mAdapter == null ? 0 : mAdapter.getCount());
        mHintView.setCurrent(mViewPager.getCurrentItem());
    }

    private void schedulePlay() {
        handler.removeCallbacks(playNext);
        if (attached && mAdapter != null && mAdapter.getCount() > 1) {
            handler.postDelayed(playNext, PLAY_DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(playNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedulePlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }
}
