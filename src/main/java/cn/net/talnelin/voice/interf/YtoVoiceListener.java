package cn.net.talnelin.voice.interf;

import cn.net.talnelin.voice.entity.Message;

/**
 * 语音识别回调
 */
public interface YtoVoiceListener {
    void OnVoiceCallBack(String result);

    void OnTraceInfo(Message msg);

    void OnError(Message msg);
}
