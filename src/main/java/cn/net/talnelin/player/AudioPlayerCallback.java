/*
 * Two no-argument hooks for playback start and end, with no data passed.
 */
package cn.net.talnelin.player;

/**
 * 开始播放和播放完成回调
 */
public interface AudioPlayerCallback {
    void playStart();
    void playOver();
}
