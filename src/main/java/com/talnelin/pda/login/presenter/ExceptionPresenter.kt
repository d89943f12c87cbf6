/*
 * Uploads the device's recent log files to the server as one zip archive, along with an error
 * description the user types in. The view supplies the activity and shows progress and results,
 * and the injected LogApi sends the multipart form. Inside one launch block, the text is checked
 * first. The zip is then built and size-checked on the IO dispatcher, and user and station fields
 * are read. Finally the upload runs on the IO dispatcher and the outcome goes back to the view.
 */
package com.talnelin.pda.login.presenter

import android.text.TextUtils
import com.tamsiree.rxkit.RxFileTool
import com.tamsiree.rxkit.RxTimeTool
import com.tamsiree.rxkit.RxZipTool
import com.talnelin.litesdk.http.ExceptionHandle
import com.talnelin.mvp.base.IModel
import com.talnelin.mvp.di.scope.ActivityScope
import com.talnelin.mvp.ex.OperationException
import com.talnelin.mvp.storage.MmkvManager
import com.talnelin.mvp.utils.CodecUtils
import com.talnelin.pda.device.DeviceManager
import com.talnelin.pda.login.api.LogApi
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.station.data.entity.UserEntity
import com.talnelin.station.data.manager.UseInfoManager
import com.talnelin.station.sdk.base.StationBasePresenter
import com.talnelin.station.sdk.http.YZNewBaseResponse
import com.talnelin.station.sdk.utils.StationAppUtils
import com.talnelin.station.sdk.utils.StationLogUtil
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Activity-scoped, so one instance serves the exception-log screen for that activity's lifetime.
 */
@ActivityScope
class ExceptionPresenter @Inject constructor(view: LoginLandscapeContract.ExceptionLogView) :
    StationBasePresenter<IModel, LoginLandscapeContract.ExceptionLogView>(view) {

    /**
     * Read only for the pdaDeviceNo entry, which feeds the sign field.
     */
    @Inject
    lateinit var mmkvManager: MmkvManager

    @Inject
    lateinit var userInfo: UserEntity

    /**
     * Its upload result is force-unwrapped, so a null return throws inside the launch block.
     */
    @Inject
    lateinit var messageApi: LogApi

    companion object {
        /**
         * 20971520 is 20 × 1024 × 1024 bytes. It is compared with the compressed archive, so raw
         * logs larger than this still pass if they compress below it.
         */
        const val MAX_SIZE_OF_FILE = 20971520L //20MB 的压缩包
    }

    /**
     * The progress dialog is shown before any check, so every exit must hide it. The success path
     * hides it after the upload, and the second lambda hides it on any exception, including the
     * empty-text check.
     */
    fun uploadLogToServer(errorContent: String?) {
        view?.showProgressDialog()

        launch(
            {
                // Null or empty text is rejected before any file work starts.
                if (TextUtils.isEmpty(errorContent)) {
                    throw OperationException("请简要描述报错场景和错误信息!")
                }
                val errorMessage = errorContent
                // Yields the archive File that the size checks and the upload below both use.
                val zipFile = withContext(Dispatchers.IO) {
                    // The view is force-unwrapped here, so a view that has already gone throws at
                    // this point.
                    val files = StationLogUtil.getLogZipFiles(
                        view!!.activity,
                        2
                    )
                    if (files.isEmpty()) {
                        throw OperationException("当前日志文件不存在!")
                    }
                    // The file name carries the time only to the minute, so two uploads within the
                    // same minute target the same path.
                    val zipFilePath =
                        (StationLogUtil.getLogDir(view!!.activity) + File.separator + "YZNoPerson_" + RxTimeTool.getCurTimeString(
                            SimpleDateFormat("yyyyMMddHHmm")
                        ) + ".zip")
                    // The file is created ahead of zipping when absent. An IOException is only
                    // printed, and zipFiles still runs.
                    if (!RxFileTool.isFileExists(zipFilePath)) {
                        try {
                            val f = File(zipFilePath)
                            f.createNewFile()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    RxZipTool.zipFiles(files, zipFilePath, null)
                    File(zipFilePath)
                }
                // Rejects both a missing archive and a zero-byte one.
                if (!RxFileTool.isFileExists(zipFile) || RxFileTool.getFileAllSize(zipFile.absolutePath) == 0L) {
                    throw OperationException("当前日志文件不存在!")
                }

                if (RxFileTool.getFileAllSize(zipFile.absolutePath) > MAX_SIZE_OF_FILE) {
                    throw OperationException("日志文件压缩包过大!")
                }
                // Used only to build the sign. The deviceNo form field itself comes from
                // StationAppUtils.
                val deviceNo = mmkvManager.getString("pdaDeviceNo", "")
                val empCode = UseInfoManager.instance.getEmpCode()
                val userName = UseInfoManager.instance.userName
                val stationCode = UseInfoManager.instance.getLoginStationCode()
                val stationName = UseInfoManager.instance.getLoginStationName()
                // Builds the form and calls the API on IO. The zip goes last, as an
                // application/zip file part named after the archive.
                val res: YZNewBaseResponse<Boolean> = withContext(Dispatchers.IO) {
                    val multipartBody =
                        MultipartBody.Builder().setType(MultipartBody.FORM) //表单类型
                            .addFormDataPart("deviceNo", StationAppUtils.getDeviceNo())
                            .addFormDataPart("orgCode", stationCode)
                            .addFormDataPart("orgName", stationName)
                            .addFormDataPart(
                                "sign",
                                CodecUtils.ZEncodeBase64(deviceNo + "<SIGN_SALT>")
                            )
                            .addFormDataPart("userCode", empCode)
                            .addFormDataPart("userName", userName)
                            .addFormDataPart("verionCode", "${DeviceManager.getInstance().versionCode}")
                            .addFormDataPart("verionName", DeviceManager.getInstance().versionName)

                            //参数数据
                            .addFormDataPart("data", "{}")
                            .addFormDataPart("errorContent", errorMessage)
                            .addFormDataPart("errorType", "APP")
                            .addFormDataPart("data", "{}")
                            .addFormDataPart(
                                "file",
                                zipFile.name,
                                RequestBody.create(MediaType.parse("application/zip"),
                                    zipFile)
                            )
                            .build()
                    messageApi.uploadLogFile(multipartBody)!!
                }
                view?.hideProgressDialog()
                // Only a successful response clears the input and deletes the local zip. On
                // failure the archive stays on disk and the server's message is shown.
                if (res.isSuccess) {
                    view?.showSuccessMessage("上传成功")
                    view?.clearEditText()
                    RxFileTool.deleteFile(zipFile)
                } else {
                    view?.showErrorMessage("上传失败:" + res.message)
                }
            },
            { e -> //异常回调
                view?.hideProgressDialog()
                view?.showErrorMessage(e.message)
            })
    }
}
