/*
 * Blocks all input to its children while the flag set through setLoadOrUpdate is true, and
 * otherwise dispatches touches as a normal CoordinatorLayout.
 */
package com.talnelin.station.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 为true时拦截所有触摸事件
 */

public class MyCoordinatorLayout extends CoordinatorLayout {
    private boolean touchBlocked=false;
    public MyCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public MyCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true reports each event as handled without dispatching it, so no child sees
        // it. The flag starts false, so touches pass through until it is set.
        if (touchBlocked) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }


    public void setLoadOrUpdate(boolean loadOrUpdate) {
        this.touchBlocked=loadOrUpdate;
    }
}
