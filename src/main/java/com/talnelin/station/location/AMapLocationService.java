package com.talnelin.station.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * @explain :高德 Sdk
 */
public class AMapLocationService {

    /**
     * Created lazily and cached, so the constructor and every start() share one option object.
     */
    private AMapLocationClientOption locationOption;

    private AMapLocationClient locationClient = null;

    /**
     * 上下文
     * @param context
     */
    public AMapLocationService(Context context){
        // If creating the client throws, the error is only printed and locationClient stays null.
        // start, stop, getSDKVersion, isStart and the listener methods check for null and then
        // do nothing or return null or false.
        try {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationOption(getDefaultLocationClientOption());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Options are built once. Later calls return the same instance, so edits made through it carry
     * into the next start().
     */
    public AMapLocationClientOption getDefaultLocationClientOption(){
        if (locationOption == null) {
            locationOption = new AMapLocationClientOption();

            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            /**
             * 设置只定位一次
             */
            locationOption.setOnceLocation(true);
        }
        return locationOption;
    }

    /**
     *  获取sdk版本号
     */
    public String getSDKVersion(){
        String version;
        if (locationClient != null) {
            version = locationClient.getVersion();
        } else {
            version = null;
        }
        return version;
    }

    /**
     * 开始定位
     */
    public void start() {
        if (locationClient != null) {
            // The shared options are reapplied on each start so the client picks up any edits made
            // since the last start.
            locationClient.setLocationOption(getDefaultLocationClientOption());
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        // Stops only while running, so calling stop twice does nothing the second time.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stopLocation();
        }
    }

    /**
     * 是否开启定位
     * @return boolean
     */
    public boolean isStart(){
        return locationClient != null && locationClient.isStarted();
    }

    /**
     * 设置定位监听
     * @param aMapLocationListener
     */
    public void registerListener(AMapLocationListener aMapLocationListener) {
        // A null listener is ignored; it does not clear an existing listener.
        if (aMapLocationListener != null && locationClient != null) {
            locationClient.setLocationListener(aMapLocationListener);
        }
    }

    /**
     * 移除定位监听
     * @param aMapLocationListener
     */
    public void unregisterListener(AMapLocationListener aMapLocationListener) {
        if (aMapLocationListener != null && locationClient != null) {
            locationClient.unRegisterLocationListener(aMapLocationListener);
        }
    }


}
