/*
 * Sizes a VideoView so the picture keeps the aspect ratio given through setSizeW and setSizeH.
 * onMeasure first fits that stored size to the parent's measure specs. When the view is turned by
 * a non-zero multiple of 90 degrees, it then rescales the fitted box against the default width.
 * While either size is 0, the view just takes the default size from the specs.
 */
package com.fenrator.hhh.pension.me.myphoto;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VideoPlayView extends VideoView
{

    public VideoPlayView(Context context)
    {
        super(context);
    }

    public VideoPlayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Source video size in pixels; the aspect fitting runs only when both are above 0.
     */
    private int sizeW = 0;
    private int sizeH = 0;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int videoWidth = sizeW;
        int videoHeight = sizeH;
        // Fallback result when no video size is set. width2 and height2 keep these defaults for
        // the rotation step, because width and height are overwritten below.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        int width2 = getDefaultSize(videoWidth, widthMeasureSpec);
        int height2 = getDefaultSize(videoHeight, heightMeasureSpec);
        if(videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            // 1073741824 is MeasureSpec.EXACTLY and -2147483648 is MeasureSpec.AT_MOST. With both
            // sides exact, the cross products compare the two ratios without division: for a 16x9
            // video in 1080x1920, h = 30720 and w = 9720, so h > w and the result is 1080 wide by
            // 9720 / 16 = 607 high.
            if(widthSpecMode == 1073741824 && heightSpecMode == 1073741824) {
                width = widthSpecSize;
                height = heightSpecSize;
                int h = videoWidth * heightSpecSize;
                int w = width * videoHeight;
                if(h < w) {
                    width = h / videoHeight;
                    height = heightSpecSize;
                } else if(h > w) {
                    width = widthSpecSize;
                    height = w / videoWidth;
                } else {
                    width = widthSpecSize;
                    height = heightSpecSize;
                }
            }else if(widthSpecMode == 1073741824) {
                width = widthSpecSize;
                height = width * videoHeight / videoWidth;
                if(heightSpecMode == -2147483648 && height > heightSpecSize) {
                    height = heightSpecSize;
                }
            }else if(heightSpecMode == 1073741824) {
                height = heightSpecSize;
                width = heightSpecSize * videoWidth / videoHeight;
                if(widthSpecMode == -2147483648 && width > widthSpecSize) {
                    width = widthSpecSize;
                }
            }else {
                width = videoWidth;
                height = videoHeight;
                if(heightSpecMode == -2147483648 && videoHeight > heightSpecSize) {
                    height = heightSpecSize;
                    width = heightSpecSize * videoWidth / videoHeight;
                }

                if(widthSpecMode == -2147483648 && width > widthSpecSize) {
                    width = widthSpecSize;
                    height = widthSpecSize * videoHeight / videoWidth;
                }
            }
        }


        // This is also true for 180 degrees. In portrait bounds the shorter side of the fitted box
        // becomes width2, and in landscape bounds the longer side does, keeping the ratio. With
        // width2 = 1080 and a 1080x607 box, width becomes 1080 * 1080 / 607 = 1921 and height
        // becomes 1080.
        if (getRotation() != 0 && getRotation() % 90 == 0)
        {
            if(width2<height2){
                //竖屏
                if(width<=height){
                    int w =width2;
                    height = (int) (height * (float) width2 / width);
                    width = w;
                }else{
                    width = (int) (width * (float) width2 / height);
                    height = width2;

                }
            }else{
                if(width>height){
                    int w =width2;
                    height = (int) (height * (float) width2 / width);
                    width = w;
                }else{
                    width = (int) (width * (float) width2 / height);
                    height = width2;

                }


            }
        }
        setMeasuredDimension(width, height);
    }



    public int getSizeH() {
        return sizeH;
    }

    /**
     * The setters only store the value and start no new layout, so a change takes effect at the
     * next measure pass.
     */
    public void setSizeH(int sizeH) {
        this.sizeH = sizeH;
    }

    public int getSizeW() {
        return sizeW;
    }

    public void setSizeW(int sizeW) {
        this.sizeW = sizeW;
    }
}
