/*
 * Static helpers that convert between Date, epoch milliseconds and text with SimpleDateFormat,
 * creating a new formatter on every call. Only getLastSecond pins a locale (Locale.CHINA); the
 * others use the default locale. contrastTime tests whether the current hour falls inside an
 * "HH:mm-HH:mm" window.
 */
package com.talnelin.station.sdk.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 时间判断大小
     * @param str 00:00-12:00;
     * @return
     */
    public static boolean contrastTime(String str) {
        // A null argument, a missing "-" or a non-numeric hour is caught below and yields false.
        try {
            // Only the hours are read and minutes are ignored. For "08:30-12:00" at 08:10,
            // startHour 8 <= 8 < 12 gives true.
            int startHour = Integer.parseInt(str.split("-")[0].split(":")[0]);
            int endHour = Integer.parseInt(str.split("-")[1].split(":")[0]);
            int curHour = Integer.parseInt(DateUtil.getCurDateStr("HH"));
            // The start is inclusive and the end exclusive. A window whose end hour is not above
            // its start hour, such as "22:00-06:00", gives false at every hour.
            if (startHour<=curHour&&curHour<endHour){
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }
    /**
     * date to str
     *
     */
    public static String date2Str(Date date, String format) {
        if (date == null) {
            return null;
        } else {
            // A null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss". A null date returns
            // null here, while format(Date, String) returns "".
            if (format == null || format.length() == 0) {
                format = "yyyy-MM-dd HH:mm:ss";
            }

            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(date);
        }
    }

    public static String format(Date date, String mode) {
        if (date != null) {
            SimpleDateFormat format = new SimpleDateFormat(mode);
            return format.format(date);
        } else {
            // A null date yields an empty string rather than null.
            return "";
        }
    }
    /**
     * 根据时间格式获取当前时间
     *
     */
    public static String getCurDateStr(String format) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String getLastSecond(String date, int second) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date sDate = null;
        try {
            sDate = formatter.parse(date);
            // Shifts the parsed instant by the given seconds in milliseconds. For example,
            // 10:00:00 plus 90 seconds formats as 10:01:30.
            long lTime = sDate.getTime() + second * 1000;
            Date eDate = new Date(lTime);
            String sTime = formatter.format(eDate);
            // The space becomes "T" and a fixed ".000+08:00" suffix is appended, so "… 10:01:30"
            // turns into "…T10:01:30.000+08:00". On a parse failure the method returns "".
            return sTime.replace(" ", "T") + ".000+08:00";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * String Date
     *
     * @param strDate
     * @return
     */
    public static Date parse(String strDate, String fmt) {
        // Null or empty text returns null, and so does any parse failure, which is caught and
        // printed.
        if (TextUtils.isEmpty(strDate))
            return null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(fmt);
            return format.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The timestamp is read as milliseconds since the epoch.
     */
    public static String format(long timestamp, String fmt) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        return sdf.format(date);
    }
}
