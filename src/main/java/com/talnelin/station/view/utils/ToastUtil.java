package com.talnelin.station.view.utils;

import android.widget.Toast;

import com.talnelin.mvp.utils.AtomsUtils;

public class ToastUtil {
    public static void error(String msg) {
        Toast.makeText(AtomsUtils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
