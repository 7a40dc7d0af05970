// Stand-in for the calendar widget library (com.calendar): PsimCalendarView, built in code.
package com.calendar;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Month view: a title with previous / next month arrows, the weekday names and the days of the
 * shown month, each with its scheme text under the number. Tapping a day inside the range selects
 * it and reports it to the listener (isClick true) with the marks set by setSchemeDate; a day
 * outside the range goes to onCalendarOutOfRange. Days before the range start or after its end
 * are greyed; a range end with year 0 leaves that side open.
 */
public class PsimCalendarView extends LinearLayout {

    /**
     * Today's date is read once, at construction, into final fields. The shown month, the selected
     * day, the stored marks and the range are kept in fields, and each method that changes them
     * ends by calling render(), which discards and rebuilds every day cell. Range ends are stored
     * as yyyyMMdd numbers and compared with toKey(), with 0 meaning open: 2024, 3, 5 gives
     * 20240305. Each day object is made fresh by day(), which copies the stored marks onto it. The
     * selected day is one of these copies, so setSchemeDate and clearSchemeDate refresh its marks
     * in place. The arrows roll over the year, so going back from January shows December of the
     * previous year.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_BACKGROUND = 0xFFFFE08A;
    private static final int OUT_OF_RANGE_TEXT = 0xFFCCCCCC;

    private final int curYear;
    private final int curMonth;
    private final int curDay;

    private int shownYear;
    private int shownMonth;
    private PsimCalendar selected;
    private final Map<String, PsimCalendar> schemeDates = new HashMap<>();
    private int rangeMin;
    private int rangeMax;
    private OnCalendarSelectListener listener;

    private final TextView titleView;
    private final LinearLayout daysLayout;

    public PsimCalendarView(Context context) {
        this(context, null);
    }

    public PsimCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        curYear = today.get(Calendar.YEAR);
        curMonth = today.get(Calendar.MONTH) + 1;
        curDay = today.get(Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = newCell(context, "<");
        previous.setOnClickListener(v -> showMonth(shownYear, shownMonth - 1));
        titleView = newCell(context, "");
        TextView next = newCell(context, ">");
        next.setOnClickListener(v -> showMonth(shownYear, shownMonth + 1));
        header.addView(previous, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout week = new LinearLayout(context);
        week.setOrientation(HORIZONTAL);
        for (String name : WEEK_DAYS) {
            week.addView(newCell(context, name), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        daysLayout = new LinearLayout(context);
        daysLayout.setOrientation(VERTICAL);
        addView(daysLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        render();
    }

    private static TextView newCell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setText(text);
        return cell;
    }

    // ---- today ----

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    // ---- marks, range, selection ----

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Marks by day, keyed by PsimCalendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, PsimCalendar> schemeDates) {
        this.schemeDates.clear();
        if (schemeDates != null) {
            this.schemeDates.putAll(schemeDates);
        }
        if (selected != null) {
            selected.clearSchemes();
            selected.mergeSchemes(this.schemeDates.get(selected.toString()));
        }
        render();
    }

    public void clearSchemeDate() {
        schemeDates.clear();
        if (selected != null) {
            selected.clearSchemes();
        }
        render();
    }

    public void setRangeAndSelectedCalendar(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay, PsimCalendar selectedCalendar) {
        rangeMin = minYear <= 0 ? 0 : minYear * 10000 + minMonth * 100 + minDay;
        rangeMax = maxYear <= 0 ? 0 : maxYear * 10000 + maxMonth * 100 + maxDay;
        if (isValid(selectedCalendar) && isInRange(selectedCalendar)) {
            selected = day(selectedCalendar.getYear(), selectedCalendar.getMonth(), selectedCalendar.getDay(), selectedCalendar.getUpTime());
            shownYear = selected.getYear();
            shownMonth = selected.getMonth();
        } else if (selected != null && !isInRange(selected)) {
            selected = null;
        }
        render();
    }

    /** One day is selected at a time: the only mode this view has, so nothing changes. */
    public void setSelectSingleMode() {
    }

    /** Selects the day and shows its month; nothing is reported. */
    public void setSelectedCalendar(PsimCalendar calendar) {
        if (!isValid(calendar)) {
            return;
        }
        selected = day(calendar.getYear(), calendar.getMonth(), calendar.getDay(), calendar.getUpTime());
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
        render();
    }

    /**
     * Shows the day's month and, when the day is in range, selects it and reports it with
     * isClick false.
     */
    public void scrollToCalendar(int year, int month, int day) {
        if (year <= 0 || month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month)) {
            return;
        }
        PsimCalendar calendar = day(year, month, day, null);
        if (!isInRange(calendar)) {
            return;
        }
        if (selected != null && selected.equals(calendar) && !TextUtils.isEmpty(selected.getUpTime())) {
            calendar.setUpTime(selected.getUpTime());
        }
        selected = calendar;
        shownYear = year;
        shownMonth = month;
        render();
        if (listener != null) {
            listener.onCalendarSelect(calendar, false);
        }
    }

    private void onDayClick(int year, int month, int dayOfMonth) {
        PsimCalendar calendar = day(year, month, dayOfMonth, null);
        if (!isInRange(calendar)) {
            if (listener != null) {
                listener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        selected = calendar;
        render();
        if (listener != null) {
            listener.onCalendarSelect(calendar, true);
        }
    }

    /** A new day object carrying the marks stored for it. */
    private PsimCalendar day(int year, int month, int dayOfMonth, String upTime) {
        PsimCalendar calendar = new PsimCalendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(dayOfMonth);
        calendar.setUpTime(upTime);
        calendar.mergeSchemes(schemeDates.get(calendar.toString()));
        return calendar;
    }

    private static boolean isValid(PsimCalendar calendar) {
        return calendar != null && calendar.getYear() > 0 && calendar.getMonth() >= 1 && calendar.getMonth() <= 12
                && calendar.getDay() >= 1 && calendar.getDay() <= daysInMonth(calendar.getYear(), calendar.getMonth());
    }

    private boolean isInRange(PsimCalendar calendar) {
        int key = calendar.toKey();
        return (rangeMin == 0 || key >= rangeMin) && (rangeMax == 0 || key <= rangeMax);
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // ---- drawing ----

    private void showMonth(int year, int month) {
        if (month < 1) {
            year--;
            month = 12;
        } else if (month > 12) {
            year++;
            month = 1;
        }
        shownYear = year;
        shownMonth = month;
        render();
    }

    private void render() {
        titleView.setText(shownYear + "年" + shownMonth + "月");
        daysLayout.removeAllViews();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int leading = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = daysInMonth(shownYear, shownMonth);
        LinearLayout row = null;
        for (int cellIndex = 0; cellIndex < leading + days; cellIndex++) {
            if (cellIndex % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                daysLayout.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            TextView cell = newCell(getContext(), "");
            if (cellIndex >= leading) {
                bindDay(cell, cellIndex - leading + 1);
            }
            row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (row != null) {
            while (row.getChildCount() < 7) {
                row.addView(newCell(getContext(), ""), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    private void bindDay(TextView cell, final int dayOfMonth) {
        PsimCalendar calendar = day(shownYear, shownMonth, dayOfMonth, null);
        SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(dayOfMonth));
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            int start = text.length();
            text.append('\n').append(calendar.getScheme());
            int color = calendar.getSchemeColor();
            if (color != 0) {
                text.setSpan(new ForegroundColorSpan(Color.alpha(color) == 0 ? color | 0xFF000000 : color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.setSpan(new RelativeSizeSpan(0.7f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        cell.setText(text);
        if (!isInRange(calendar)) {
            cell.setTextColor(OUT_OF_RANGE_TEXT);
        }
        if (calendar.equals(selected)) {
            cell.setBackgroundColor(SELECTED_BACKGROUND);
        }
        cell.setTag(calendar.toString());
        cell.setOnClickListener(v -> onDayClick(shownYear, shownMonth, dayOfMonth));
    }

    public interface OnCalendarSelectListener {

        /** A day outside the range was tapped. */
        void onCalendarOutOfRange(PsimCalendar calendar);

        /** A day was selected: tapped (isClick true) or selected by scrollToCalendar. */
        void onCalendarSelect(PsimCalendar calendar, boolean isClick);
    }
}
