package com.talnelin.station.view.widgets.floatview;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * 用布局资源填充的浮窗
 */
public class EnFloatingView extends FloatingMagnetView {

    public EnFloatingView(Context context, @LayoutRes int resource) {
        super(context, null);
        View.inflate(context, resource, this);
    }
}
