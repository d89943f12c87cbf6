/*
 * Logs text-to-speech errors to logcat, tagged with the class name and prefixed with "tts:"; trace
 * info callbacks are ignored.
 */
package com.talnelin.pda.login.ui.activity

import android.util.Log
import cn.net.talnelin.voice.entity.Message
import cn.net.talnelin.voice.interf.TtsListener

class HomeQueryCodePadLedActivityTtsListener : TtsListener {
    override fun OnError(msg: Message) {
        val error = StringBuilder().also {
            // A code of 0 is left out, so only the message text is logged; any other code is
            // written before the message.
            if (msg.code == 0) {
                it.append("异常:")
                it.append(msg.msg)
            } else {
                it.append("错误码：")
                it.append(msg.code)
                it.append(" 异常:")
                it.append(msg.msg)
            }
        }.toString()
        val err = StringBuilder().append("tts:").append(error)
        Log.e("HomeQueryCodePadLedActivityTtsListener", err.toString())
    }

    override fun OnTraceInfo(msg: Message) {
    }
}
