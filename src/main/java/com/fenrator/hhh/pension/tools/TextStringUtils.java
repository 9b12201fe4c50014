/*
 * Builds styled SpannableStringBuilder text for display, mostly by joining a head and a footer and
 * applying size or colour spans to each part by character offsets. Sizes are absolute in dp and
 * colours are either fixed or passed in. Every span is exclusive-exclusive, so text inserted at a
 * part's edge takes none of its style.
 */
package com.fenrator.hhh.pension.tools;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.SuperscriptSpan;

public class TextStringUtils {

  /**
   * 设置前后两段文字的大小，后段文字为灰色
   */

  @NonNull
  public static SpannableStringBuilder getSpannableStringBuilder (String head, String footer ,int start, int end){
        // A null footer becomes empty so the footer spans cover zero characters; head has no such
        // guard and must not be null, since head.length() is called.
        footer = (footer == null) ?  "" : footer ;
        SpannableStringBuilder builder = new SpannableStringBuilder(head+footer);
        // The offsets split the joined text: for head "12" and footer "kg", 0..2 gets size start,
        // and 2..4 gets size end and the grey colour.
        builder.setSpan(new AbsoluteSizeSpan(start,true), 0, head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//dp
        builder.setSpan(new AbsoluteSizeSpan(end,true), head.length(), head.length()+footer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//dp
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), head.length(), head.length()+footer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
    /**
     * 设置前后两段文字的大小
     */
    @NonNull
    public static SpannableStringBuilder getStringBuilderSize (String head, String footer ,int start, int end){
        footer = (footer == null) ?  "" : footer ;
        SpannableStringBuilder builder = new SpannableStringBuilder(head+footer);
        builder.setSpan(new AbsoluteSizeSpan(start,true), 0, head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//dp
        builder.setSpan(new AbsoluteSizeSpan(end,true), head.length(), head.length()+footer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//dp

        return builder;
    }
    /**
     * 设置字体的大小，以及前段文字的颜色
     */
    @NonNull
    public static SpannableStringBuilder getStringBuildercolor (int color,String head, String footer ,int start, int end){
        footer = (footer == null) ?  "" : footer ;
        SpannableStringBuilder builder = new SpannableStringBuilder(head+footer);
        builder.setSpan(new AbsoluteSizeSpan(start,true), 0, head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//dp
        builder.setSpan(new AbsoluteSizeSpan(end,true), head.length(), head.length()+footer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//dp
        // Only the head is recoloured; the footer keeps the view's own text colour.
        builder.setSpan(new ForegroundColorSpan(color), 0, head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }
    /**
         * 时间文字的前两个字符设为黑底白字
         */
    @NonNull
    public static SpannableStringBuilder getBuilderbgcolor (String time){
        // A null time falls back to a zeroed clock string, and any time shorter than two
        // characters makes setSpan throw, since the span end is fixed at 2.
        time = (time == null) ?  "00 : 00 : 00" : time ;
        SpannableStringBuilder builder = new SpannableStringBuilder(time);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(Color.BLACK), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }
    /**
     * 将指定范围的文字设为红色小号上标
     */
    @NonNull
    public static SpannableStringBuilder getBuilderUpDown (String head,int start, int end){
        head = (head == null) ?  "" : head ;
        SpannableStringBuilder builder = new SpannableStringBuilder(head);
        // start and end index into head and must satisfy 0 <= start <= end <= head.length(), else
        // setSpan throws; all three spans share this range.
        builder.setSpan(new SuperscriptSpan(), start , end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//上标
        builder.setSpan(new AbsoluteSizeSpan(10,true), start , end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//dp//设置上标的大小
        builder.setSpan(new ForegroundColorSpan(Color.RED), start , end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色

        return builder;
    }
    /**
     * 设置后段文字的颜色
     */
    @NonNull
    public static SpannableStringBuilder getStringBuildercolor (String head, String footer ){
        footer = (footer == null) ?  "" : footer ;
        SpannableStringBuilder builder = new SpannableStringBuilder(head+footer);
        // Unlike the coloured overload above, this one sets no size spans and tints only the
        // footer.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#36B39E")), head.length(), head.length()+footer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

}
