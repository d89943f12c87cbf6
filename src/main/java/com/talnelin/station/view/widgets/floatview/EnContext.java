package com.talnelin.station.view.widgets.floatview;

import android.app.Application;

import com.talnelin.mvp.utils.AtomsUtils;

/**
 * 浮窗创建用的应用 Context
 */
public class EnContext {
    public static Application get() {
        return AtomsUtils.getApp();
    }
}
