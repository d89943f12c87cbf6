/*
 * Route path constants grouped by module. Main holds literal "/main" paths, while every Operation
 * path is built from the OPERATION prefix, so changing that prefix moves all three Operation
 * routes together.
 */
package com.talnelin.station.sdk.router;

public interface RouterHub {
    interface Main {
        String GuideFirstActivity = "/main/GuideFirstActivity";
        String GuideSettingActivity = "/main/GuideSettingActivity";
        String NetworkTestActivity = "/main/NetworkTestActivity";
        String SettingActivity = "/main/SettingActivity";
    }

    interface Operation {
        String OPERATION = "/operation";
        /**
         * The constant name and the final path segment differ; callers resolve the path string,
         * not the name.
         */
        String LoginLandscapeActivity = OPERATION + "/QRCodeLoginActivity";
        String HomeQueryBoxLedActivity = OPERATION + "/HomeQueryCodeBoxLedActivity";
        String HomeQueryCodePadActivity = OPERATION + "/HomeQueryCodePadActivity";

    }
}
