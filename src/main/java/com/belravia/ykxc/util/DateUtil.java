package com.belravia.ykxc.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static Calendar day(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return calendar;
    }

    /** Today + dayOffset as yyyy-MM-dd (sent to the API). */
    public static String getmoutianMD(int dayOffset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day(dayOffset).getTime());
    }

    /** Today + dayOffset as a label, e.g. 12月17日. */
    public static String getmoutianstrMD(int dayOffset) {
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(day(dayOffset).getTime());
    }

    /** Weekday of today + dayOffset, e.g. 周一. */
    public static String getWeek(int dayOffset) {
        return WEEK[day(dayOffset).get(Calendar.DAY_OF_WEEK) - 1];
    }
}
