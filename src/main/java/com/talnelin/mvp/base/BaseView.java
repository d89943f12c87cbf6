/*
 * View contract built on IView that adds setup of a typed data source and steps to initialise,
 * update, clear and lock the screen.
 */
package com.talnelin.mvp.base;

import android.app.Activity;

public interface BaseView<DataSource> extends IView {

    /**
     * 初始化数据源
     *
     * @param data
     */
    void onInitDataSource(DataSource data);

    /**
     * 初始化界面
     */
    void initView();

    /**
     * 更新界面
     */
    void updateView();

    /**
     * 清除当前输入
     */
    void clearInput();

    /**
     * 清除当前界面
     */
    void clearView();

    /**
     * 锁定当前界面
     */
    void lockView();

    /**
     * 是否显示Dialog信息
     *
     * @return
     */
    boolean isAlertDialogShow();

    /**
     * Redeclared with the same signature as IView, so implementers still return the hosting
     * Activity.
     */
    @Override
    Activity getActivity();

}
