/*
 * Turns past timestamps into relative Chinese labels and answers calendar-day questions.
 * getTimeElapse and getTime both take the gap in whole seconds between now and the given moment,
 * then pick the first matching bucket in an ordered else-if chain, so the order of the checks
 * decides the label. getTime also uses isToday, isday and lockTime to word times from today and
 * yesterday. Parsing, formatting and calendar fields use the device's default time zone. A parse
 * or format failure prints the stack trace and yields an empty string.
 */
package com.cytatia.onlinered.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtil {
    /**
     * 1分钟是第几秒
     */
    private final static int seconds_of_1minute = 60;
    /**
     * 30分钟是第几秒
     */
    private final static int seconds_of_30minutes = 30 * 60;
    /**
     * 1小时是第几秒
     */
    private final static int seconds_of_1hour = 60 * 60;

    /**
     * 1天是第几秒
     */
    private final static int seconds_of_1day = seconds_of_1hour * 24;
    /**
     * 15天是第几秒
     */
    private final static int seconds_of_15days = seconds_of_1day * 15;

    /**
     * 30天是第几秒
     */
    private final static int seconds_of_30days = seconds_of_1day * 30;
    /**
     * 6个月是第几秒
     */
    private final static int seconds_of_6months = seconds_of_30days * 6;
    /**
     * 一年是第几秒
     */
    private final static int seconds_of_1year = seconds_of_30days * 12;
    /**
     * Used by getTime as its cut-off for minute labels. getTimeElapse uses the 30-minute bucket
     * instead.
     */
    private static final int seconds_of_5minute = 5 * 60;

    public static String getTimeElapse(String created) {
        try {
            Date d = new Date();
            SimpleDateFormat sc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date createdDate = sc.parse(created);
            String obj = "";
            // Both times are truncated to seconds before subtracting. A created time in the future
            // gives a negative gap, which lands in the first bucket. For example, a gap of 7,200 s
            // falls under one day and gives 7200/3600 = 2 hours.
            long cha = d.getTime() / 1000 - createdDate.getTime() / 1000;
            if (cha < seconds_of_1minute) {
                obj = "刚刚";
            } else if (cha < seconds_of_30minutes) {
                obj = cha / 60 + "分钟前";
            } else if (cha < seconds_of_1hour) {
                obj = "半小时前";
            } else if (cha < seconds_of_1day) {
                obj = cha / 3600 + "小时前";
            } else if (cha < seconds_of_15days) {
                // Example: 20 days is 1,728,000 s. That is not under 15 days (1,296,000), but it
                // is under 30 days (2,592,000), so it gets the half-month label on the next
                // branch.
                obj = cha / 86400 + "天前";
            } else if (cha < seconds_of_30days) {
                obj = "半个月前";
            } else if (cha < seconds_of_6months) {
                // Months are 30-day blocks and a year is 360 days (31,104,000 s). So 100 days
                // (8,640,000 s) divided by 2,592,000 gives 3 months.
                obj = cha / seconds_of_30days + "月前";
            } else if (cha < seconds_of_1year) {
                obj = "半年前";
            } else if (cha >= seconds_of_1year) {
                obj = cha / seconds_of_1year + "年前";
            }
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * created is in epoch milliseconds. The checks run in order: under a minute, under five
     * minutes, same calendar day, previous calendar day, under 360 days, then older. A moment
     * three minutes old just after midnight therefore still gets a minutes label.
     */
    public static String getTime(long created) {
        try {
            Date d = new Date();
            long s = d.getTime() / 1000;
            SimpleDateFormat sc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sc2 = new SimpleDateFormat("yyyy年MM月dd号 HH:mm");
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd号 HH:mm");
            Date createdDate = new Date(created);
            String obj = "";
            long cha = s - createdDate.getTime() / 1000;
            if (cha < seconds_of_1minute) {
                obj = "刚刚";
            } else if (cha < seconds_of_5minute) {
                obj = cha / 60 + "分钟前";
            } else if (isToday(new Date(created))) {
                // AM and PM are chosen by lockTime and shown as a prefix, because the pattern
                // passed is the 12-hour "hh:mm".
                if (lockTime(created) == 0) {
                    obj = "上午" + Util.getTimeFormat(created, "hh:mm");
                } else {
                    obj = "下午" + Util.getTimeFormat(created, "hh:mm");
                }

            } else if (isday(new Date(created))) {
                if (lockTime(created) == 0) {
                    obj = "昨天上午" + Util.getTimeFormat(created, "hh:mm");
                } else {
                    obj = "昨天下午" + Util.getTimeFormat(created, "hh:mm");
                }
            } else if (cha < seconds_of_1year) {
                // The long is boxed here, and DateFormat.format(Object) reads a Number as epoch
                // milliseconds.
                obj = sdf1.format(created);
            } else if (cha >= seconds_of_1year) {
                obj = sc2.format(created);
            }
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Returns Calendar.AM (0) or Calendar.PM (1) for the instant in the default time zone. getTime
     * treats 0 as morning.
     */
    public static int lockTime(long date) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTimeInMillis(date);
        return c.get(Calendar.AM_PM);
    }

    /**
     * 当前时间不晚于该日期零点时返回 true，解析失败时也返回 true
     */
    public static boolean isUser(String created) {
        try {
            long s = new Date().getTime() / 1000;
            SimpleDateFormat sc = new SimpleDateFormat("yyyy-MM-dd");
            Date createdDate = sc.parse(created);
            // The date parses to local midnight. For example, a date one day ahead gives a
            // negative gap, so the result is true; today's date gives a positive gap once midnight
            // has passed.
            long cha = (s - createdDate.getTime() / 1000);
            return cha <= 0;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static boolean isToday(Date then) {
        Calendar thenCal = Calendar.getInstance();
        thenCal.setTime(then);
        int thenYear = thenCal.get(Calendar.YEAR);
        int thenMonth = thenCal.get(Calendar.MONTH) + 1;
        int thenDay = thenCal.get(Calendar.DAY_OF_MONTH);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(new Date());
        int nowYear = nowCal.get(Calendar.YEAR);
        int nowMonth = nowCal.get(Calendar.MONTH) + 1;
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
        // Only the year, month and day fields are compared, so the +1 on the months does not
        // affect the result.
        return nowYear == thenYear && nowMonth == thenMonth && nowDay == thenDay;
    }

    public static boolean isday(Date date) {
        Calendar thenCal = Calendar.getInstance();
        thenCal.setTime(date);
        int thenYear = thenCal.get(Calendar.YEAR);
        int thenMonth = thenCal.get(Calendar.MONTH) + 1;
        int thenDay = thenCal.get(Calendar.DAY_OF_MONTH);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(new Date());
        // 前一天
        nowCal.add(Calendar.DAY_OF_MONTH, -1);
        int nowYear = nowCal.get(Calendar.YEAR);
        int nowMonth = nowCal.get(Calendar.MONTH) + 1;
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
        return nowYear == thenYear && nowMonth == thenMonth && nowDay == thenDay;
    }
}
