/*
 * Process-wide singleton that forwards lifecycle and settings calls to one device-specific image
 * saver chosen by ImageFactory. Every forwarding method is a no-op until init has produced a
 * saver.
 */
package com.talnelin.pda.device.image;

import android.content.Context;

public class DeviceImageManager {

    private static ISaveImage imageSaver;

    public void init(Context context) {
        // The factory returns null on unsupported devices; then each later init call asks it
        // again.
        if (imageSaver==null) {
            imageSaver =  ImageFactory.createScanner(context);
        }
    }

    public void onPause() {
        if (imageSaver != null) {
            imageSaver.onPause();
        }
    }

    public void onResume() {
        if (imageSaver != null) {
            imageSaver.onResume();
        }
    }
    public void setEnable(boolean enable) {
        if (imageSaver != null) {
            imageSaver.setEnable(enable);
        }
    }
    /**
     * 设置扫描间隔时间(毫秒)
     * 
     * @param passTime
     */
    public void setPassTime(long passTime) {
        if (imageSaver != null) {
            imageSaver.setPassTime(passTime);
        }
    }




    /**
     * The instance is built on the first getInstance call, and JVM class initialization makes that
     * creation happen once.
     */
    private static class InstanceHolder {
        // 单例静态内部类
        private static final DeviceImageManager instance = new DeviceImageManager();
    }

    public static final DeviceImageManager getInstance() {
        return InstanceHolder.instance;
    }


}
