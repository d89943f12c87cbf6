/*
 * Starts DataUploadService with ACTION_INIT_WHEN_APP_CREATE. It uses startForegroundService on
 * Android 8.0 (API 26) and above, and plain startService before that. If the system refuses the
 * start, the exception is printed and swallowed, so the caller gets no signal that the service did
 * not start.
 */
package com.talnelin.cloud.task

import android.content.Context
import android.content.Intent
import android.os.Build

import com.talnelin.cloud.task.service.DataUploadService

object DataUploadUtil {
    @JvmStatic
    fun start(context: Context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                val intent = Intent(context, DataUploadService::class.java).apply {
                    action = DataUploadService.ACTION_INIT_WHEN_APP_CREATE
                }
                context.startForegroundService(intent)
            }else{
                val intent = Intent(context, DataUploadService::class.java).apply {
                    action = DataUploadService.ACTION_INIT_WHEN_APP_CREATE
                }
                context.startService(intent)
            }
        }catch ( e : Exception){
            e.printStackTrace()
        }
    }
}
