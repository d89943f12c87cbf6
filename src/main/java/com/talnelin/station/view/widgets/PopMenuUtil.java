package com.talnelin.station.view.widgets;

import android.content.res.Resources;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 弹出菜单定位工具
 */
public class PopMenuUtil {

    /**
     * 弹窗相对锚点的位置转成箭头指向：在锚点上方时箭头朝下，以此类推
     */
    public static int gravityToArrowDirection(int gravity) {
        switch (gravity) {
            case Gravity.TOP:
                return Gravity.BOTTOM;
            case Gravity.BOTTOM:
                return Gravity.TOP;
            case Gravity.LEFT:
            case Gravity.START:
                return Gravity.END;
            case Gravity.RIGHT:
            case Gravity.END:
                return Gravity.START;
            default:
                return gravity;
        }
    }

    public static RectF calculateRectInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }

    public static RectF calculateRectOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
