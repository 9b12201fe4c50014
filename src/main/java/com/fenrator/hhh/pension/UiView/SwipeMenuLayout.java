/*
 * Reveals the menu by scrolling this view's own content sideways: a scrollX of 0 means closed and
 * menuWidth means fully open. onInterceptTouchEvent watches touches meant for the children and
 * takes over once a sideways drag starts. onTouchEvent then follows the finger and, on release,
 * settles through the Scroller, which computeScroll drives frame by frame.
 */
package com.fenrator.hhh.pension.UiView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List item root: the first child is the content, the following children form a menu laid out
 * just right of it. Swiping left scrolls the menu into view; it settles open or closed on release.
 * A tap while open closes the menu; in iOS mode a tap on the content then only closes it.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * With ios true, a tap on the content while the menu is open is consumed to close it; with
     * false, the tap also reaches the child.
     */
    private boolean ios = true;
    private boolean leftSwipe = true;
    /**
     * Sum of the visible menu children's measured widths, set in onMeasure; it is the largest
     * allowed scroll offset, and 0 disables dragging.
     */
    private int menuWidth;
    /**
     * downX and downY mark where the touch began, for the slop test; lastX is the previous move
     * position, used for each scroll step.
     */
    private float downX, downY, lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuLayout setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    /** Only a left swipe opens the menu; false turns swiping off. */
    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        return this;
    }

    /** Closes the menu without animation. */
    public void quickClose() {
        scroller.abortAnimation();
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is what the parent offers, or the content's width when unspecified. The height
        // is always the content's height, so menu children cannot make the item taller.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        height = resolveSize(height, heightMeasureSpec);
        menuWidth = 0;
        // Menu children get exactly the content's height and take their width from their own
        // layout params, measured without a width limit.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    0, child.getLayoutParams().width);
            child.measure(widthSpec, menuHeightSpec);
            menuWidth += child.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The content fills the view and the menu children follow one after another to its right,
        // outside the visible bounds. With a 360-wide view and menus 80 and 100 wide, they sit at
        // 360 to 440 and 440 to 540, and menuWidth is 180.
        int height = b - t;
        int x = r - l;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, x, height);
        }
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // A new touch stops any settling animation and leaves the menu where it is.
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) return true;
                break;
            case MotionEvent.ACTION_UP:
                // Lifting a finger while the menu is open starts closing it. onContent is true
                // left of the menu's visible edge, so with a width of 360 and a scrollX of 180
                // that means x below 180. Intercepting in iOS mode keeps the child from getting
                // that click.
                if (getScrollX() != 0) {
                    boolean onContent = ev.getX() < getWidth() - getScrollX();
                    smoothTo(0);
                    return ios && onContent;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX. The result is clamped to 0 through
                // menuWidth, so the content never moves right and the menu never scrolls past its
                // own width.
                if (dragging || startDrag(ev)) {
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles open only after a drag that went past half the menu: with a menuWidth of
                // 180, a release at scrollX 91 opens and one at 90 closes. A release without a
                // drag closes.
                smoothTo(dragging && getScrollX() > menuWidth / 2 ? menuWidth : 0);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Starts a drag once the finger has moved sideways more than the slop. */
    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // A drag needs swiping on, a menu to show, and movement beyond the slop that is more
        // sideways than vertical. The parent is then told not to intercept, so a scrolling list
        // does not take over the gesture.
        if (leftSwipe && menuWidth > 0 && Math.abs(dx) > touchSlop
                && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            lastX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    private void smoothTo(int x) {
        // Animates over 200 ms from the current offset; computeScroll applies each step until the
        // Scroller finishes.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Resets the offset without animation, so a detached item comes back closed.
        quickClose();
        super.onDetachedFromWindow();
    }
}
