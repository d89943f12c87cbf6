// Stand-in for com.alibaba.idst.nui.Constants of the Alibaba Cloud NUI speech SDK (nuisdk AAR, not served,
// native). Only the enums and constants the app uses.
package com.alibaba.idst.nui;

public class Constants {
    public enum ModeType { MODE_DIALOG, MODE_TTS }

    public enum LogLevel { LOG_LEVEL_VERBOSE, LOG_LEVEL_DEBUG, LOG_LEVEL_INFO, LOG_LEVEL_WARNING, LOG_LEVEL_ERROR, LOG_LEVEL_NONE }

    public enum VadMode { TYPE_P2T, TYPE_VAD, TYPE_KWS }

    public enum NuiEvent { EVENT_ASR_PARTIAL_RESULT, EVENT_ASR_RESULT, EVENT_ASR_ERROR, EVENT_MIC_ERROR }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum NuiVprEvent { }
}
