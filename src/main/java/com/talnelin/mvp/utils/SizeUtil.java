package com.talnelin.mvp.utils;

import android.content.Context;
import android.util.TypedValue;

public final class SizeUtil {
    private SizeUtil() {
    }

    public static float Dp2Px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
