/*
 * Shared base for the image receivers. It keeps the application context and the debounce settings
 * that subclass receivers read, and maps setEnable to registering or unregistering.
 */
package com.talnelin.pda.device.image;

import android.content.Context;

public abstract class ImageAdapter implements ISaveImage {

    protected Context mAppContext;

    public long mPassTime = 250;

    /**
     * Starting at 0 lets the first broadcast always pass the interval check.
     */
    public long lastScanTime = 0;

    protected abstract void registerImageReceiveBroadcast();

    protected abstract void unregister();

    @Override
    public void setEnable(boolean enable) {
        if (enable) {
            registerImageReceiveBroadcast();
        } else {
            unregister();
        }
    }

    @Override
    public void init(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void setPassTime(long mPassTime) {
        this.mPassTime = mPassTime;
    }

}
