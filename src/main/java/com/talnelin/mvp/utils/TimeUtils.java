package com.talnelin.mvp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    public static final SimpleDateFormat CREATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private TimeUtils() {
    }

    /** 当前时间, yyyy-MM-dd HH:mm:ss */
    public static String getCreateTime() {
        return getDate("yyyy-MM-dd HH:mm:ss");
    }

    /** 当前时间, yyyy-MM-dd HH:mm:ss.SSS */
    public static String getCreateTimeSSS() {
        return getDate("yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static String getDate(String pattern) {
        return getDate(pattern, new Date());
    }

    public static String getDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * yyyy-MM-dd 格式的日期往前推 days 天
     */
    public static String getPreviousDateValue(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            return date;
        }
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return format.format(calendar.getTime());
    }
}
