/*
 * Defines what a light device driver offers: setup through init and cleanup through release, a
 * timeout value set and read as an int, and turning one or many workbin lights on or off with
 * optional color, beep and blink. It can also switch every light at once and query status.
 * getLightStatus takes a client id and returns nothing. Results come back as LightInfo lists
 * through the callback set by registerLightCallback, and unRegisterLightCallback, which takes no
 * argument, clears it.
 */
package com.talnelin.light.protocol;

import android.content.Context;

import java.util.List;

public interface IYtoLightProtocol {

    /**
     * 初始化
     */
    void init(Context context);

    /**
     * 资源释放
     */
    void release();

    /**
     * 设置超时时间
     */
    void setLightTime(int time);

    /**
     * 获取超时时间
     */
    int getLightTime();

    /**
     * 分拣亮灯
     */
    void lightOn(String workbin, boolean beep, boolean blink);

    /**
     * 分拣亮灯
     */
    void lightOn(String workbin, LightColor color, boolean beep, boolean blink);

    /**
     * 批量分拣亮灯
     */
    void lightOn(List<String> workbin, boolean beep, boolean blink);

    /**
     * 批量分拣亮灯
     */
    void lightOn(List<String> workbin, LightColor color, boolean beep, boolean blink);

    /**
     * 分拣灭灯
     */
    void lightOff(String workbin);

    /**
     * 批量分拣灭灯
     */
    void lightOff(List<String> workbin);

    /**
     * 所有灯全亮
     */
    void allLightOn();

    /**
     * 所有灯全亮
     */
    void allLightOn(LightColor color, boolean beep, boolean blink);

    /**
     * 所有灯全灭
     */
    void allLightOff();

    /**
     * 获取基站所有灯信息
     */
    void getLightStatus(String clientID);

    /**
     * 注册灯光信息响应回调
     *
     * @param callback 灯光信息响应回调
     */
    void registerLightCallback(ILightCallback callback);

    /**
     * 取消灯光信息响应回调
     */
    void unRegisterLightCallback();

}
