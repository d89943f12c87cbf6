// Stands in for the CIM client SDK's (not served) logger switch.
package com.farsunset.cim.sdk.android.logger;

import android.util.Log;

public class CIMLogger {
    private static final CIMLogger logger = new CIMLogger();
    private boolean debug;

    public static CIMLogger getLogger() {
        return logger;
    }

    public void debugMode(boolean debug) {
        this.debug = debug;
    }

    public void log(String text) {
        if (debug) {
            Log.d("CIM", text);
        }
    }
}
