package com.talnelin.mvp.utils;

import android.content.Context;

import androidx.annotation.StringRes;

import com.talnelin.mvp.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return AtomsUtils.obtainAppComponentFromContext(context);
    }

    public static String getString(Context context, @StringRes int id) {
        return context.getResources().getString(id);
    }
}
