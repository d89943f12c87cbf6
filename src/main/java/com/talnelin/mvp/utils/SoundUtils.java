package com.talnelin.mvp.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * 操作提示音
 */
public class SoundUtils {
    private static final SoundUtils INSTANCE = new SoundUtils();

    private ToneGenerator toneGenerator;

    private SoundUtils() {
    }

    public static SoundUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (toneGenerator == null) {
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
            } catch (RuntimeException e) {
                toneGenerator = null;
            }
        }
    }

    private void play(int tone, int durationMs) {
        if (toneGenerator != null) {
            toneGenerator.startTone(tone, durationMs);
        }
    }

    /** 默认提示音 */
    public void soundDF() {
        play(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    /** 错误提示音 */
    public void soundErrorBg() {
        play(ToneGenerator.TONE_PROP_NACK, 400);
    }

    public void warn() {
        play(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 400);
    }

    public void success() {
        play(ToneGenerator.TONE_PROP_ACK, 200);
    }

    public void soundUnReceive() {
        play(ToneGenerator.TONE_PROP_BEEP2, 300);
    }

    public void soundWanted() {
        play(ToneGenerator.TONE_CDMA_HIGH_L, 600);
    }
}
