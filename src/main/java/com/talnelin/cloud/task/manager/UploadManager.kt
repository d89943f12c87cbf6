/*
 * Prunes expired door-open-fail history and then uploads the pending records, all as one RxJava
 * Observable. UploadManager is a single shared instance whose DAO, API and key-value fields are
 * filled by Dagger in init. autoUploadByService sets the IS_AUTO_UPLOAD flag and chains the two
 * steps. postFailedRecordAsync then repeats batches until no rows remain, a batch fails, or the
 * stop flag is set; the flag is cleared when the stream ends. Both steps do their work
 * synchronously on whichever thread subscribes.
 */
package com.talnelin.cloud.task.manager

import com.talnelin.cloud.task.api.UploadApi
import com.talnelin.cloud.task.di.DaggerTaskComponent
import com.talnelin.litesdk.http.ExceptionHandle
import com.talnelin.log.YtoLog
import com.talnelin.mvp.ex.OperationException
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.AtomsUtils
import com.talnelin.mvp.utils.TimeUtils
import com.talnelin.station.data.bean.UploadDoorOpenFailHistoryItemData
import com.talnelin.station.data.bean.UploadDoorOpenFailHistoryRequest
import com.talnelin.station.data.dao.DaoSession
import com.talnelin.station.data.dao.UploadDoorOpenFailHistoryEntityDao
import com.talnelin.station.data.daoproduct.DataDao
import com.talnelin.station.data.db.UploadDoorOpenFailHistoryEntity
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.sdk.utils.StationLogUtil

import io.reactivex.Observable
import io.reactivex.Observer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class UploadManager {

    companion object {
        /**
         * While IS_AUTO_UPLOAD is also true, this stored flag makes postFailedRecordAsync complete
         * before its next batch.
         */
        const val IS_NEED_STOP_AUTO_UPLOAD = "is_need_stop_auto_upload"
        const val IS_AUTO_UPLOAD = "is_auto_upload"
        @JvmStatic
        val instance: UploadManager = Holder.obtainUploadManager()
       private fun resetAutoUploadFlag(uploadManager:UploadManager) {
            uploadManager.mMkvManager.put(IS_AUTO_UPLOAD, false)
        }
    }

    private object Holder {
        private val uploadManager = UploadManager()
        fun obtainUploadManager(): UploadManager {
            return uploadManager
        }

    }

    @Inject
    lateinit var uploadApi: UploadApi

    @Inject
    lateinit var mDaoSession: DaoSession

    @Inject
    lateinit var dataDao : DataDao

    @Inject
    lateinit var mMkvManager: MmkvManager

    /**
     * The injected fields are lateinit, so reading any of them before this injection finishes
     * throws UninitializedPropertyAccessException.
     */
    init {
        DaggerTaskComponent.builder()
            .appComponent(AtomsUtils.getAppComponent())
            .build()
            .inject(this)
    }


    /**
     * ExceptionHandle.handleException is called twice: once to get the message that is logged and
     * once to build the error delivered downstream.
     */
    private fun handleError(e: Exception,emitter: Observer<in Any>){
        val errorMessage = ExceptionHandle.handleException(e).message
        YtoLog.e(errorMessage)
        emitter.onError(ExceptionHandle.handleException(e))
    }

    private fun shouldStopAutoUpload(emitter: Observer<in Any>): Boolean {
        val isAutoUpload = mMkvManager.getBoolean(IS_AUTO_UPLOAD)
        val isNeedStop = mMkvManager.getBoolean(IS_NEED_STOP_AUTO_UPLOAD)
        // Stops only when both flags are true; completing here ends the stream normally, and
        // unsent rows stay in the table for a later run.
        if (isAutoUpload && isNeedStop) {
            emitter.onComplete()
            return true
        }
        return false
    }

    /**
     * run only groups the block, so IS_AUTO_UPLOAD is set as soon as this is called, not when the
     * returned Observable is subscribed.
     */
    fun autoUploadByService() : Observable<Any> = run {
        mMkvManager.put(IS_AUTO_UPLOAD, true)
        val uploadManager = this
        // concatArray subscribes to the upload only after pruning completes, and doFinally resets
        // IS_AUTO_UPLOAD on completion, error or disposal.
        Observable.concatArray(clearAndUploadASync(), postFailedRecordAsync())
            .doFinally{resetAutoUploadFlag(uploadManager)}
    }
    /**
     * 删除过期数据
     */
    private fun clearAndUploadASync() =  object : Observable<Any>() {
        override fun subscribeActual(emitter: Observer<in Any>) {
            StationLogUtil.autoCheckExpireLogFile(AtomsUtils.getAppComponent().application())
            // Passes the table name and a 7-day window; which rows are removed or kept is decided
            // inside DataDao.clearAndSaveData.
            dataDao.clearAndSaveData("door_open_fail_history", 7L, TimeUnit.DAYS)
            emitter.onComplete()
        }
    }

    /**
     * 上传记录
     */
    private fun postFailedRecordAsync() = object : Observable<Any>() {
        override fun subscribeActual(emitter: Observer<in Any>) {

            // Captured once, so every failure update written during this run carries the same
            // time.
            val currentTime = TimeUtils.getCreateTime()
            var entitiesToUpload: List<UploadDoorOpenFailHistoryEntity>? = null

            try {
                // Each pass re-reads all rows whose UploadStatus is not SUCCESS; because
                // successful batches are deleted, the loop ends on an empty query.
                while (!shouldStopAutoUpload(emitter)) {
                    entitiesToUpload =
                        mDaoSession.uploadDoorOpenFailHistoryEntityDao.queryBuilder().where(
                            UploadDoorOpenFailHistoryEntityDao.Properties.UploadStatus.notEq("SUCCESS")).build().list()

                    if (entitiesToUpload.isNullOrEmpty()) {
                        emitter.onComplete()
                        return
                    }

                    val list = ArrayList<UploadDoorOpenFailHistoryItemData>()
                    // The request-level station code comes from the current login, while each item
                    // keeps the station code stored with its own row.
                    val stationCode = UseInfoManager.instance.getLoginStationCode().toString()
                    entitiesToUpload.forEach {
                        val data = UploadDoorOpenFailHistoryItemData(
                            it.stationCode,
                            it.loginPhone,
                            it.loginPhone,
                            it.locationLongitude,
                            it.locationLatitude,
                            "6", it.accessControlNumber, "3", it.opTime
                        )
                        list.add(data)
                    }

                    val call = uploadApi.uploadBatchDoorHistory(UploadDoorOpenFailHistoryRequest(stationCode,list))
                    // execute is a blocking Retrofit call on the subscribing thread; network or
                    // I/O exceptions fall through to the catch below.
                    val result = call.execute()
                    val response = result.body()

                    val failedIds = entitiesToUpload.map { it.id }.toMutableList()
                    // A null body, which Retrofit gives for a non-2xx response, or a body
                    // reporting failure marks every row of the batch as failed with the same
                    // message, then ends the stream with an error.
                    if (response == null || !response.isSuccess()) {
                        val errorMessage = response?.message
                        val failedDetails = HashMap<String, String?>()
                        entitiesToUpload.forEach {
                            failedDetails[it.id] = errorMessage
                        }
                        dataDao.upDateFailed(
                            failedIds,
                            failedDetails,
                            "door_open_fail_history",
                            currentTime
                        )

                        emitter.onError(OperationException(errorMessage))
                        return
                    } else {
                        // Uploaded rows are deleted rather than marked SUCCESS; continue
                        // re-queries so that rows added in the meantime are also sent.
                        mDaoSession.uploadDoorOpenFailHistoryEntityDao.deleteInTx(entitiesToUpload)
                        continue
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the query, the HTTP call or the DAO writes end the stream with
                // an error instead of escaping subscribeActual.
                handleError(e, emitter)
            }
        }
    }
}
