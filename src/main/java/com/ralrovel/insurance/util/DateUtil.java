/*
 * Formats and computes policy dates as yyyy-MM-dd strings. The end-date methods parse a start
 * string back into a Calendar, shift it and format it again, so their input must follow the same
 * pattern the other methods produce.
 */
package com.ralrovel.insurance.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";

    /**
     * 今天（投保日期），yyyy-MM-dd
     */
    public static String now() {
        // A new formatter on every call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(DAY, Locale.CHINA).format(new Date());
    }

    /**
     * 今天之后第 days 天，yyyy-MM-dd
     */
    public static String getLaterDay(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DAY, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 安家险终保日期：起保日期后第 364 天，与默认的 getLaterDay(1)..getLaterDay(365) 一致
     */
    public static String getYearLater(String start) {
        Calendar calendar = parse(start);
        // Adding 364 days makes the term 365 days counted inclusively; a start of 1 March ends on
        // 28 February whether or not a 29 February falls in between.
        calendar.add(Calendar.DAY_OF_MONTH, 364);
        return new SimpleDateFormat(DAY, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 燃气险终保日期：起保日期一年后的前一天
     */
    public static String getYearLater2(String start) {
        Calendar calendar = parse(start);
        // set (not add) so that 02-29 moves on to 03-01 of the next year, giving 02-28.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
        // Stepping back one day after the year change: a start of 10 May ends on 9 May of the next
        // year.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat(DAY, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 毫秒时间 → yyyy-MM-dd HH:mm:ss
     */
    public static String getFormatTimeBymillisecond(long millisecond) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millisecond));
    }

    /**
     * The formatter is lenient by default, so an out-of-range field such as month 13 rolls over
     * instead of failing; only text that does not fit the pattern throws, rewrapped as
     * IllegalArgumentException with the input in its message.
     */
    private static Calendar parse(String day) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(DAY, Locale.CHINA).parse(day));
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式错误: " + day, e);
        }
        // The time of day is midnight of the parsed date in the default time zone.
        return calendar;
    }
}
