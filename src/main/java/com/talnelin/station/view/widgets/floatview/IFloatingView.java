package com.talnelin.station.view.widgets.floatview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

/**
 * Fluent API for the floating view: every method returns the same FloatingView, so calls can be
 * chained, for example attach(activity).add(). The Activity overloads look up the activity's
 * content FrameLayout and pass it to the FrameLayout overloads. A null activity counts as a null
 * parent.
 */
public interface IFloatingView {

    /**
     * 绑定到父容器
     *
     * @param activity 目标 Activity
     * @return self
     */
    FloatingView attach(Activity activity);

    /**
     * 自定义浮窗控件
     *
     * @param floatingMagnetView 指定浮窗控件
     * @return self
     */
    FloatingView customView(FloatingMagnetView floatingMagnetView);

    /**
     * 从父容器中移除
     *
     * @param activity 目标 Activity
     * @return self
     */
    FloatingView detach(Activity activity);

    /**
     * 设置浮窗控件参数
     *
     * @param params 控件参数
     * @return self
     */
    FloatingView layoutParams(ViewGroup.LayoutParams params);

    /**
     * 点击监听事件
     *
     * @param listener listener
     * @return self
     */
    FloatingView listener(MagnetViewListener listener);

    /**
     * 绑定到父容器
     *
     * @param parent 目标 ViewGroup
     * @return self
     */
    FloatingView attach(FrameLayout parent);

    /**
     * 自定义浮窗控件
     *
     * @param customViewRes 指定浮窗控件
     * @return self
     */
    FloatingView customView(@LayoutRes int customViewRes);

    /**
     * 从父容器中移除
     *
     * @param parent 目标 ViewGroup
     * @return self
     */
    FloatingView detach(FrameLayout parent);

    /**
     * 添加悬浮窗
     *
     * @return self
     */
    FloatingView add();

    /**
     * 获取浮窗控件，可以更灵活的定制
     *
     * @return 浮窗控件
     */
    FloatingMagnetView getView();

    /**
     * 设置icon resId
     *
     * @param resId resId
     * @return self
     */
    FloatingView icon(@DrawableRes int resId);

    /**
     * 移除悬浮窗口
     *
     * @return self
     */
    FloatingView remove();
}
