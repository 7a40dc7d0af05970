package com.welvarix.live.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of chat messages and last-online marks, relative to now.
 */
public class FormatCurrentData {

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Conversation list time of a message (seconds): HH:mm today, 昨天 yesterday, MM-dd this year,
     * yyyy-MM-dd before.
     */
    public static String getTimeRange3(long seconds) {
        long millis = seconds * 1000L;
        long today = startOfDay(System.currentTimeMillis());
        if (millis >= today) {
            return format(millis, "HH:mm");
        }
        if (millis >= today - 24L * 60 * 60 * 1000) {
            return "昨天";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format(millis, "MM-dd");
        }
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * How long ago something was published; same rules and input as getConvernTime.
     */
    public static String getTimeRange(String time) {
        return getConvernTime(time);
    }

    /**
     * How long ago a moment was posted or a user was last online; same rules and input as
     * getConvernTime.
     */
    public static String getTimeRange2(String time) {
        return getConvernTime(time);
    }

    /**
     * How long ago a last-online mark was: 刚刚, N分钟前, N小时前, N天前, or the date after 30
     * days. The mark is a seconds timestamp or a "yyyy-MM-dd HH:mm:ss" date; other text is
     * returned as it is.
     */
    public static String getConvernTime(String lastOnline) {
        if (TextUtils.isEmpty(lastOnline)) {
            return "";
        }
        long millis;
        String value = lastOnline.trim();
        try {
            millis = Long.parseLong(value) * 1000L;
        } catch (NumberFormatException e) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(value);
                if (date == null) {
                    return lastOnline;
                }
                millis = date.getTime();
            } catch (Exception e2) {
                return lastOnline;
            }
        }
        long diff = (System.currentTimeMillis() - millis) / 1000;
        if (diff < 60) {
            return "刚刚";
        }
        if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        }
        if (diff < 24 * 60 * 60) {
            return diff / (60 * 60) + "小时前";
        }
        if (diff < 30L * 24 * 60 * 60) {
            return diff / (24 * 60 * 60) + "天前";
        }
        return format(millis, "yyyy-MM-dd");
    }
}
