package com.talnelin.mvp.base;

import android.app.Activity;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * View 接口基类
 */
public interface IView{
    /**
     * 显示加载
     */
    public default void showLoadingWidget() {
    }
    /**
     * 显示加载
     *
     * @param customView 自定义视图
     */
    public default void showLoadingWidget(View customView) {
        BaseViewHelper.showLoadingWidget(this, customView);
    }
    /**
     * 显示空的
     */
    public default void showEmptyWidget() {
    }

    /**
     * 显示空的
     *
     * @param resString   信息提示
     * @param imageResSrc 图片提示
     */
    public default void showEmptyWidget(@StringRes int resString, @DrawableRes int imageResSrc) {
        BaseViewHelper.showEmptyWidget(this, resString, imageResSrc);
    }
    /**
     * 显示内容
     */
    public default void showContentWidget() {
        BaseViewHelper.showContentWidget(this);
    }
    /**
     * 显示错误
     */
    public default void showErrorWidget() {
    }

    /**
     * 显示错误
     *
     * @param resString   信息提示
     * @param imageResSrc 图片提示
     */
    public default void showErrorWidget(@StringRes int resString, @DrawableRes int imageResSrc) {
        BaseViewHelper.showErrorWidget(this, resString, imageResSrc);
    }

    /**
     * 显示自定义视图
     *
     * @param customView 自定义视图
     */
    public default void showCustomView(View customView) {
        BaseViewHelper.showCustomView(this, customView);
    }

    /**
     * 设置是否可以扫描
     */
    default void setCanScan(boolean canScan) {
        BaseViewHelper.setCanScan(this, canScan);
    }

    /**
     * 显示信息
     *
     * @param message 信息
     */
    void showInfoMessage(String message);

    /**
     * 显示信息
     *
     * @param messageResId
     */
    void showInfoMessage(int messageResId);

    /**
     * 显示选择对话框,点击确认
     *
     * @param title
     * @param content
     */
    void showConfirmDialog(String title, String content);

    /**
     * 显示选择对话框,点击确认
     *
     * @param titleID
     * @param contentID
     */
    void showConfirmDialog(int titleID, int contentID);

    /**
     * 显示提示对话框，点击确认或取消会关闭
     *
     * @param title
     * @param content
     */
    void showTipDialog(String title, String content);

    /**
     * 显示提示对话框，点击确认或取消会关闭
     *
     * @param titleID
     * @param contentID
     */
    void showTipDialog(int titleID, int contentID);

    /**
     * 显示正常信息
     *
     * @param message 信息
     */
    void showNormalMessage(String message);

    /**
     * 显示错误信息
     *
     * @param message 信息
     */
    void showErrorMessage(String message);

    /**
     * 显示错误信息
     *
     * @param messageResId
     */
    void showErrorMessage(int messageResId);

    /**
     * 显示成功信息
     *
     * @param message 信息
     */
    void showSuccessMessage(String message);

    /**
     * 显示成功信息
     *
     * @param messageResId
     */
    void showSuccessMessage(int messageResId);

    /**
     * 显示带错误背景的信息
     *
     * @param errorBg 信息
     */
    void showErrorBgMessage(String errorBg);

    /**
     * 取消 Toast
     */
    void cancelToast();

    /**
     * 显示进度对话框
     */
    void showProgressDialog();

    /**
     * 显示进度对话框
     *
     * @param message 信息
     */
    void showProgressDialog(String message);

    /**
     * 显示进度对话框
     *
     * @param messageResId 信息
     */
    void showProgressDialog(int messageResId);

    /**
     * 取消进度对话框
     */
    void hideProgressDialog();

    /**
     * 隐藏AlertDialog
     */
    void hideAlertDialog();

    /**
     * 杀死当前界面
     */
    default void killMyself() {
    }

    /**
     * 获取当前视图所属的Activity
     *
     * @return 当前视图所属Activity
     */
    public Activity getActivity();
}
