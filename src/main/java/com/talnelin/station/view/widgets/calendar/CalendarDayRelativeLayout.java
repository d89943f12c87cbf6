package com.talnelin.station.view.widgets.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.talnelin.station.view.R;

/**
 * 日历一天的底色：开始日画右半条，结束日画左半条，同一天或仅有开始日不画
 */
public class CalendarDayRelativeLayout extends RelativeLayout {
    private final Paint paint = new Paint();
    private boolean sTime;
    private boolean eTime;

    public CalendarDayRelativeLayout(Context context) {
        this(context, null);
    }

    public CalendarDayRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(ContextCompat.getColor(context, R.color.color_in_calendar));
    }

    public void isSameDay() {
        sTime = false;
        eTime = false;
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

    public void isDurationSun(boolean durationSun) {
        if (durationSun) {
            isSameDay();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sTime) {
            canvas.drawRect(getWidth() / 2f, 0, getWidth(), getHeight(), paint);
        } else if (eTime) {
            canvas.drawRect(0, 0, getWidth() / 2f, getHeight(), paint);
        }
        super.onDraw(canvas);
    }
}
