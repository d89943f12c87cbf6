/*
 * Holds small station helpers whose only shared state is one static flag, the switch for the
 * unfocused check during outbound scanning. The rest are stateless: clipboard copy with a toast,
 * date arithmetic and same-day checks in the default time zone, parsing creation times with
 * TimeUtils.CREATE_TIME_FORMAT, list de-duplication, and getters that pass through HTTP DNS values
 * from native JNITool calls.
 */
package com.talnelin.station.sdk.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.talnelin.mvp.app.BaseApplication;
import com.talnelin.mvp.utils.TimeUtils;
import com.talnelin.pda.jni.JNITool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class StationCommonUtil {

    /**
     * Process-wide and unsynchronized; it stays false until setOpOutUnFocusCheck is called and
     * resets when the process restarts.
     */
    private static boolean unFocusCheck;//出库未聚焦校验的标识

    public static void setOpOutUnFocusCheck(boolean unFocusCheck) {
        StationCommonUtil.unFocusCheck = unFocusCheck;
    }

    public static boolean isUnFocusCheck() {
        return unFocusCheck;
    }

    public static void copyClipboard(String text){
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager)BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("Label", text);
        // 把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);
        // The application instance supplies both the clipboard service and the toast context, so
        // callers do not pass a Context.
        Toast.makeText(BaseApplication.getInstance(), "已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取过去的时间
     * @param format 时间格式化
     * @param past 获取过去的时间
     * @return
     */
    public static String getPastDate(String format, int past) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so subtracting past from the day of year rolls back into
        // the previous year when needed. For example, day 3 minus 5 lands in late December of the
        // year before; a negative past gives a future date.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
        return formatter.format(today);
    }

    /**
     * 获取图片的保存路径
     * @param context
     * @return
     */
    public static String getImageRootDir(Context context) {
        return context.getExternalCacheDir().getAbsolutePath() + "/images";
    }

    /**
     * 指定时间戳是不是今天
     *
     * @param date
     *            毫秒时间戳
     * @return
     */
    public static boolean isToday(long date) {
        Calendar calendar = Calendar.getInstance();
        // The range runs from 00:00:00.000 to 23:59:59.999 today.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Both bounds come from the same Calendar in the default time zone, and the comparison is
        // inclusive at both ends.
        long todayStart = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long todayEnd = calendar.getTimeInMillis();
        return date <= todayEnd && date >= todayStart;
    }

    /**
     * 获取创建时间
     *
     * @param waybillCreateTime
     * @return
     */
    public static long parseCreateTime(String waybillCreateTime) {
        // Truncates to whole seconds, so 1500999 ms gives 1500; a parse failure still gives 0.
        return parseCreateTimeMillis(waybillCreateTime) / 1000;
    }

    /**
     * 获取创建时间毫秒值
     *
     * @param str
     * @return
     */
    public static long parseCreateTimeMillis(String str) {
        Date date;
        try {
            // Unparseable input prints the stack trace and returns 0 instead of throwing, so
            // callers must treat 0 as unknown.
            date = TimeUtils.CREATE_TIME_FORMAT.parse(str);
            if (date != null) {
                return date.getTime();
            } else {
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * list 集合去重复
     *
     * @param list
     * @param <T>
     * @return
     */
    public static <T> List<T> removeDuplicate(List<T> list) {
        Set<T> set = new HashSet<>();
        List<T> newList = new ArrayList<>();
        for (T o : list) {
            // HashSet.add returns false for an element already seen, so the first occurrence wins
            // and the original order is kept; elements need consistent equals and hashCode.
            if (set.add(o)) {
                newList.add(o);
            }
        }
        // The argument list is rewritten in place with the de-duplicated content, so it must be
        // modifiable; the returned list is a separate list holding the same elements.
        list.clear();
        list.addAll(newList);
        return newList;
    }

    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }


    public static String getHttpDnsAccountId() {
        // Each of the three credential getters returns whatever its native JNITool method gives
        // back, with no caching here.
        String key = JNITool.getKey6("");
        return key;
    }

    public static String getHttpDnsAccessKeySecret() {
        String key = JNITool.getKey7("");
        return key;
    }

    public static String getHttpDnsAccessKeyId() {
        String key = JNITool.getKey8("");
        return key;
    }
}
