package com.talnelin.pda.device.image;

import android.content.Context;

import com.talnelin.pda.device.DeviceAgent;
import com.talnelin.pda.device.image.device.CN0004AndK3SImageDevice;
import com.talnelin.pda.device.image.device.Dt50XImageDevice;
import com.talnelin.pda.device.image.device.Nt20ImageDevice;

public class ImageFactory {
    public static ISaveImage createScanner(Context context) {
        ISaveImage ISaveImage = null;
        if (DeviceAgent.getInstance().isDT50X()||DeviceAgent.getInstance().isDT50S()) {
            ISaveImage = new Dt50XImageDevice(context);
        } else if (DeviceAgent.getInstance().isNT20()) {
            ISaveImage = new Nt20ImageDevice(context);
        }
        else if(DeviceAgent.getInstance().isCN004()) {
            ISaveImage = new CN0004AndK3SImageDevice(context,true);
        }  else if(DeviceAgent.getInstance().isK3S()) {
            ISaveImage = new CN0004AndK3SImageDevice(context,false);
        }

        return ISaveImage;
    }
}
