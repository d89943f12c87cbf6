/*
 * A NestedScrollView that claims a touch gesture from its children once the finger has moved
 * vertically more than the system touch slop since the down event, however far it moved sideways;
 * in every other case it leaves the decision to NestedScrollView.
 */
package com.talnelin.station.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class QuickScrollView extends NestedScrollView {

    private int touchSlop;
    private int downRawX;
    private int downRawY;

    public QuickScrollView(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Raw coordinates are screen positions, so the measured distance does not depend
                // on where children sit inside the view.
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int deltaY = (int) ev.getRawY() - downRawY;
                if (Math.abs(deltaY) > touchSlop) {
                    // Returning true intercepts the rest of the gesture, and the child that held
                    // it receives ACTION_CANCEL.
                    return true;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public QuickScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public QuickScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

}
