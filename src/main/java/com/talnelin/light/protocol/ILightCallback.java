/*
 * Receives the list of light records that a protocol reports back.
 */
package com.talnelin.light.protocol;

import java.util.List;

/**
 * 灯光返回接口
 */
public interface ILightCallback {

    void onRespond(List<LightInfo> lights);
}
