/*
 * Draws a horizontal progress line: one labelled circle per entry of pointStringList, joined by
 * segments, coloured by how far the fractional step mStep has got, and reports taps on circles
 * through OnTimeLineStepClickListener. Each onDraw recomputes the x positions in initViewsPos,
 * then draws circles, labels and segments and refills circleCenterList with the centres it drew.
 * onTouchEvent hit-tests against circleCenterList, so taps only resolve after at least one draw.
 * setPointStrings and setStep change the labels and step and call invalidate, which leads to the
 * next onDraw.
 */
package com.fenrator.hhh.pension.UiView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fenrator.hhh.pension.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The view is wired for XML use: only the constructors that receive an AttributeSet read the
 * custom attributes, and all of them end in init(), which needs mTextSize and mLineWidth to be set
 * first.
 */
public class TimeLineView extends View {

    // 需要绘制的小圆点的描述文字
    private List<String> pointStringList;

    /**
     * Shared paint for circles, labels and the full segments; onDraw switches its colour between
     * the complete and incomplete colours while drawing.
     */
    private Paint mPaint;
    /**
     * Used only by drawExtrasLine, so the partial segment keeps the complete colour whatever
     * colour mPaint was left in.
     */
    private Paint exPaint;

    // 步数
    private float mStep = 0f;

    // 描述文字大小
    private float mTextSize;

    // 小圆点半径
    private float mRadius;

    // 线的宽度
    private float mLineWidth;

    // 已完成颜色
    private int mCompleteColor;

    // 未完成颜色
    private int mNoCompleteColor;

    // 字符串y轴高度
    private float mTextHeight;

    // 每个小点的x轴坐标
    private Float[] pointXArray;

    /**
     * Only used in onDraw to round mStep before its fractional part is taken.
     */
    BigDecimal bigDecimal;

    //点数组中每个点之间的距离
    float sectionLength;


    // 点击小圆点的事件监听
    OnTimeLineStepClickListener onTimeLineStepClickListener;

    // 保存圆心坐标
    List<CircleCenter> circleCenterList;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs);
        init();
    }

    /**
     * 设置属性
     *
     * @param attrs xml的配置
     */
    private void initAttr(AttributeSet attrs) {
        // With no AttributeSet (the one-argument constructor), sizes stay 0 and both colours stay
        // 0, which is fully transparent.
        if (attrs == null) {
            return;
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TimeLineView);

        // The indexes are positions in the R.styleable.TimeLineView array, so they depend on the
        // order of its attributes; the defaults are in pixels.
        mTextSize = ta.getDimension(3, 20);
        mRadius = ta.getDimension(4, 20);
        mLineWidth = ta.getDimension(2, 5);

        mCompleteColor = ta.getColor(0, 0xFF00FF00);
        mNoCompleteColor = ta.getColor(1, 0xFF888888);

        // The TypedArray must be recycled once every value has been read.
        ta.recycle();
    }

    /**
     * 初始化
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mTextSize);
        mPaint.setStrokeWidth(mLineWidth);
        exPaint = new Paint();

        // Label height from the font metrics; it must come after setTextSize so it matches the
        // paint, and both measureHeight and drawCirlceAndText use it.
        mTextHeight = mPaint.descent() - mPaint.ascent();

        pointStringList = new ArrayList<>();
        // Default labels so the view has something to draw before setPointStrings is called.
        pointStringList.add("1天");
        pointStringList.add("3天");
        pointStringList.add("2天");

        circleCenterList = new ArrayList<>();

    }

    /**
     * 重写 Measure
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The suggested minimums come from the view's minimum size and background and are the
        // fallback when the spec mode matches none of the cases.
        int defaultWidth = getSuggestedMinimumWidth();
        int defaultHeight = getSuggestedMinimumHeight();

        int measureWidth = measureWidth(defaultWidth, widthMeasureSpec);
        int measureHeight = measureHeight(defaultHeight, heightMeasureSpec);

        setMeasuredDimension(measureWidth, measureHeight);
    }

    private int measureWidth(int defaultWidth, int measureSpec) {
        int result = defaultWidth;

        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specModel) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(defaultWidth, specSize);
                break;
            case MeasureSpec.AT_MOST:
                // With wrap_content the view still takes the whole width offered, since the points
                // are spread across getWidth().
                result = specSize;
                break;
        }

        return result;
    }

    private int measureHeight(int defaultHeight, int measureSpec) {

        int result = defaultHeight;

        int speModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (speModel) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(defaultHeight, specSize);
                break;
            case MeasureSpec.AT_MOST:
                // view的总高度取小圆点的直径+两倍字符串的高度+固定间距+padding 的和
                result = (int) (mRadius * 2 + mTextHeight * 2 + 10) + getPaddingTop() + getPaddingBottom();
                break;
        }

        return result;
    }

    /**
     * 重写 Draw
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // An empty list must return before initViewsPos, which reads the first and last labels.
        if (pointStringList.size() > 0) {
            // 如果集合有数据，才绘制相关图形
        } else {
            // 否则绘制提示文字
            mPaint.setColor(Color.RED);
            // The message is centred horizontally by subtracting half its measured width from half
            // the view width.
            canvas.drawText("传入步数为0，请重新传入数据",
                    (getWidth() / 2 - mPaint.measureText("传入步数为0，请重新传入数据") / 2),
                    getHeight() - mRadius - 1,
                    mPaint);

            return;
        }

        // end 判断集合数据是否应该绘制

        mPaint.setColor(mStep == 0 ? mNoCompleteColor : mCompleteColor);

        // 初始化布局
        // 确定每个点的位置
        initViewsPos();

        // 每次绘制前清空旧的圆心坐标
        circleCenterList.clear();

        //设置默认是否绘制不满一格的延长线
        boolean isNeedExInit = false;

        // 开始绘制
        for (int index = 0; index < pointXArray.length; index++) {
            // 绘制每个小点

            if (index > mStep) {
                // Every point whose index is above mStep is incomplete. Example: with 3 labels and
                // mStep 1.5, points 0 and 1 use the complete colour and point 2 turns grey. That
                // also sets the flag for the partial segment. With mStep 1 the flag is still set
                // but the fraction is 0, so a zero-length line is drawn. Once mStep equals the
                // last index or more, no point exceeds it and no partial segment is drawn.
                mPaint.setColor(mNoCompleteColor);
                isNeedExInit = true;
            }

            drawCirlceAndText(canvas, pointStringList.get(index), pointXArray[index]);
            // Each segment joins the previous point to the current one and is drawn in the current
            // point's colour, so the segment leading into the first incomplete point is grey.
            if (index >= 1) {
                drawLine(canvas,
                        pointXArray[index - 1] + 5,
                        pointXArray[index] - 5);

            }

        }

        // 绘制延长线
        if (isNeedExInit) {
            bigDecimal = new BigDecimal(mStep);
            float ast = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            // The fraction past the last completed point is taken after rounding half-up to 2
            // decimals, e.g. 1.456 becomes 1.46 and gives 0.46 of a section.
            drawExtrasLine(canvas, ast - (int) ast);
        }
    }

    /**
     * 放置小圆点和连线的位置
     */
    private void initViewsPos() {
        // The first and last points are inset by the larger of the radius and half their label
        // width, so neither the circle nor the label is clipped. Example: width 600, radius 20,
        // first label 30px wide and last label 60px wide give insets of 20 and 30 and a section of
        // (600 - 20 - 30) / 2 = 275, so the points sit at 20, 295 and 570.
        int startCount = pointStringList.size();

        pointXArray = new Float[startCount];

        //设置第一个点的位置
        float startPadding = Math.max(mRadius, mPaint.measureText(pointStringList.get(0)) / 2);
        //设置最后一个点的位置
        float endPadding = Math.max(mRadius, mPaint.measureText(pointStringList.get(pointStringList.size() - 1)) / 2);
        //间隔排布点的位置
        sectionLength = (getWidth() - startPadding - endPadding) / (startCount - 1);

        for (int index = 0; index < startCount; index++) {
            if (index == 0) {
                pointXArray[index] = startPadding;
            } else if (index == startCount - 1) {
                // The last point is placed from the right edge directly rather than by multiplying
                // the section length.
                pointXArray[index] = getWidth() - endPadding;
            } else {
                pointXArray[index] = sectionLength * index + startPadding;
            }
        }
    }

    /**
     * 绘制圆形
     *
     * @param canvas canvas
     * @param text   文本内容
     * @param pos    位置
     */
    private void drawCirlceAndText(Canvas canvas, String text, float pos) {
        // The circle centre sits 2r + 30 above the bottom edge, and the same centre is stored for
        // hit-testing in isInTheCircles.
        canvas.drawCircle(pos, getHeight() - mRadius * 2 - 30, mRadius, mPaint);
        circleCenterList.add(new CircleCenter(pos, getHeight() - mRadius * 2 - 30));
        Log.e("mTextHeight:", mTextHeight + "");
        // The label is centred on the circle's x, with its baseline mTextHeight + 10 above the
        // point 2r up from the bottom.
        canvas.drawText(text, pos - mPaint.measureText(text) / 2, getHeight() - (mRadius * 2) - mTextHeight - 10, mPaint);
    }

    /**
     * 画线
     *
     * @param canvas    canvas
     * @param startDraw 开始点
     * @param stopDraw  结束点
     */
    private void drawLine(Canvas canvas, float startDraw, float stopDraw) {
        // Each end is pulled in by the radius so the segment runs between circle edges at the
        // centres' height; together with the ±5 passed by onDraw, this leaves a 5px gap at each
        // circle.
        canvas.drawLine(startDraw + mRadius, getHeight() - mRadius * 2 - 30, stopDraw - mRadius, getHeight() - mRadius * 2 - 30, mPaint);
    }

    /**
     * 画不满一格的线
     *
     * @param canvas   canvas
     * @param drawNeed 需要绘制的百分比
     */
    private void drawExtrasLine(Canvas canvas, float drawNeed) {
        //得到起点的x坐标
        float measureStart = pointXArray[(int) mStep];

        // Starts at the right edge of circle (int) mStep and extends drawNeed of a section; e.g. a
        // section of 275 and drawNeed 0.5 give 137.5px. It is drawn after the loop, so it paints
        // over the grey segment. onDraw only calls it when some index exceeds mStep, which keeps
        // (int) mStep at most two below the size, so the array index is in range.
        exPaint.setColor(mCompleteColor);
        exPaint.setStrokeWidth(mLineWidth);
        canvas.drawLine(measureStart + mRadius,
                getHeight() - mRadius * 2 - 30,
                measureStart + mRadius + (sectionLength) * drawNeed,
                getHeight() - mRadius * 2 - 30,
                exPaint);
    }

    /**
     * 设置所有节点的描述文字
     *
     * @param pointStrings 节点文字描述的Array
     * @param step         完成的步骤
     */
    public void setPointStrings(@Size(min = 2) String[] pointStrings, @FloatRange(from = 0) float step) {
        // An empty array leaves an empty list, so the next onDraw shows the red message instead of
        // points.
        if (pointStrings.length == 0) {
            pointStringList = new ArrayList<>();
            circleCenterList.clear();
            mStep = 0f;

            invalidate();
        } else {
            // Arrays.asList wraps the caller's array without copying, so later writes to that
            // array change the labels. The step is clamped to the label count; e.g. 5 labels with
            // step 7 give 5.
            pointStringList = Arrays.asList(pointStrings);
            mStep = Math.min(step, pointStringList.size());

            invalidate();
        }
    }

    /**
     * 设置完成的步骤
     *
     * @param step 完成的步骤
     */
    public void setStep(@FloatRange(from = 0) float step) {
        // The clamp uses the current labels, so with an empty list any step becomes 0.
        mStep = Math.min(step, pointStringList.size());

        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float X, Y;
        X = event.getX();
        Y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                break;
            }

            case MotionEvent.ACTION_UP: {
                // X and Y are relative to the view, so the test reduces to X below the width and Y
                // below the height.
                if (getLeft() + X < getRight() && getTop() + Y < getBottom()) {
                    // 点击事件监听
                    int clickStep = isInTheCircles(X, Y);
                    // Only a tap released inside a circle reaches the listener, and only if one is
                    // set; the int index is widened to the listener's float parameter.
                    if (clickStep >= 0) {
                        if (null != onTimeLineStepClickListener) {
                            onTimeLineStepClickListener.onStepClick(clickStep);
                        }
                    }

                }
                break;
            }
        }

        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view so ACTION_UP arrives.
        return true;
    }

    /**
     * 判断 是否包含在任一圆点中
     *
     * @param x x 轴
     * @param y y 轴
     * @return 如果存在，返回该圆的索引值，否则则返回-1
     */
    private int isInTheCircles(float x, float y) {
        // The first circle whose centre is within mRadius wins. The distance is truncated to an
        // int first, so with radius 20 a distance of 20.7 counts as a hit. The centres come from
        // the last onDraw.
        for (int index = 0; index < circleCenterList.size(); index++) {
            CircleCenter center = circleCenterList.get(index);

            // 计算点击点与圆心的距离
            float xDistance = Math.abs(center.getX() - x);
            float yDistance = Math.abs(center.getY() - y);

            float distance = (int) Math.sqrt(Math.pow(xDistance, 2) + Math.pow(yDistance, 2));

            if (distance <= mRadius) {
                return index;
            }
        }

        return -1;
    }

    /**
     * 点击小圆点事件监听接口
     */
    public interface OnTimeLineStepClickListener {
        /**
         * 点击事件回调接口
         *
         * @param index 点击的坐标索引值
         */
        void onStepClick(float index);
    }

    /**
     * 设置点击事件监听回调
     */
    public void setOnTimeLineStepChangeListener(OnTimeLineStepClickListener onTimeLineStepClickListener){
        // Replaces any earlier listener; null turns tap reporting off.
        this.onTimeLineStepClickListener = onTimeLineStepClickListener;
    }


    /**
     * Holds the centre of one drawn circle; the outer class reads it through the private getters.
     */
    class CircleCenter {
        float x;
        float y;

        private CircleCenter(float x, float y) {
            this.x = x;
            this.y = y;
        }

        private float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        private float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}
