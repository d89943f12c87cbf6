package com.talnelin.station.view.widgets.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 日历中的一天：起止日实心圆、今天空心圆
 */
public class CalendarDayTextView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int emptyColor = Color.CYAN;
    private int fillColor = Color.CYAN;
    private boolean selected;
    private boolean sTime;
    private boolean eTime;
    private boolean today;

    public CalendarDayTextView(Context context) {
        super(context);
    }

    public CalendarDayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void isSelected(boolean selected) {
        this.selected = selected;
        invalidate();
    }

    public void isSTime(boolean sTime) {
        this.sTime = sTime;
        invalidate();
    }

    public void isETime(boolean eTime) {
        this.eTime = eTime;
        invalidate();
    }

    public void setToday(boolean today) {
        this.today = today;
        invalidate();
    }

    public boolean isSelectedDay() {
        return selected || sTime || eTime;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f - 1;
        if (sTime || eTime) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
            setTextColor(Color.WHITE);
        } else if (today) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(emptyColor);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        }
        super.onDraw(canvas);
    }
}
