package com.talnelin.mvp.base.action;

import androidx.annotation.ColorRes;

import com.talnelin.mvp.R;

/**
 * 状态栏意图
 */
public interface StatusBarAction {
    @ColorRes
    default int getStatusBarColor() {
        return R.color.white;
    }
}
