/*
 * Turns a "yyyy-MM-dd HH:mm" timestamp into a Chinese relative-age label by testing the elapsed
 * milliseconds against year, month, day, hour and minute units in descending order.
 */
package com.fenrator.hhh.pension.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    /**
     * The units are fixed: a month is 31 days, and a year is twelve such months, or 372 days.
     */
    private static final long AYEAR=32140800000L;	// 1年按12个月计
    private static final long AMONTH=2678400000L;    // 1个月31天
    private static final long ADAY=86400000L;		// 1天
    private static final long AHOUR=3600000L;    	// 1小时
    private static final long AMINUTE=60000L;		// 1分
	  /**
     *  由时间字符串得到相对时间文本，如6个月前、3天前、5分钟前
     */
	  public static String getTimeFormatText(String timestamp) {
		  if (null == timestamp) {
		   	return "";
		  }
		  Date date = new Date();
		  try {
		                 SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	                       date = simpleDateFormat.parse(timestamp);
               }catch (ParseException e) {
		               // An unparseable string leaves date as now, so the result is "刚刚"; a future
		               // time gives a negative gap and lands there too.
		               e.printStackTrace();
        }
	              long timestampLong = new Date().getTime() - date.getTime();
	              // The tests are strict and the divisions truncate, so exactly one day gives
	              // 86400000/3600000 = 24, shown as "24个小时前".
	              if (timestampLong > AYEAR) {
		            return timestampLong/AYEAR + "年前";
	                  } else if (timestampLong > AMONTH) {
		             return timestampLong/AMONTH + "个月前";
	           } else if (timestampLong > ADAY) {
		             return timestampLong/ADAY + "天前";
	                  } else if (timestampLong > AHOUR) {
		           return timestampLong/AHOUR + "个小时前";
	                     } else if (timestampLong > AMINUTE) {
		                return timestampLong/AMINUTE + "分钟前";
	                     } else {
		                        return "刚刚";
	                     }
	  }
}
