/*
 * Asks a scanner content provider, through its "last_image_support" call, whether image support is
 * on. Returns false when the provider is absent, the call throws RemoteException, or it returns no
 * Bundle.
 */
package com.talnelin.pda.device.utils;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.talnelin.log.YtoLog;

public class WeiCiUtil {
    public static boolean isSupportImage(Context context) {
        boolean imageSupport = false;

        Uri uri = Uri.parse("content://com.act.actionscanner.provider.ScannerProvider");

        ContentProviderClient contentProviderClient = context.getContentResolver().acquireContentProviderClient(uri);
        if (contentProviderClient != null) {
            try {
                Bundle bundle = contentProviderClient.call("last_image_support", null, null);
                if (bundle != null) {
                    imageSupport = bundle.getBoolean("last_image_support");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                // Releasing in finally frees the acquired client on both the success and the
                // exception path.
                contentProviderClient.release();
            }
        } else {
            YtoLog.e("WeiCi.Could Not Find Provider " + uri);
        }
        return imageSupport;

    }
}
