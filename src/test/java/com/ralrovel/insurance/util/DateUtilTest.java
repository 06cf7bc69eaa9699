/*
 * JUnit checks of DateUtil's string dates against fixed values: tomorrow, the home end date 364
 * days on, the gas end date a day short of a year, and milliseconds shown as local date and time.
 */
package com.ralrovel.insurance.util;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class DateUtilTest {

    // Start dates: tomorrow; home cover ends 364 days on, as the home form's defaults (tomorrow .. day 365).
    @Test
    public void laterDayAndHomeEnd() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()), DateUtil.getLaterDay(1));
        assertEquals(DateUtil.getLaterDay(365), DateUtil.getYearLater(DateUtil.getLaterDay(1)));
        // From 2023-03-01, adding 364 days crosses 29 February 2024 and lands on 2024-02-28 rather
        // than 2024-02-29.
        assertEquals("2024-02-28", DateUtil.getYearLater("2023-03-01"));
        assertEquals("2023-12-31", DateUtil.getYearLater("2023-01-01"));
    }

    // Gas cover ends the day before the same date a year on, leap days included.
    @Test
    public void gasEnd() {
        assertEquals("2025-02-28", DateUtil.getYearLater2("2024-03-01"));
        // From 29 February the expected end is the same 2025-02-28 as from 1 March.
        assertEquals("2025-02-28", DateUtil.getYearLater2("2024-02-29"));
        assertEquals("2024-02-29", DateUtil.getYearLater2("2023-03-01"));
        assertEquals("2024-12-31", DateUtil.getYearLater2("2024-01-01"));
    }

    // Apply dates in milliseconds shown as local date and time.
    @Test
    public void formatMilliseconds() {
        // The calendar is built in the default time zone, so the expected string holds only if the
        // formatter uses that zone too.
        long ms = new GregorianCalendar(2024, Calendar.FEBRUARY, 28, 10, 15, 0).getTimeInMillis();
        assertEquals("2024-02-28 10:15:00", DateUtil.getFormatTimeBymillisecond(ms));
    }
}
