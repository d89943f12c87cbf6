/*
 * Keeps the log directory trimmed by deleting files three or more days old once per day, and lists
 * recent log files. The last check date sits in a multi-process MMKV store that all processes
 * share.
 */
package com.talnelin.station.sdk.utils

import android.content.Context
import com.tamsiree.rxkit.RxConstTool
import com.tamsiree.rxkit.RxFileTool
import com.tamsiree.rxkit.RxTimeTool
import com.tencent.mmkv.MMKV
import java.io.File

object StationLogUtil {

    const val LOG_TAG = "YZNoPerson"
    private val logStore = MMKV.mmkvWithID("no_person_station_log_file", MMKV.MULTI_PROCESS_MODE)!!

    /**
     * 自动删除日志，每天执行一次
     *
     * @param context Context
     */
    @JvmStatic
    fun autoCheckExpireLogFile(context: Context) {
        // 开始判断当天的日志是否需要删除
        val lastCheckLogDate = logStore.getString("check_log_time", null)
        val today = RxTimeTool.getCurrentDateTime("yyyy-MM-dd")
        // The stored yyyy-MM-dd string gates the work, and a null value on first run never equals
        // today.
        if (today != lastCheckLogDate) {
            // 删除过期日志
            logStore.putString("check_log_time", today)
            deleteExpireLogFile(context, 3)
        } else {
            "无需删除日志:$today"
        }
    }

    /**
     * 删除过期日志
     *
     * @param context Context
     * @param expireDays Long
     */
    @JvmStatic
    fun deleteExpireLogFile(
        context: Context,
        expireDays: Long
    ) {
        FileUtil.getExpireFile(
            getLogDir(context), expireDays, RxConstTool.TimeUnit.DAY
        ).forEach {
            // Re-checks existence because a file can disappear between listing and deleting.
            if (RxFileTool.isFileExists(it)) {
                RxFileTool.deleteFile(it)
            }
        }
    }

    @JvmStatic
    fun getLogDir(context: Context): String {
        // Prefers app-specific external storage and falls back to internal filesDir when that is
        // null; the path ends with a separator.
        return context.getExternalFilesDir(null)?.let {
            it.path + File.separator + "yz_no_person" + File.separator + "log" + File.separator
        } ?: (context.filesDir.path + File.separator + "yz_no_person" + File.separator + "log" + File.separator)
    }

    fun getLogZipFiles(context: Context, days: Int): List<File> {
        // Returns every file modified within the last days days, whatever its extension.
        return FileUtil.getLastFiles(getLogDir(context), days.toLong(), RxConstTool.TimeUnit.DAY).map {
            File(it)
        }.toMutableList()
    }

}
