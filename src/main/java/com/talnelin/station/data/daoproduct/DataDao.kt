/*
 * Keeps the upload-tracking tables reached through the injected DaoSession by trimming old rows
 * and recording each row's upload outcome. clearAndSaveData gets a cutoff from queryMaxCreateTime,
 * then deletes the rows older than it. upDateSuccess and upDateFailed each run one UPDATE per id,
 * with the values bound as parameters and the table name formatted into the SQL text. mDaoSession
 * must be injected before any method runs.
 */
package com.talnelin.station.data.daoproduct

import android.database.Cursor
import com.talnelin.mvp.utils.TimeUtils
import com.talnelin.station.data.dao.DaoSession
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DataDao @Inject constructor() {

    @Inject
    lateinit var mDaoSession: DaoSession

    /**
     * 查询表中最大 createTime 所在当天的零点时间
     */
    private fun queryMaxCreateTime(tableName: String): String? {
        // The doubled percent signs survive String.format as strftime patterns. The inner strftime
        // cuts the newest createTime down to its date, and the outer one gives that day at
        // midnight. An empty table yields NULL, so the method returns null.
        var sql = String.format(
            Locale.ENGLISH, "SELECT strftime('%%Y-%%m-%%d %%H:%%M:%%S', " +
                    "(SELECT strftime('%%Y-%%m-%%d', " +
                    "(SELECT max(createTime) FROM %s)))) as max_time", tableName)
        var cursor: Cursor? = null
        try {
            cursor = mDaoSession.database.rawQuery(sql, null)
            if (cursor.moveToFirst()) {
                return cursor.getString(0)
            }
        } finally {
            if (cursor != null) cursor.close()
        }
        return null
    }

    /**
     * 清理多余数据
     * @param duration 保留的时长
     */
    fun clearAndSaveData(tableName: String, duration: Long, unit: TimeUnit) {
        try {
            val dateString = queryMaxCreateTime(tableName) ?: return
            val dateFormat = TimeUtils.CREATE_TIME_FORMAT
            val date = dateFormat.parse(dateString)
            // For example, with a duration of 7 in DAYS, the cutoff is 604,800,000 ms before that
            // midnight. The delete compares createTime as text against the formatted cutoff.
            val targetTimeStamp: Long = date.time - unit.toMillis(duration)
            var sql = String.format(
                Locale.ENGLISH, " delete from %s where createTime < '%s' ", tableName, dateFormat.format(
                    Date(targetTimeStamp)))
            mDaoSession.database.execSQL(sql)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    fun upDateFailed(failedIdList: List<String?>?, failedInfoMap: HashMap<String, String?>?, tableName: String?,
                     updateTime: String?
    ) {
        if (failedIdList == null || failedIdList.isEmpty()) {
            return
        }
        val sqlBuilder = StringBuilder()
        for (id in failedIdList) {
            val sqlFailed = String.format(
                Locale.ENGLISH, " update  %s set _uploadStatus = 'FAILED',_uploadResult = ?,_uploadTime = ? WHERE _id = ? and _uploadStatus != 'SUCCESS' ", tableName)
            sqlBuilder.append(sqlFailed)
            // An id with no entry in failedInfoMap binds null as its result.
            val bindArgs: Array<Any?> = arrayOf(failedInfoMap?.get(id), updateTime, id)
            mDaoSession.database.execSQL(sqlBuilder.toString(), bindArgs)
            // Clearing the builder keeps each statement from being appended to the previous one.
            sqlBuilder.setLength(0)
        }
    }

    fun upDateSuccess(uploadIDs: List<String?>?,tableName: String?,
                      updateTime: String?) {
        if (uploadIDs == null || uploadIDs.isEmpty()) {
            return
        }
        val sqlBuilder = StringBuilder()
        for (id in uploadIDs) {
            val sql = String.format(
                Locale.ENGLISH, " update  %s set _uploadStatus = 'SUCCESS',_uploadTime = ? WHERE _id = ?", tableName)
            sqlBuilder.append(sql)
            mDaoSession.database.execSQL(sqlBuilder.toString(), arrayOf<Any?>(updateTime, id))
            sqlBuilder.setLength(0)
        }
    }
}
