// Stand-in for the calendar widget library (com.calendar): PsimCalendar, one day of the calendar.
package com.calendar;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A day (year, month 1-12, day) with its optional marks: the main scheme text and colour, further
 * schemes, and the upTime text the app keeps with it. toString() is the day as yyyyMMdd, the key
 * PsimCalendarView.setSchemeDate looks the marks up by.
 */
public class PsimCalendar implements Serializable {

    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;
    private String upTime;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    public void addScheme(int schemeColor, String scheme) {
        addScheme(new Scheme(schemeColor, scheme));
    }

    public boolean hasScheme() {
        return (schemes != null && !schemes.isEmpty()) || !TextUtils.isEmpty(scheme);
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    /** The day's date in the Chinese lunar calendar: the month's name on its first day, else the day. */
    public String getLunar() {
        if (year <= 0 || month <= 0 || day <= 0) {
            return "";
        }
        try {
            GregorianCalendar gregorian = new GregorianCalendar(year, month - 1, day);
            ChineseCalendar chinese = new ChineseCalendar(gregorian.getTime());
            int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
            if (lunarDay == 1) {
                int lunarMonth = chinese.get(ChineseCalendar.MONTH);
                boolean leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
                return (leap ? "闰" : "") + LUNAR_MONTHS[lunarMonth] + "月";
            }
            if (lunarDay == 10) {
                return "初十";
            }
            if (lunarDay == 20) {
                return "二十";
            }
            if (lunarDay == 30) {
                return "三十";
            }
            return LUNAR_DAY_TENS[lunarDay / 10] + LUNAR_DIGITS[lunarDay % 10 - 1];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Copies the marks of another day onto this one. */
    void mergeSchemes(PsimCalendar other) {
        if (other == null) {
            return;
        }
        scheme = other.scheme;
        schemeColor = other.schemeColor;
        schemes = other.schemes;
        if (!TextUtils.isEmpty(other.upTime)) {
            upTime = other.upTime;
        }
    }

    void clearSchemes() {
        scheme = null;
        schemeColor = 0;
        schemes = null;
    }

    /** The day as a number yyyyMMdd, for ordering. */
    int toKey() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PsimCalendar)) {
            return false;
        }
        PsimCalendar other = (PsimCalendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return toKey();
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day);
    }

    /**
     * A further mark of a day: a colour and a text.
     */
    public static final class Scheme implements Serializable {
        private int color;
        private String scheme;

        public Scheme() {
        }

        public Scheme(int color, String scheme) {
            this.color = color;
            this.scheme = scheme;
        }
    }
}
