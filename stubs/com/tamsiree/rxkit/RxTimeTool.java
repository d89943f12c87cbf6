// Stand-in for RxKit's RxTimeTool (com.tamsiree.rxkit, JitPack only): the current time formatted, and
// the age of a date in whole units.
package com.tamsiree.rxkit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RxTimeTool {
    private RxTimeTool() {
    }

    /** Whole units elapsed from date until now. */
    public static long getIntervalByNow(Date date, RxConstTool.TimeUnit unit) {
        return (System.currentTimeMillis() - date.getTime()) / unit.millis;
    }

    public static String getCurrentDateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String getCurTimeString(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
