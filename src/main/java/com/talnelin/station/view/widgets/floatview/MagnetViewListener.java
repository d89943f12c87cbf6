package com.talnelin.station.view.widgets.floatview;

/**
 * Callbacks from the floating view, registered through FloatingView.listener().
 */
public interface MagnetViewListener {
    /**
     * 悬浮窗被点击事件
     *
     * @param magnetView magnetView
     */
    void onClick(FloatingMagnetView magnetView);

    /**
     * 悬浮窗被移除事件
     *
     * @param magnetView magnetView
     */
    void onRemove(FloatingMagnetView magnetView);
}
