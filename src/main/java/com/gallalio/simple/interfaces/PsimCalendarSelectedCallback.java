package com.gallalio.simple.interfaces;

import com.calendar.PsimCalendar;

/**
 * Gets the day picked in the score calendar; isClick tells a tap from a programmatic selection.
 */
public interface PsimCalendarSelectedCallback {

    void onCalendarSelect(PsimCalendar calendar, boolean isClick);
}
