/*
 * Picks the image receiver for the current device by asking DeviceAgent in a fixed order (DT50X or
 * DT50S, then NT20, then CN004, then K3S) and returns the first match.
 */
package com.talnelin.pda.device.image;

import android.content.Context;

import com.talnelin.pda.device.DeviceAgent;
import com.talnelin.pda.device.image.device.CN0004AndK3SImageDevice;
import com.talnelin.pda.device.image.device.Dt50XImageDevice;
import com.talnelin.pda.device.image.device.Nt20ImageDevice;

public class ImageFactory {
    public static ISaveImage createScanner(Context context) {
        ISaveImage imageSaver = null;
        if (DeviceAgent.getInstance().isDT50X()||DeviceAgent.getInstance().isDT50S()) {
            imageSaver = new Dt50XImageDevice(context);
        } else if (DeviceAgent.getInstance().isNT20()) {
            imageSaver = new Nt20ImageDevice(context);
        }
        else if(DeviceAgent.getInstance().isCN004()) {
            imageSaver = new CN0004AndK3SImageDevice(context,true);
        }  else if(DeviceAgent.getInstance().isK3S()) {
            imageSaver = new CN0004AndK3SImageDevice(context,false);
        }

        // Returns null when no check matches, which DeviceImageManager treats as no image support.
        return imageSaver;
    }
}
