package com.talnelin.mvp.base.action;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.hjq.bar.TitleBar;
import com.talnelin.mvp.R;

/**
 * 标题栏意图: 标题栏的样式
 */
public interface TitleAction {
    default float getTitleSize() {
        return 18f;
    }

    default float getLeftTitleSize() {
        return 16f;
    }

    @ColorRes
    default int getTitleBarBackColor() {
        return R.color.white;
    }

    @DrawableRes
    default int getTitleBarBackIcon() {
        return R.drawable.layer_search_go_back;
    }

    @ColorRes
    default int getTitleTextColor() {
        return R.color.color_151719;
    }

    @ColorRes
    default int getLeftTitleTextColor() {
        return R.color.color_151719;
    }

    @Nullable
    TitleBar getTitleBar();
}
