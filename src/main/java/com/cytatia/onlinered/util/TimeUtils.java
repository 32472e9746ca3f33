/*
 * Formats the current time, or a given epoch-millisecond time, into fixed patterns under
 * Locale.CHINA. It also renders durations and hour-minute pairs as clock strings and tests the
 * current time against daily hour-minute marks. Each method builds its own formatter, so no
 * formatter state is shared between calls. The window checks build their Time objects from one
 * system instant and overwrite only hour and minute, so seconds and date match now.
 */
package com.cytatia.onlinered.util;

import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：时间工具类
 */
public class TimeUtils {

    public static String getTime() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm",
                Locale.CHINA);
        Date curDate = new Date(currentTime);
        return formatter.format(curDate);
    }

    public static String getTime(long currentTime) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss",
                Locale.CHINA);
        Date curDate = new Date(currentTime);
        return formatter.format(curDate);
    }

    public static Date getDate() {
        long currentTime = System.currentTimeMillis();
        return new Date(currentTime);
    }

    public static String getStringTime() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        Date curDate = new Date(currentTime);
        return formatter.format(curDate);
    }

    public static String getStringTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        return formatter.format(date);
    }

    public static String getStringTime(long currentTime) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        Date curDate = new Date(currentTime);
        return formatter.format(curDate);
    }

    public static String getStringDate() {
        long currentTime = System.currentTimeMillis();
        // Yields only the two-digit day of the month, for example "05".
        SimpleDateFormat formatter = new SimpleDateFormat("dd",
                Locale.CHINA);
        Date curDate = new Date(currentTime);
        return formatter.format(curDate);
    }

    public static String getStringTimeHHmm(long currentTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm",
                Locale.CHINA);
        Date curDate = new Date(currentTime);
        return formatter.format(curDate);
    }

    public static int getSecond() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static String getDay() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.CHINA);
        Date curDate = new Date(currentTime);
        return formatter.format(curDate);
    }

    /**
     * Example: 3725 gives 62 minutes and 5 seconds, then 1 hour and 2 minutes, so the result is
     * "01:02:05". Hours do not wrap at 24, so 90,000 gives "25:00:00".
     */
    public static String secondsToTime(int seconds) {
        StringBuilder result = new StringBuilder();
        int hour = 0;
        int minute = 0;

        if (seconds >= 60) {
            minute = seconds / 60;
            seconds = seconds % 60;
        }

        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        if (hour < 10) {
            result.append("0");
        }
        result.append(hour);
        result.append(":");

        if (minute < 10) {
            result.append("0");
        }
        result.append(minute);
        result.append(":");

        if (seconds < 10) {
            result.append("0");
        }

        result.append(seconds);
        return result.toString();
    }

    /**
     * Pads each field to two digits and puts spaces around the colon, so (9, 5) gives "09 : 05".
     */
    public static String getTime(int hour, int minute) {
        String time;
        if (hour < 10) {
            time = "0" + String.valueOf(hour) + " : ";
        } else {
            time = String.valueOf(hour) + " : ";
        }

        if (minute < 10) {
            time = time + "0" + String.valueOf(minute);
        } else {
            time = time + String.valueOf(minute);
        }

        return time;
    }

    /**
     * 判断当前时间是否在某时间段内
     */
    public static boolean isCurrentInTimeScope(int startHour, int startMin, int endHour, int endMin) {
        boolean result = false;

        long systemTime = System.currentTimeMillis();
        Time nowTime = new Time();
        nowTime.set(systemTime);

        Time startTime = new Time();
        startTime.set(systemTime);
        startTime.hour = startHour;
        startTime.minute = startMin;

        Time endTime = new Time();
        endTime.set(systemTime);
        endTime.hour = endHour;
        endTime.minute = endMin;

        // If start is not before end, the window crosses midnight, for example 22:00 to 06:00.
        // Equal start and end also take this branch.
        if (!startTime.before(endTime)) {
            // Moving start back exactly 24 hours tests the early-morning part, now in [yesterday
            // 22:00, today 06:00]. Both bounds are inclusive.
            startTime.set((startTime.toMillis(true) - 24 * 60 * 60 * 1000));
            result = !nowTime.before(startTime) && !nowTime.after(endTime); // 开始时间前一天
            // Start is restored to today, so the evening part needs only now at or after 22:00.
            // With start equal to end, say 08:00, one of the two tests always holds and the result
            // is true all day.
            startTime.set((startTime.toMillis(true) + 24 * 60 * 60 * 1000));
            result = result || !nowTime.before(startTime);           // 开始时间
        } else {
            result = !nowTime.before(startTime) && !nowTime.after(endTime); // 普通情况
        }

        return result;
    }

    public static boolean isOverTime(int hour, int minute) {
        long systemTime = System.currentTimeMillis();
        Time nowTime = new Time();
        nowTime.set(systemTime);

        Time startTime = new Time();
        startTime.set(systemTime);
        startTime.hour = hour;
        startTime.minute = minute;

        // startTime keeps the current seconds, so the result stays false throughout the given
        // minute. For example, 14:30 checked at 14:30:45 is false and becomes true at 14:31:00.
        return startTime.before(nowTime);
    }
}
