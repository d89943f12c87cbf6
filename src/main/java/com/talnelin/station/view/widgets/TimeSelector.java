package com.talnelin.station.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talnelin.station.view.databinding.ModuleYiappDialogSelectorBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 年月日选择弹窗，结果以 yyyy-MM-dd 交给 ResultHandler
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    public interface OnTimeSelectListener {
        void onSelectTime();
    }

    public interface OnTimeCancleListener {
        void onCancle();
    }

    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final Dialog dialog;
    private final ModuleYiappDialogSelectorBinding binding;
    private OnTimeSelectListener onTimeSelectListener;
    private OnTimeCancleListener onTimeCancleListener;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.handler = handler;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            start.setTime(sdf.parse(startDate));
            end.setTime(sdf.parse(endDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = new Dialog(context);
        binding = ModuleYiappDialogSelectorBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.hourPv.setVisibility(View.GONE);
        binding.hourText.setVisibility(View.GONE);
        binding.minutePv.setVisibility(View.GONE);
        binding.minuteText.setVisibility(View.GONE);
        binding.yearPv.setOnSelectListener(text -> {
            selected.set(Calendar.YEAR, Integer.parseInt(text));
            refreshDays();
        });
        binding.monthPv.setOnSelectListener(text -> {
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(Calendar.MONTH, Integer.parseInt(text) - 1);
            refreshDays();
        });
        binding.dayPv.setOnSelectListener(text -> selected.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text)));
        binding.tvCancle.setOnClickListener(v -> {
            dialog.dismiss();
            if (onTimeCancleListener != null) {
                onTimeCancleListener.onCancle();
            }
        });
        binding.tvSelect.setOnClickListener(v -> {
            handler.handle(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(selected.getTime()));
            dialog.dismiss();
            if (onTimeSelectListener != null) {
                onTimeSelectListener.onSelectTime();
            }
        });
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.onTimeSelectListener = listener;
    }

    public void setOnTimeCancleListener(OnTimeCancleListener listener) {
        this.onTimeCancleListener = listener;
    }

    /**
     * 以锚点文字（yyyy-MM-dd）为初始日期弹出
     */
    public void show(View anchor) {
        selected.setTime(new Date());
        if (anchor instanceof android.widget.TextView) {
            try {
                selected.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        .parse(((android.widget.TextView) anchor).getText().toString()));
            } catch (Exception e) {
            }
        }
        if (selected.before(start)) {
            selected.setTime(start.getTime());
        } else if (selected.after(end)) {
            selected.setTime(end.getTime());
        }
        binding.yearPv.setData(range(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
        binding.yearPv.setSelected(String.valueOf(selected.get(Calendar.YEAR)));
        binding.monthPv.setData(range(1, 12));
        binding.monthPv.setSelected(String.format(Locale.CHINA, "%02d", selected.get(Calendar.MONTH) + 1));
        refreshDays();
        dialog.show();
    }

    private void refreshDays() {
        int max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (selected.get(Calendar.DAY_OF_MONTH) > max) {
            selected.set(Calendar.DAY_OF_MONTH, max);
        }
        binding.dayPv.setData(range(1, max));
        binding.dayPv.setSelected(String.format(Locale.CHINA, "%02d", selected.get(Calendar.DAY_OF_MONTH)));
    }

    private static List<String> range(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.CHINA, from > 31 ? "%d" : "%02d", i));
        }
        return list;
    }
}
