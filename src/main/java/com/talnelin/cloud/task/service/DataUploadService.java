package com.talnelin.cloud.task.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.talnelin.cloud.task.manager.UploadManager;
import com.talnelin.log.YtoLog;

import io.reactivex.schedulers.Schedulers;

/**
 * The background service DataUploadUtil starts when the home screen opens. It goes to the
 * foreground (startForegroundService requires it), then sends the stored door-open records once
 * (UploadManager.autoUploadByService) off the main thread, and stops when that run ends.
 */
public class DataUploadService extends Service {
    public static final String ACTION_INIT_WHEN_APP_CREATE = "ACTION_INIT_WHEN_APP_CREATE";
    private static final String CHANNEL_ID = "data_upload";
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "数据上传", NotificationManager.IMPORTANCE_LOW));
            startForeground(NOTIFICATION_ID, new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_upload)
                    .setContentTitle("数据上传")
                    .build());
        }
        if (intent != null && ACTION_INIT_WHEN_APP_CREATE.equals(intent.getAction())) {
            UploadManager.getInstance().autoUploadByService()
                    .subscribeOn(Schedulers.io())
                    .doFinally(() -> stopSelf(startId))
                    .subscribe(o -> {
                    }, e -> YtoLog.e("DataUploadService_autoUpload_error:" + e.getMessage()));
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
