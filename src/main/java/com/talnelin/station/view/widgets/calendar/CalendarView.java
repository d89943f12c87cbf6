/*
 * Shows a horizontally paged, month-by-month calendar covering the current month and the 59 before
 * it, and lets the user pick a start and an end day inside that window. renderCalendar builds one
 * 42-day grid per month into months and a matching title into monthTitles. MonthAdapter shows each
 * month page as a 7-column grid, with one DayAdapter cached per page, and DayAdapter styles each
 * day from the shared startDate, endDate, minTime and todayTime. A tap calls selectSDate or
 * selectEDate depending on selectingStart, reports the dates to the registered listeners, then
 * redraws every cached DayAdapter. The constructor renders once, so monthAdapter exists before
 * setCalendarTime can be called.
 */
package com.talnelin.station.view.widgets.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talnelin.station.view.R;
import com.talnelin.station.view.utils.DateUtils;
import com.talnelin.view.toast.SimpleToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CalendarView extends LinearLayout implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * 下个月
     */
    private RelativeLayout nextLayout;
    /**
     * 上个月
     */
    private RelativeLayout prevLayout;
    private TextView titleView;
    /**
     * One entry per page, in page order from the oldest month to the current one; monthTitles
     * holds the title for the same index.
     */
    private List<MonthData> months = new ArrayList<>();
    private List<String> monthTitles = new ArrayList<>();
    /**
     * Its last visible position is taken as the current page by both the scroll listener and
     * onClick.
     */
    private LinearLayoutManager layoutManager;
    /**
     * 标题颜色
     */
    private int titleColor;
    /**
     * 标题大小
     */
    private int titleSize;
    /**
     * 日期在月内的颜色
     */
    private int dayInMonthColor;
    /**
     * 日期在月外的颜色
     */
    private int dayOutMonthColor;
    private int todayColor;
    private int emptyCircleColor;
    private int fillCircleColor;
    private MonthAdapter monthAdapter;
    private Date startDate;
    private CalendatEtimSelListener endTimeListener;
    private Date endDate;
    private CalendarSTimeSelListener startTimeListener;
    private CalendaSelListener selectStatusListener;
    private Context context;
    /**
     * Cursor month shared by initDateRange and renderCalendar: initDateRange resets it to the
     * first shown month and renderCalendar's loop advances it one month per page.
     */
    private Calendar calendar = Calendar.getInstance();
    private String startDateStr;
    private long minTime;
    private long todayTime;
    /**
     * 展示的第一个月的日期
     */
    private Date firstMonthDate;
    /**
     * Maximum span in days between start and end; a tapped end is refused once the whole days
     * between it and the start reach this value.
     */
    private int timeFrame = 31;
    /**
     * True while the next tap sets the start; selectSDate sets it false, and selectEDate and a
     * reset set it back to true.
     */
    private boolean selectingStart = true;
    /**
     * Time of the last tapped start day, the reference for the timeFrame check when the end is
     * tapped.
     */
    private long lastClickTime;
    /**
     * DayAdapter per month page position, so the redraw after a tap reaches every page bound so
     * far; renderCalendar empties it.
     */
    private HashMap<Integer, DayAdapter> dayAdapters = new HashMap<>();
    /**
     * 显示的月份数
     */
    private int monthCount = 60;

    /**
     * Only taps made afterwards are checked against the new value; an existing selection is not
     * rechecked.
     */
    public void setmTimeFrame(int mTimeFrame) {
        this.timeFrame = mTimeFrame;
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the MyCalendar attributes, falling back to the given defaults, and recycles the
     * TypedArray before init builds the view and renders once with hasData true, which leaves no
     * dates selected.
     */
    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyCalendar);
        titleColor = array.getColor(R.styleable.MyCalendar_titleColor, Color.WHITE);
        titleSize = (int) array.getDimension(R.styleable.MyCalendar_titleSize, 15.0F);
        dayInMonthColor = array.getColor(R.styleable.MyCalendar_dayInMonthColor, context.getResources().getColor(R.color.text_title));
        dayOutMonthColor = array.getColor(R.styleable.MyCalendar_dayOutMonthcolor, context.getResources().getColor(R.color.text_title));
        todayColor = array.getColor(R.styleable.MyCalendar_todayColor, Color.BLUE);
        emptyCircleColor = array.getColor(R.styleable.MyCalendar_todayEmptycircleColor, Color.CYAN);
        fillCircleColor = array.getColor(R.styleable.MyCalendar_todayFillcircleColor, Color.CYAN);
        array.recycle();
        this.context = context;
        init(context);
    }

    private void initView(Context context) {
        // Inflated without attaching, then attached by the addView at the end of this method.
        View view = LayoutInflater.from(context).inflate(R.layout.appoint_calendarview, this, false);
        titleView = view.findViewById(R.id.calendar_title);
        titleView.setTextColor(getResources().getColor(R.color.yz_color_main));
        titleView.setTextSize(titleSize);
        nextLayout = view.findViewById(R.id.layout_calendar_gonext);
        prevLayout = view.findViewById(R.id.layout_calendar_goup);
        nextLayout.setOnClickListener(this);
        prevLayout.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.calendar_rv);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Makes each fling settle on a single month page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        addView(view);

    }

    private void init(Context context) {
        initView(context);
        renderCalendar(true);
    }

    /**
     * Moves back monthCount - 1 months, so with 60 the first page is the month 59 months before
     * this one. The date is formatted to yyyy-MM-dd and parsed back, dropping the time of day.
     * minTime is that same day of month, not the 1st: on the 15th, days 1 to 14 of the first page
     * fall before minTime and cannot be picked. todayTime is today's date handled the same way.
     */
    private void initDateRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -(monthCount - 1));
        startDateStr = DateUtils.formatData(calendar.getTime(), "yyyy-MM-dd");
        minTime = DateUtils.getDataTime(startDateStr);
        todayTime = DateUtils.getDataTime(DateUtils.formatData(new Date(), "yyyy-MM-dd"));
        this.calendar = DateUtils.strToCalendar(startDateStr, "yyyy-MM-dd");
        firstMonthDate = DateUtils.strToDate(startDateStr, "yyyy-MM-dd");
    }

    /**
     * 通知开始、结束日期的选择变化
     */
    public void notifyDateSelectChanged() {
        // End is reported before start, and each listener fires only when its date is set.
        if (endTimeListener != null && endDate != null) {
            endTimeListener.onETimeSelect(endDate);
        }

        if (startTimeListener != null && startDate != null) {
            startTimeListener.onSTimeSelect(startDate);
        }
    }

    /**
     * Binds one month page: a nested 7-column grid whose DayAdapter is cached in dayAdapters by
     * page position and reused on later binds.
     */
    private class MonthAdapter extends BaseQuickAdapter<MonthData, BaseViewHolder> {

        public MonthAdapter(int layoutResId, @Nullable List<MonthData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MonthData item) {
            RecyclerView rv = helper.getView(R.id.appoint_calendarview_item_rv);
            // The grid layout manager is created only once per item view, because a view can be
            // rebound to other pages.
            if (rv.getLayoutManager() == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 7);//7列
                layoutManager.setAutoMeasureEnabled(true);
                rv.setLayoutManager(layoutManager);
            }
            DayAdapter adapter;
            //声明适配器
            if (dayAdapters.get(helper.getPosition()) == null) {
                adapter = new DayAdapter(R.layout.calendar_text_day, item.getDates());
                dayAdapters.put(helper.getPosition(), adapter);
            } else {
                adapter = dayAdapters.get(helper.getPosition());
            }


            // The listener is attached again on every bind so that it closes over the item of the
            // page now shown.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Date date = item.getDates().get(position);
                    // Only days from minTime through todayTime can be picked; any other day, after
                    // today or before the window, only shows the toast.
                    if (date.getTime() >= minTime && date.getTime() <= todayTime) {
                        if (selectingStart) {
                            selectSDate(item.getDates().get(position));
                            lastClickTime = date.getTime();
                        } else {
                            // Whole days between the start tap and this tap, by integer division
                            // of the millisecond gap. A start on the 1st and a tap on the 31st
                            // give 30, which passes with timeFrame 31, while one more day gives 31
                            // and is refused. Math.abs allows an earlier end, which selectEDate
                            // swaps with the start.
                            long days = (Math.abs(lastClickTime - date.getTime())) / (24 * 60 * 60 * 1000);
                            if (days < timeFrame) {
                                selectEDate(item.getDates().get(position));
                            } else {
                                SimpleToast.showNormal("仅能查询" + timeFrame + "天内的数据");
                            }
                        }
                    } else {
                        SimpleToast.showNormal("不能选未来日期");
                    }

                    // Every cached page is redrawn, since a new selection can change the
                    // highlighting on months other than the tapped one.
                    Iterator iter = dayAdapters.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        DayAdapter dayAdapter = (DayAdapter) entry.getValue();
                        dayAdapter.notifyDataSetChanged();
                    }
                }
            });
            rv.setAdapter(adapter);
        }
    }


    /**
     * Styles one day cell from the selection state. Dates are compared by exact getTime values,
     * which match because grid days and selected days both come from parsed yyyy-MM-dd strings
     * stepped by whole days.
     */
    private class DayAdapter extends BaseQuickAdapter<Date, BaseViewHolder> {

        public DayAdapter(int layoutResId, @Nullable List<Date> data) {
            super(layoutResId, data);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        protected void convert(BaseViewHolder helper, Date date) {
            // These holders are not recycled, so the background and flags set below, which are
            // never cleared, cannot carry over to another date.
            helper.setIsRecyclable(false);
            ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setEmptyColor(emptyCircleColor);
            ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setFillColor(fillCircleColor);
            int day = date.getDate();
            ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setText(String.valueOf(day));
            if (date.getTime() >= minTime && date.getTime() <= todayTime) {
                ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setTextColor(getResources().getColor(R.color.text_title));
            } else {
                ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setTextColor(getResources().getColor(R.color.text_title));
            }
            // Only days strictly between start and end get the in-range background; the two end
            // days are styled below.
            if (startDate != null && endDate != null && date.getTime() > startDate.getTime()
                    && date.getTime() < endDate.getTime()) {
                ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).isSelected(true);
                helper.getView(R.id.calendar_day_rl).setBackgroundColor(getResources().getColor(R.color.color_in_calendar));
            }

            // When start and end are the same day, the cell gets the single-day shape instead of
            // an end cap.
            if (endDate != null && date.getTime() == endDate.getTime()) {
                if (endDate.equals(startDate)) {
                    ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).isSameDay();
                } else {
                    ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).isETime(true);
                }
                ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).isETime(true);
            }
            if (startDate != null && date.getTime() == startDate.getTime()) {
                // With no end chosen yet, the start cell is drawn on its own with isDurationSun.
                if (endDate != null) {
                    if (endDate.equals(startDate)) {
                        ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).isSameDay();
                    } else {
                        ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).isSTime(true);
                    }
                    ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).isSTime(true);
                } else {
                    ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).isDurationSun(true);
                    ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).isSTime(true);
                }
            }
            if (date.getTime() == todayTime) {
                ((CalendarDayTextView) helper.getView(R.id.calendar_day_tv)).setToday(true);
            }
        }
    }

    /**
     * 重置日历展示
     *
     * @param hasData
     */
    public void renderCalendar(boolean hasData) {
        // Rebuilds every page from the current date. The cache is cleared as well because its
        // DayAdapters hold the date lists of the old months.
        months.clear();
        dayAdapters.clear();
        monthTitles.clear();

        initDateRange();
        for (int i = 0; i < monthCount; i++) {
            ArrayList<Date> dates = new ArrayList<>();
            if (i != 0) {
                // The shared calendar advances one month per page after the first, so page i shows
                // the i-th month after the first shown month.
                calendar.add(calendar.MONTH, 1);
            } else {
                calendar.add(calendar.MONTH, 0);
            }
            Calendar cla = (Calendar) calendar.clone();
            cla.set(Calendar.DATE, 1);
            // DAY_OF_WEEK is 1 for Sunday, so a month starting on a Wednesday (4) backs up 3 days.
            cla.add(Calendar.DATE, -(cla.get(Calendar.DAY_OF_WEEK) - 1));//回退到该月第一天所在周的周日
            // Six weeks, 42 cells, fit any month: the grid starts at most 6 days before the 1st,
            // and 6 + 31 = 37.
            while (dates.size() < 6 * 7) {
                dates.add(cla.getTime());
                cla.add(Calendar.DATE, 1);
            }
            MonthData month = new MonthData(i, dates);
            months.add(month);
        }
        for (int i = 0; i < months.size(); i++) {
            // Cell 20 is always inside the month, because the grid starts 0 to 6 days before the
            // 1st, which puts cell 20 between the 15th and the 21st. getYear counts from 1900 and
            // getMonth from 0, hence the +1900 and +1.
            String title = months.get(i).getDates().get(20).getYear() + 1900 + "\t-\t" +
                    (months.get(i).getDates().get(20).getMonth() + 1);
            monthTitles.add(title);
        }

        // Starts with the title of the last page, the current month, matching the scrollToPosition
        // at the end.
        titleView.setText(monthTitles.get(monthCount - 1));
        monthAdapter = new MonthAdapter(R.layout.appoint_calendarview_item, months);
        recyclerView.setAdapter(monthAdapter);
        // The title follows the last visible page whenever the scroll state changes.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                titleView.setText(monthTitles.get(layoutManager.findLastVisibleItemPosition()));
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
        // A reset clears the selection, applies the range from DateUtils.getDaysDate(31) to
        // today's date, and goes back to choosing a start.
        if (!hasData) {//还原状态
            startDate = null;
            endDate = null;
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            setCalendarTime(DateUtils.getDaysDate(31), sdf.format(new Date()));
            selectingStart = true;
            monthAdapter.notifyDataSetChanged();
        }
        recyclerView.scrollToPosition(monthCount - 1);
    }


    /**
     * 设置结束时间选择监听
     *
     * @param timeSelListener
     */
    public void setEndTimeSelListener(CalendatEtimSelListener timeSelListener) {
        this.endTimeListener = timeSelListener;
    }

    /**
     * 选择结束时间
     *
     * @param date
     */
    public void selectEDate(Date date) {
        // Without a start there is no range to close, so the call is ignored.
        if (startDate == null) {
            return;
        }
        // An end earlier than the start swaps them: start on the 10th and a tap on the 5th give
        // start 5th and end 10th. In both branches the next tap sets a new start.
        if (date.getTime() >= startDate.getTime()) {
            endDate = date;
            selectingStart = true;
            notifyDateSelectChanged();
        } else {
            endDate = startDate;
            startDate = date;
            selectingStart = true;
            notifyDateSelectChanged();
        }
        if (selectStatusListener != null) {
            selectStatusListener.selectStatus(true);
        }
    }

    public void selectSDate(Date date) {
        if (startDate != null && endDate != null) {
            startDate = date;
            notifyDateSelectChanged();
        } else {
            startDate = date;
            notifyDateSelectChanged();
        }
        // The end is cleared only after notifying, so when a range already existed the end
        // listener is called with the previous end date. The next tap then picks the end, and
        // selectStatus(false) reports that only a start is set.
        endDate = null;
        selectingStart = false;
        if (selectStatusListener != null) {
            selectStatusListener.selectStatus(false);
        }
    }

    /**
     * Parses both yyyy-MM-dd strings and rebinds the month pages so their cached day grids redraw.
     */
    public void setCalendarTime(String stime, String etime) {
        this.startDate = DateUtils.strToDate(stime, "yyyy-MM-dd");
        this.endDate = DateUtils.strToDate(etime, "yyyy-MM-dd");
        monthAdapter.notifyDataSetChanged();
    }

    /**
     * One page: its position in the list and its 42 grid dates, starting on a Sunday and including
     * days of the neighbouring months.
     */
    private class MonthData {
        private int index;//第几个月的表示
        ArrayList<Date> dates;//该月中每天时间的加载

        public MonthData(int index, ArrayList<Date> dates) {
            this.index = index;
            this.dates = dates;
        }

        public ArrayList<Date> getDates() {
            return dates;
        }
    }


    @Override
    public void onClick(View v) {
        // The last visible item counts as the current page. The bounds checks keep the target
        // between 0 and monthCount - 1, and the title is set here directly rather than left to the
        // scroll listener.
        int currentPage = layoutManager.findLastVisibleItemPosition();
        int id = v.getId();
        if (id == R.id.layout_calendar_gonext) {
            if (currentPage < monthCount - 1) {
                recyclerView.scrollToPosition(currentPage + 1);
                titleView.setText(monthTitles.get(currentPage + 1));
            }
        } else if (id == R.id.layout_calendar_goup) {
            if (currentPage > 0) {
                recyclerView.scrollToPosition(currentPage - 1);
                titleView.setText(monthTitles.get(currentPage - 1));
            }
        }
    }


    public interface CalendarSTimeSelListener {
        void onSTimeSelect(Date date);
    }

    public interface CalendatEtimSelListener {
        void onETimeSelect(Date date);
    }

    /**
     * selectStatus receives true once an end is chosen and false after a start is chosen.
     */
    public interface CalendaSelListener {
        void selectStatus(boolean end);
    }

    public void setCalendaSelListener(CalendaSelListener listener) {
        this.selectStatusListener = listener;
    }

    public void setStartTimeSelListener(CalendarSTimeSelListener listener) {
        this.startTimeListener = listener;
    }
}
