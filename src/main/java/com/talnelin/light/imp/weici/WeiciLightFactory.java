/*
 * Builds a WeiciLightDevice2 and starts its MQTT connection via init before returning it; the
 * deviceId argument is ignored.
 */
package com.talnelin.light.imp.weici;

import android.content.Context;

import com.talnelin.light.protocol.IYtoLightFactory;
import com.talnelin.light.protocol.IYtoLightProtocol;

public class WeiciLightFactory implements IYtoLightFactory {

    @Override
    public IYtoLightProtocol create(Context context, String deviceId){
        WeiciLightDevice2 device = new WeiciLightDevice2();
        device.init(context);
        return device;
    }
}
