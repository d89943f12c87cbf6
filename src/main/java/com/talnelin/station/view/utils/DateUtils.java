package com.talnelin.station.view.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日历控件用的日期工具
 */
public class DateUtils {

    public static String formatData(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public static Date strToDate(String str, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Calendar strToCalendar(String str, String format) {
        Calendar calendar = Calendar.getInstance();
        Date date = strToDate(str, format);
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * yyyy-MM-dd 当天零点的毫秒数
     */
    public static long getDataTime(String date) {
        Date d = strToDate(date, "yyyy-MM-dd");
        return d == null ? 0 : d.getTime();
    }

    /**
     * 含今天在内 n 天的起始日期 yyyy-MM-dd
     */
    public static String getDaysDate(int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -(n - 1));
        return formatData(calendar.getTime(), "yyyy-MM-dd");
    }
}
