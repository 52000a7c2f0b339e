package com.yueda.siyu.circle.adapter;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Binding adapters of the moments: times and counts.
 */
public class TimeTextBindingAdapter {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * Under a minute ago shows "刚刚", under an hour the minutes, under a day the hours, else the date.
     */
    public static void setCreateTime(TextView textView, long time) {
        long passed = System.currentTimeMillis() - time;
        if (passed < MINUTE) {
            textView.setText("刚刚");
        } else if (passed < HOUR) {
            textView.setText(passed / MINUTE + "分钟前");
        } else if (passed < 24 * HOUR) {
            textView.setText(passed / HOUR + "小时前");
        } else {
            setTime(textView, time);
        }
    }

    public static void setTime(TextView textView, long time) {
        textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time)));
    }

    public static void setRecordTime(TextView textView, long time) {
        setTime(textView, time);
    }

    public static void setLikeCount(TextView textView, long count, int style) {
        setCount(textView, count);
    }

    public static void setThumbsupCount(TextView textView, long count, int style) {
        setCount(textView, count);
    }

    public static void setVisitCount(TextView textView, long count, int style) {
        setCount(textView, count);
    }

    /**
     * Counts from ten thousand up show in 万 with one decimal.
     */
    private static void setCount(TextView textView, long count) {
        textView.setText(count >= 10000 ? String.format(Locale.CHINA, "%.1f万", count / 10000f) : String.valueOf(count));
    }
}
