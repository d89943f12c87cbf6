package com.talnelin.station.sdk.utils;

import com.talnelin.mvp.storage.MmkvManager;

/**
 * 入港阶段设置：取件码模式，到件提醒与取件码的通知方式
 */
public class InStageSettingManager {
    public static final String IN_STAGE_TAKE_CODE_MODE = "IN_STAGE_TAKE_CODE_MODE";

    private final MmkvManager storage = MmkvManager.getInstance();

    private static class InstanceHolder {
        private static final InStageSettingManager INSTANCE = new InStageSettingManager();
    }

    private InStageSettingManager() {
    }

    public static InStageSettingManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getTakeCodeMode() {
        return storage.getString(IN_STAGE_TAKE_CODE_MODE, "");
    }

    public boolean isRemindSms() {
        return storage.getBoolean(SPConfig.remindSms, false);
    }

    public boolean isRemindVoice() {
        return storage.getBoolean(SPConfig.remindVoice, false);
    }

    public boolean isRemindWx() {
        return storage.getBoolean(SPConfig.remindWx, false);
    }

    public boolean isTakeCodeSms() {
        return storage.getBoolean(SPConfig.takecodeSms, false);
    }

    public boolean isTakeCodeVoice() {
        return storage.getBoolean(SPConfig.takecodeVoice, false);
    }

    public boolean isTakeCodeWx() {
        return storage.getBoolean(SPConfig.takecodeWx, false);
    }
}
