/*
 * A singleton that keeps two on/off flags under fixed keys in MmkvManager's store. Both getters
 * return true when nothing has been stored yet.
 */
package com.talnelin.station.sdk.utils;

import com.talnelin.mvp.storage.MmkvManager;

public class OutStageSettingManager {
    public static final String OUT_STAGE_SURPLUS_TEXT_HINT = "OUT_STAGE_SURPLUS_TEXT_HINT";
    public static final String OUT_STAGE_SURPLUS_VOICE_HINT = "OUT_STAGE_SURPLUS_VOICE_HINT";

    private final MmkvManager storage = MmkvManager.getInstance();

    /**
     * The holder class creates INSTANCE the first time getInstance touches it, relying on class
     * initialisation for one-time construction.
     */
    private static class InstanceHolder {
        private static final OutStageSettingManager INSTANCE = new OutStageSettingManager();
    }

    private OutStageSettingManager() {
    }

    public static OutStageSettingManager getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * 获得出港阶段文字提示的状态
     *
     */
    public boolean getTextHintStatus() {
        return storage.getBoolean(OUT_STAGE_SURPLUS_TEXT_HINT, true);
    }

    /**
     * 获得出港阶段语音提示的状态
     *
     */
    public boolean getVoiceHintStatus() {
        return storage.getBoolean(OUT_STAGE_SURPLUS_VOICE_HINT, true);
    }

    /**
     * 开关出港阶段文字提示
     */
    public void switchTextHint(boolean isClose) {
        // The argument is stored as given, so switchTextHint(true) makes getTextHintStatus return
        // true.
        storage.put(OUT_STAGE_SURPLUS_TEXT_HINT, isClose);
    }

    /**
     * 开关出港阶段语音提示
     */
    public void switchVoiceHint(boolean isClose) {
        // As with the text flag, passing true here makes getVoiceHintStatus return true.
        storage.put(OUT_STAGE_SURPLUS_VOICE_HINT, isClose);
    }

}
