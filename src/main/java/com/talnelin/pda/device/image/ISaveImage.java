package com.talnelin.pda.device.image;

import android.content.Context;

public interface ISaveImage {

    /**
     * 设置功能开关
     *
     * @param enable
     */
    void setEnable(boolean enable);

    void init(Context context);

    void destroy();

    /**
     * 页面失焦时调用
     */
    void onPause();

    /**
     * 页面聚焦时调用
     */
    void onResume();
    /**
     * 设置扫码间隔时间，时间内的都不会触发
     *
     * @param mPassTime 毫秒，默认250毫秒
     */
    void setPassTime(long mPassTime);

}
