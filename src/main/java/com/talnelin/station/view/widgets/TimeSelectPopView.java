/*
 * Shows a start date and an end date side by side, each with an underline, and lets a user pick
 * either through a TimeSelector popup. The range is checked against maxDays before both strings go
 * to the listener. initData must run first: it fills both texts with given or default dates,
 * creates the two selectors and binds the tap handlers, and until then taps do nothing. A tap
 * highlights that text and underline in the main color, and confirming or cancelling the popup
 * restores the normal color. Dates are handled as yyyy-MM-dd strings read back from the texts.
 */
package com.talnelin.station.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talnelin.mvp.utils.SizeUtil;
import com.talnelin.station.view.R;
import com.talnelin.station.view.utils.SToastUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择器
 *
 */

public class TimeSelectPopView extends LinearLayout {
    private TextView startText;
    private TextView endText;
    private View startLine;
    private View endLine;

    private OnTimeSelectListener selectListener;
    private int popHeight;
    /**
     * Longest allowed range in days, counting both ends. It also sets the default span in
     * initData, and setMaxDay maps 0 to 31.
     */
    private int maxDays = 31;

    private TimeSelector startSelector;
    private TimeSelector endSelector;

    public TimeSelectPopView(Context context) {
        super(context, null);
        initView(context);
    }
    public TimeSelectPopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSelectPopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private View createDivider(Context context) {
        View view = new View(context);
        view.setBackgroundResource(R.color.text_title);
        return view;
    }

    private TextView createTimeText(Context context) {
        TextView timeText = new TextView(context);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        timeText.setTextColor(getResources().getColor(R.color.text_title));
        timeText.setGravity(Gravity.CENTER);
        return timeText;
    }

    private void initView(Context context) {
        // Fixed row height enforced in onMeasure: 60dp converted to pixels.
        popHeight = (int) SizeUtil.Dp2Px(context, 60);
        int padding = (int) SizeUtil.Dp2Px(getContext(), 12);

        // Height 0 with weight 1 lets each date text fill whatever its column has left above the
        // 1dp underline and bottom padding. The same params object is reused for the end text.
        LayoutParams viewParam = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        int dividerHeight = (int) SizeUtil.Dp2Px(context, 1);
        LayoutParams dividerParam = new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight);
        viewParam.weight = 1;

        startText = createTimeText(context);
        startLine = createDivider(context);
        LinearLayout startLayout = new LinearLayout(context);
        startLayout.setOrientation(VERTICAL);
        startLayout.addView(startText, viewParam);
        startLayout.addView(startLine, dividerParam);
        startLayout.setPadding(0, 0, 0, padding);

        endText = createTimeText(context);
        endLine = createDivider(context);
        LinearLayout endLayout = new LinearLayout(context);
        endLayout.setOrientation(VERTICAL);
        endLayout.addView(endText, viewParam);
        endLayout.addView(endLine, dividerParam);
        endLayout.setPadding(0, 0, 0, padding);

        TextView toText = new TextView(context);
        toText.setText("至");
        toText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        toText.setGravity(Gravity.CENTER);
        toText.setPadding(padding, 0, padding, padding);

        // Both columns take equal shares of the width left after the middle label, with margins at
        // the row's outer edges.
        LayoutParams startParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        startParams.weight = 1;
        startParams.leftMargin = padding;
        addView(startLayout, startParams);
        addView(toText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        LayoutParams endParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        endParams.weight = 1;
        endParams.rightMargin = padding;
        addView(endLayout, endParams);

        setBackgroundColor(Color.WHITE);
        setOrientation(HORIZONTAL);
    }

    /**
     * Runs when the end selector confirms. It resets both highlights, then either reports the
     * range or shows a toast naming maxDays.
     */
    private void confirmSelection() {
        String start = startText.getText().toString();
        String end = endText.getText().toString();
        setTimeBackGround(startText, startLine, false);
        setTimeBackGround(endText, endLine, false);

        if (isTrueDate(start, end)) {
            if (selectListener != null) {
                selectListener.onSelect(start, end);
            }
        } else {
            SToastUtil.showNormal(String.format(Locale.CHINA, "仅能查询%d天内的数据", maxDays));
        }
    }

    public void initData() {
        initData(false);
    }

    /**
     * 判断起始日期时间是否等于默认的一个月时间
     *
     * @param startTime 起始日期
     * @param endTime   结束日期
     * @return 是否等于默认
     */
    public boolean isDefaultTime(String startTime, String endTime) {
        // True only when the texts are exactly today minus 30 days through today, compared as
        // formatted strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String now = format.format(new Date());
        // The L suffix makes the product long: 30 days is 2,592,000,000 ms, above the int maximum.
        String before = format.format(new Date().getTime() - 30 * 24 * 60 * 60 * 1000L);
        return endTime.equals(now) && startTime.equals(before);
    }

    /**
     * 检测选择日期是否在maxDay天范围内
     *
     * @param startDate 起始日期
     * @param endDate   结束日期
     * @return 是否在范围内
     */
    public boolean isTrueDate(String startDate, String endDate) {
        if (maxDays == 0) {
            return true;
        } else {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date endDay = df.parse(endDate);
                Date startDay = df.parse(startDate);
                // Whole days between the two parsed midnights, truncated. With maxDays 31, a
                // 30-day gap passes and a 31-day gap fails; an end before the start gives a
                // negative count and fails.
                long diff = endDay.getTime() - startDay.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                if (days >= 0 && days < maxDays) {
                    return true;
                }

            } catch (ParseException e) {
                // An unparsable string, such as the empty text before initData, falls through to
                // false.
                e.printStackTrace();
            }
            return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec, so the row is always exactly popHeight tall whatever
        // its layout params ask for.
        int spec = MeasureSpec.makeMeasureSpec(popHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, spec);
    }

    public void setMaxDay(int maxDay) {
        // 0 restores the default of 31 instead of switching the range check off.
        if (maxDay == 0)
            this.maxDays = 31;
        else
            this.maxDays = maxDay;
    }

    /**
     * Called with true on tap and false on confirm or cancel, so only the field whose picker is
     * open stays highlighted.
     */
    public void setTimeBackGround(TextView textView, View view, boolean isFocus) {
        if (isFocus) {
            textView.setTextColor(getResources().getColor(R.color.yz_color_main));
            view.setBackgroundColor(getResources().getColor(R.color.yz_color_main));
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_title));
            view.setBackgroundColor(getResources().getColor(R.color.text_title));
        }
    }

    public void initData(boolean isShowToday) {
        initData(isShowToday, null, null);
    }

    /**
     * 初始化最近n天时间戳，并设置监听
     *
     * @param nDays n天时间
     */
    public void initData(int nDays) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // 结束时间戳
        String endTime = format.format(new Date());
        // nDays 7 puts the start 6 days before today, a 7-day span counting both ends; nDays 1
        // makes start equal end.
        String startTime = format.format(new Date().getTime() - ((nDays - 1) * 24 * 60 * 60 * 1000L));

        initData(startTime, endTime);
    }

    /**
     * 设置初始选择区间，并为其设置监听
     *
     * @param start 起始时间戳
     * @param end   结束时间戳
     */
    public void initData(String start, String end) {
        initData(false, start, end);
    }

    /**
     * 初始化时间数据，绑定监听等
     *
     * @param isShowToday 是否显示当前时间
     * @param start       起始时间
     * @param end         结束时间
     */
    public void initData(boolean isShowToday, String start, String end) {
        String startTime = start;
        String endTime = end;
        // If either bound is missing, both are replaced, so a single given date is dropped.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            if(isShowToday) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // Both ends become today.
                startTime = endTime = format.format(new Date());
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // 结束时间戳
                endTime = format.format(new Date());
                // With maxDays 31 the start is 30 days back, the widest range isTrueDate still
                // accepts.
                startTime = format.format(new Date().getTime() - ((maxDays - 1) * 24 * 60 * 60 * 1000L));
            }
        }
        startText.setText(startTime);
        endText.setText(endTime);

        // Each call builds new selectors and rebinds the taps, so calling initData again replaces
        // the pickers. The lambda writes the picked time into the start text.
        startSelector = new TimeSelector(getContext(), time -> startText.setText(time), "2001-01-01 00:00:00", "2099-12-31 23:59:59");
        // After the start date is confirmed, runs the same reset, range check and report or toast
        // as confirmSelection.
        startSelector.setOnTimeSelectListener(new TimeSelector.OnTimeSelectListener() {
            @Override
            public void onSelectTime() {
                String start = startText.getText().toString();
                String end = endText.getText().toString();
                setTimeBackGround(startText, startLine, false);
                setTimeBackGround(endText, endLine, false);

                if (isTrueDate(start, end)) {
                    if (selectListener != null) {
                        selectListener.onSelect(start, end);
                    }
                } else {
                    SToastUtil.showNormal(String.format(Locale.CHINA, "仅能查询%d天内的数据", maxDays));
                }
            }
        });
        // Cancelling only clears the highlight and leaves the text as it is.
        startSelector.setOnTimeCancleListener(() -> setTimeBackGround(startText, startLine, false));

        endSelector = new TimeSelector(getContext(), time -> endText.setText(time), "2001-01-01 00:00:00", "2099-12-31 23:59:59");
        endSelector.setOnTimeSelectListener(this::confirmSelection);
        endSelector.setOnTimeCancleListener(() -> setTimeBackGround(endText, endLine, false));

        // Highlighting happens before the popup opens, so the active field stands out while the
        // popup is shown.
        startText.setOnClickListener(v -> {
            setTimeBackGround(startText, startLine, true);
            startSelector.show(startText);
        });

        endText.setOnClickListener(v -> {
            setTimeBackGround(endText, endLine, true);
            endSelector.show(endText);
        });
    }

    /**
     * Returns the displayed string, which is empty before initData.
     */
    public String getEndTime() {
        return endText.getText().toString();
    }

    public String getStartTime() {
        return startText.getText().toString();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.selectListener = listener;
    }
    
    /**
     * Receives both dates exactly as shown in the texts, and only after the range has passed
     * isTrueDate.
     */
    public interface OnTimeSelectListener {
        void onSelect(String start, String end);
    }
}
