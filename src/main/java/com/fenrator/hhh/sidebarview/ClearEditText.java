/*
 * An EditText with a drawn clear icon. init builds an 18 dp ClearDrawable, and updateClearIcon
 * puts it in the right compound slot only while the field has focus and text. onTextChanged and
 * onFocusChanged call updateClearIcon on each change. onTouchEvent treats a finger lift over the
 * icon as a request to empty the field, then hands the event on.
 */
package com.fenrator.hhh.sidebarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText that shows a clear mark at its right end while it has focus and text; tapping the
 * mark empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Also serves as the marker for visibility: the icon counts as shown exactly when the right
     * compound drawable is this instance.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 18 dp in pixels, truncated, e.g. 18 × 2.0 gives 36 px. The bounds must be set because
        // setCompoundDrawables draws with the drawable's own bounds.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        clearDrawable = new ClearDrawable();
        clearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return; // called from the super constructor before init
        }
        boolean show = hasFocus() && length() > 0;
        // Indexes 0 to 3 are the left, top, right and bottom drawables. The other three are passed
        // back unchanged.
        Drawable[] d = getCompoundDrawables();
        // The drawables are reset only when visibility changes, not on every keystroke.
        if ((d[2] == clearDrawable) != show) {
            // Showing the icon replaces whatever right drawable was set, and hiding it leaves the
            // right slot empty.
            setCompoundDrawables(d[0], d[1], show ? clearDrawable : null, d[3]);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Runs on every text change, including setText, so emptying the field hides the icon.
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A hit needs a release, the icon showing, and an x between the start of the right
        // drawable area and the inner right padding. Example: width 300, right padding 10, a 36 px
        // icon and no drawable padding give a hit range of 254 to 290.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearDrawable
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // Emptying the text calls onTextChanged, which hides the icon because the length is
            // now 0.
            setText("");
        }
        // The event still goes to EditText's own handling, even when it cleared the field.
        return super.onTouchEvent(event);
    }

    /** A grey disc with a white cross. */
    private static class ClearDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The radius is half the shorter side so the disc fits the bounds; 36 px bounds give r
            // = 18.
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX(), cy = b.exactCenterY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFBBBBBB);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(0xFFFFFFFF);
            // For r = 18 the cross strokes are 4.5 px wide and reach 7.2 px from the centre along
            // each axis.
            paint.setStrokeWidth(r / 4);
            float a = r / 2.5f;
            canvas.drawLine(cx - a, cy - a, cx + a, cy + a, paint);
            canvas.drawLine(cx - a, cy + a, cx + a, cy - a, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the disc leaves the corners of its bounds transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
