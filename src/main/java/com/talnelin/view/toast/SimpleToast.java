package com.talnelin.view.toast;

import android.widget.Toast;

import com.talnelin.mvp.utils.AtomsUtils;

/**
 * 简单提示
 */
public class SimpleToast {
    public static void showNormal(String msg) {
        Toast.makeText(AtomsUtils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showError(String msg) {
        Toast.makeText(AtomsUtils.getApp(), msg, Toast.LENGTH_LONG).show();
    }
}
