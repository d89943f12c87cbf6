package com.talnelin.station.view.utils;

import android.widget.Toast;

import com.talnelin.mvp.utils.AtomsUtils;

public class SToastUtil {
    public static void showNormal(String msg) {
        Toast.makeText(AtomsUtils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
