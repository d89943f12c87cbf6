package com.talnelin.cloud.task.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background service DataUploadUtil starts when the home screen opens. The uploads it would
 * run (UploadManager) are not in the build yet, so it only accepts the start.
 */
public class DataUploadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
