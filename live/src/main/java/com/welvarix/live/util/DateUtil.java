package com.welvarix.live.util;

import android.text.TextUtils;

import com.welvarix.live.model.entity.MatchDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting. Backend timestamps are in seconds ("php" timestamps); the method
 * names say where milliseconds are expected. Local time zone throughout.
 */
public class DateUtil {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static long parseMillis(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Today as yyyy-MM-dd; the task counters are kept per day under this value.
     */
    public static String getNowTime() {
        return getNowTime("yyyy-MM-dd");
    }

    public static String getNowTime(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /**
     * Seconds timestamp as MM-dd HH:mm.
     */
    public static String timeToString(long seconds) {
        return format(seconds * 1000L, "MM-dd HH:mm");
    }

    public static String timeToString(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        return timeToString(Long.parseLong(seconds.trim()));
    }

    /**
     * Milliseconds (as text) as yyyy-MM-dd HH:mm.
     */
    public static String getStringDate(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return format(Long.parseLong(millis.trim()), "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * True when the seconds timestamp lies within limitSeconds of now, before or after: such an
     * event is recent enough to show.
     */
    public static boolean getTimeCompare(long limitSeconds, long timeSeconds) {
        long now = System.currentTimeMillis() / 1000;
        return Math.abs(now - timeSeconds) <= limitSeconds;
    }

    /**
     * True when the milliseconds timestamp falls on the current day.
     */
    public static boolean isToday(long millis) {
        return TextUtils.equals(format(millis, "yyyy-MM-dd"), getNowTime());
    }

    /**
     * A backend (seconds) timestamp in milliseconds.
     */
    public static long javaTimeStamp2phpTimeStamp(long seconds) {
        return seconds * 1000L;
    }

    /**
     * The minutes a match has run: for a kick-off time (milliseconds since 1970) the whole minutes
     * since then, for a span already taken (under a year of milliseconds, as the score list
     * passes) that span in whole minutes; e.g. a kick-off 45.5 minutes ago gives "45". Never
     * negative.
     */
    public static String timeStamp2Minute(long millis) {
        long span = millis > 365L * 24 * 60 * 60 * 1000 ? System.currentTimeMillis() - millis : millis;
        return String.valueOf(Math.max(0, span) / (60 * 1000L));
    }

    /**
     * Milliseconds as yyyy-MM-dd HH:mm.
     */
    public static String allTimeToString(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    // Callers pass either unit: a value below 10^11 can only be seconds (it would be 1973 in
    // milliseconds).
    private static long toMillis(long time) {
        return time < 100000000000L ? time * 1000L : time;
    }

    /**
     * A timestamp (milliseconds, or seconds) as MM-dd HH:mm, e.g. "05-12 19:30".
     */
    public static String allTimeToString2(long time) {
        return format(toMillis(time), "MM-dd HH:mm");
    }

    /**
     * Milliseconds as MM月dd日 HH:mm.
     */
    public static String allTimeToString3(long millis) {
        return format(millis, "MM月dd日 HH:mm");
    }

    /**
     * Milliseconds as yyyy-MM-dd.
     */
    public static String ms2Date(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * Now in seconds (ten digits).
     */
    public static long getNowTimeTenByte() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" in milliseconds, 0 when it can't be read.
     */
    public static long date2TimeStamp(String date) {
        return parseMillis(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" in seconds, 0 when it can't be read.
     */
    public static long date2TimeStamp3(String date) {
        return parseMillis(date, "yyyy-MM-dd HH:mm:ss") / 1000;
    }

    /**
     * For a timestamp (seconds, or milliseconds): "0" today, "-1" yesterday, otherwise the day
     * difference to today (negative in the past).
     */
    public static String getTodayOrYesterday(long time) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(toMillis(time));
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long diff = (day.getTimeInMillis() - today.getTimeInMillis()) / (24L * 60 * 60 * 1000);
        return String.valueOf(diff);
    }

    /**
     * Week day of a milliseconds timestamp, 周日..周六.
     */
    public static String getWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Week day of a seconds timestamp, 周日..周六.
     */
    public static String getWeekTen(long seconds) {
        return getWeek(seconds * 1000L);
    }

    /**
     * Seconds (as text) as yyyy-MM-dd HH:mm.
     */
    public static String YearMonthDayHourMs(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            return format(Long.parseLong(seconds.trim()) * 1000L, "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Milliseconds in the given pattern.
     */
    public static String getOldTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * Football match minute from the seconds since kick-off (as text), less breakMinutes of
     * half-time pause: e.g. 600 s and 0 give "11'".
     */
    public static String getRemainingTime(String elapsedSeconds, int breakMinutes) {
        long seconds;
        try {
            seconds = Long.parseLong(elapsedSeconds.trim());
        } catch (Exception e) {
            return "";
        }
        long minute = seconds / 60 - breakMinutes + 1;
        if (minute < 1) {
            minute = 1;
        }
        return minute + "'";
    }

    /**
     * Seconds left in a basketball period as mm:ss.
     */
    public static String getRemainingTime2(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The score page's date strip: yesterday, today and the next days days. Each entry has date
     * as yyyyMMdd (sent as the query date and sorted as a number), date2 as yyyy-MM-dd, uiDate as
     * MM-dd and week as 周X.
     */
    public static ArrayList<MatchDate> MyDaysList(int days) {
        ArrayList<MatchDate> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        for (int i = -1; i <= days; i++) {
            long millis = calendar.getTimeInMillis();
            MatchDate matchDate = new MatchDate();
            matchDate.setDate(format(millis, "yyyyMMdd"));
            matchDate.setDate2(format(millis, "yyyy-MM-dd"));
            matchDate.setUiDate(format(millis, "MM-dd"));
            matchDate.setWeek(getWeek(millis));
            list.add(matchDate);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
