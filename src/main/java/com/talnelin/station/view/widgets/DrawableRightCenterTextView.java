package com.talnelin.station.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Centers the text and the right drawable together as one block.
 */
public class DrawableRightCenterTextView extends AppCompatTextView {
    public DrawableRightCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawableRight = getCompoundDrawables()[2];
        if (drawableRight != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            float bodyWidth = textWidth + drawableRight.getIntrinsicWidth() + drawablePadding;
            // A right padding equal to the free width pulls the text and drawable to the left
            // padding edge. The translate below then moves them to the centre of the view; with
            // width 200, no left padding and body 112, padding 88 and shift 44.
            int left = getPaddingLeft();
            int right = (int) (getWidth() - left - bodyWidth);
            if (getPaddingRight() != right) {
                setPadding(left, getPaddingTop(), right, getPaddingBottom());
            }
            canvas.translate((getWidth() - bodyWidth) / 2 - left, 0);
        }
        super.onDraw(canvas);
    }

    public DrawableRightCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableRightCenterTextView(Context context) {
        super(context);
    }
}
