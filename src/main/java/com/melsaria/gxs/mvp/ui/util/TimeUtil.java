package com.melsaria.gxs.mvp.ui.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times given in milliseconds: dates (epoch times) and countdown parts (durations).
 */
public class TimeUtil {

    /** Date and time to the second, e.g. "2019-03-01 14:05:09". */
    public static String getSecond(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /** Date, e.g. "2019-03-01". */
    public static String getYMd(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** Date with dots, e.g. "2019.03.01". */
    public static String getDays(long time) {
        return format("yyyy.MM.dd", time);
    }

    /** Whole hours of a duration, two digits: 3 723 000 ms gives "01". */
    public static String getHour(long duration) {
        return twoDigits(Math.max(duration, 0) / 3600000);
    }

    /** Minutes within the hour of a duration, two digits. */
    public static String getMinute(long duration) {
        return twoDigits(Math.max(duration, 0) / 60000 % 60);
    }

    /**
     * A duration as minutes and seconds only, e.g. 1 799 000 ms gives "29分59秒". Negative
     * durations count as 0.
     */
    public static String getOnlyMinuts(long duration) {
        long seconds = Math.max(duration, 0) / 1000;
        return twoDigits(seconds / 60) + "分" + twoDigits(seconds % 60) + "秒";
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
