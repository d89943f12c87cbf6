/*
 * Callback for the end of a sound played by SimpleMediaPlayerUtil.
 */
package com.talnelin.pda.login.utils;

/**
 * 播放声音结果回调监听器
 */
public interface PlayListener {

    /**
     * Also called when playback fails, so it marks the end either way.
     */
    void onPlayComplete();
}
