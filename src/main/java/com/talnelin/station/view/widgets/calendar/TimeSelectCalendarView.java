/*
 * Wraps CalendarView in a date-range picker with start and end text fields, a reset button and a
 * confirm button. The text fields hold the values that get confirmed. CalendarView's listeners
 * write each picked date into them as yyyy-MM-dd, setCalendarDate fills them with a default range
 * ending today, and setCalendarTime updates both the fields and the calendar highlight. Confirm
 * reads the two fields, refuses a start later than the end, and passes the strings to
 * OnCalendarConfirmListener. Every constructor sets defaultStartDays before initView, which needs
 * it for the first default range.
 */
package com.talnelin.station.view.widgets.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talnelin.station.view.R;
import com.talnelin.station.view.utils.DateUtils;
import com.talnelin.station.view.widgets.QuickScrollView;
import com.talnelin.view.toast.SimpleToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeSelectCalendarView extends LinearLayout {

    private TextView startTimeView;
    private TextView endTimeView;
    private LinearLayout opLayout;
    private CalendarView calendarView;
    private QuickScrollView scrollView;
    private LinearLayout timeLayout;
    private TextView resetView, confirmView;
    public OnCalendarConfirmListener mOnCalendarConfirmListener;
    private int timeFrame = 31;
    /**
     * Length in days of the default range, today included; 31 unless set through the constructor
     * or setDefaultStartTime.
     */
    private int defaultStartDays;

    /**
     * Forwarded to the calendar, where it limits how far a tapped end may lie from the start.
     */
    public void setmTimeFrame(int mTimeFrame) {
        this.timeFrame = mTimeFrame;
        if (calendarView != null) {
            calendarView.setmTimeFrame(mTimeFrame);
        }
    }

    public TimeSelectCalendarView(Context context) {
        super(context);
        defaultStartDays = 31;
        initView(context);
    }

    public TimeSelectCalendarView(Context context, int defaultStartDays) {
        super(context);
        this.defaultStartDays = defaultStartDays;
        initView(context);
    }

    public TimeSelectCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        defaultStartDays = 31;
        initView(context);
    }

    public TimeSelectCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultStartDays = 31;
        initView(context);
    }

    /**
     * 初始化布局
     *
     * @param context
     */
    private void initView(final Context context) {
        setOrientation(VERTICAL);
        // Inflates into this view, so the findViewById calls below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_select_calendar, this);
        opLayout = findViewById(R.id.ll_pack_op);
        timeLayout = findViewById(R.id.ll_calendar_time);
        scrollView = findViewById(R.id.qsv_view);
        resetView = findViewById(R.id.tv_calendar_reset);
        confirmView = findViewById(R.id.tv_calendar_confirm);
        startTimeView = findViewById(R.id.calendar_start_time);
        endTimeView = findViewById(R.id.calendar_end_time);
        calendarView = findViewById(R.id.cv_calendar_view);
        // Fills the text fields first, then pushes the same strings into the calendar so its
        // highlight matches them.
        setCalendarDate(defaultStartDays);
        setCalendarTime(getStartTime(), getEndTime());
        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCalendarViewGone(false);
            }
        });
        calendarView.setEndTimeSelListener(new CalendarView.CalendatEtimSelListener() {
            @Override
            public void onETimeSelect(Date date) {
                endTimeView.setText(DateUtils.formatData(date, "yyyy-MM-dd"));
            }
        });
        calendarView.setStartTimeSelListener(new CalendarView.CalendarSTimeSelListener() {
            @Override
            public void onSTimeSelect(Date date) {
                startTimeView.setText(DateUtils.formatData(date, "yyyy-MM-dd"));
            }
        });
        resetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.renderCalendar(false);
                // renderCalendar(false) has already set its own default range. Any default other
                // than 31 replaces it with a range of defaultStartDays days ending today.
                if (defaultStartDays != 31) {//按默认天数选择
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    setCalendarTime(sdf.format(new Date().getTime() - (long) (defaultStartDays - 1) * 24 * 60 * 60 * 1000), sdf.format(new Date()));
                }
                // The text fields are rewritten with the default range after the calendar has
                // reset its own selection.
                setCalendarDate(defaultStartDays);
            }
        });
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields go through DateUtils.getDataTime; equal dates pass, so a one-day
                // range can be confirmed.
                if (DateUtils.getDataTime(startTimeView.getText().toString()) > DateUtils.getDataTime(endTimeView.getText().toString())) {
                    SimpleToast.showError("开始日期不能大于结束日期");
                    return;
                }
                if (mOnCalendarConfirmListener != null) {
                    mOnCalendarConfirmListener.selectConfirm(startTimeView.getText().toString(),
                            endTimeView.getText().toString());
                }
            }
        });
    }

    /***
     * 设置开始时间为几天前
     *
     * @param daysCount
     */
    public void setCalendarDate(int daysCount) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Uses daysCount - 1 so today counts: 31 gives today and the 30 days before. The long
        // cast matters because 30 * 86,400,000 = 2,592,000,000 already exceeds Integer.MAX_VALUE.
        String start = sdf.format(new Date().getTime() - (long) (daysCount - 1) * 24 * 60 * 60 * 1000);
        String end = sdf.format(new Date());
        // Only the text fields change here; the calendar highlight stays as it was unless
        // setCalendarTime follows.
        if (startTimeView != null && endTimeView != null) {
            startTimeView.setText(start);
            endTimeView.setText(end);
        }
    }

    /***
     * 设置开始、结束时间
     * yyyy-MM-dd
     * @param stime
     * @param etime
     */
    public void setCalendarTime(String stime, String etime) {
        // Fields and calendar are updated together; both strings must be yyyy-MM-dd for the
        // calendar to parse them.
        if (calendarView != null) {
            startTimeView.setText(stime);
            endTimeView.setText(etime);
            calendarView.setCalendarTime(stime, etime);
        }
    }


    /**
     * true hides the calendar and false shows it; tapping the time row calls it with false.
     */
    public void setCalendarViewGone(boolean flag) {
        if (calendarView == null) {
            return;
        }
        if (flag) {
            calendarView.setVisibility(GONE);
        } else {
            calendarView.setVisibility(VISIBLE);
        }

    }

    /**
     * Returns the field text as shown, which is yyyy-MM-dd whenever this class set it.
     */
    public String getStartTime() {
        return startTimeView.getText().toString();
    }

    public String getEndTime() {
        return endTimeView.getText().toString();
    }

    /**
     * Refills the fields at once but leaves the calendar highlight unchanged; later resets also
     * use the new count.
     */
    public void setDefaultStartTime(int days) {
        defaultStartDays = days;
        setCalendarDate(days);
    }

    public void setStartTime(String startTime) {
        if (startTimeView != null) {
            startTimeView.setText(startTime);
        }
    }

    public void setEndTime(String endTime) {
        if (endTimeView != null) {
            endTimeView.setText(endTime);
        }
    }

    public void setLlGone() {
        // The cast requires the scroll view's parent to be a RelativeLayout, or it throws. The
        // bottom margin is set to 0 while the button row is hidden.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.bottomMargin = 0;
        scrollView.setLayoutParams(layoutParams);
        if (opLayout != null) {
            opLayout.setVisibility(GONE);
        }
    }

    public void setOnCalendarConfirmListener(OnCalendarConfirmListener onCalendarConfirmListener) {
        this.mOnCalendarConfirmListener = onCalendarConfirmListener;
    }

    /**
     * Receives the start and end strings exactly as shown in the fields, once confirm passes its
     * order check.
     */
    public interface OnCalendarConfirmListener {
        void selectConfirm(String startTime, String etime);
    }
}
