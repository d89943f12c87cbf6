package com.talnelin.pda.login.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.talnelin.log.YtoLog;

/**
 * 极简版MediaPlayer
 */
public class SimpleMediaPlayerUtil {

    private Context context;
    private MediaPlayer mediaPlayer;
    private static SimpleMediaPlayerUtil instance;
    private PlayListener listener;

    private SimpleMediaPlayerUtil(Context context) {
        this.context = context;
    }

    /**
     * Only the first context passed is kept; later calls ignore their argument.
     */
    public static SimpleMediaPlayerUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SimpleMediaPlayerUtil(context);
        }
        return instance;
    }

    /**
     * 播放录音
     *
     * @param res 资源id
     */
    public void play(int res) {
        try {
            if (mediaPlayer != null) {
                // The previous player is released and dropped before the new one is created, so only
                // one sound plays at a time.
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // MediaPlayer.create returns null on failure. start then throws, and the catch still
            // notifies the listener.
            mediaPlayer = MediaPlayer.create(context, res);
            mediaPlayer.start();
            //添加播放监听器
            mediaPlayer.setOnCompletionListener(this::notifyPlayComplete);
            //播放失败
            mediaPlayer.setOnErrorListener(this::onPlayError);
        } catch (Exception e) {
            e.printStackTrace();
            YtoLog.e("media.player.error.msg:" + e.getMessage());
            if (listener != null) {
                listener.onPlayComplete();
            }
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void setListener(PlayListener listener) {
        this.listener = listener;
    }

    private void notifyPlayComplete(MediaPlayer mediaPlayer) {
        if (listener != null) {
            listener.onPlayComplete();
        }
    }

    private boolean onPlayError(MediaPlayer mediaPlayer, int what, int extra) {
        YtoLog.e("media.player.error.what:" + what + ",extra:" + extra);
        if (listener != null) {
            listener.onPlayComplete();
        }
        // Returning true keeps MediaPlayer from also calling the completion listener, so one error
        // notifies the listener once.
        return true;
    }
}
