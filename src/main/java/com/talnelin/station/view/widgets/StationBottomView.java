/*
 * Bottom bar with a checkbox area and a row of buttons built at run time. initButtons turns a list
 * of BottomItem into styled TextViews, replacing the ones it made before and keeping them in
 * buttonViews by position, which getTextView and setEnable index. Button taps pass the BottomItem
 * to the OnBottomViewListener, and a tap on the checkbox frame calls onCheckClick. setText labels
 * the checkbox with a select-all text or the selected count.
 */
package com.talnelin.station.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnelin.mvp.utils.SizeUtil;
import com.talnelin.station.sdk.utils.Spanny;
import com.talnelin.station.view.R;

import java.util.ArrayList;
import java.util.List;

public class StationBottomView extends FrameLayout {
    CheckBox checkBox;
    LinearLayout buttonContainer;

    public StationBottomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public StationBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StationBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private OnBottomViewListener bottomViewListener;

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_layout_station_bottom, this);
        checkBox = view.findViewById(R.id.checkbox);
        buttonContainer = view.findViewById(R.id.ll_buttons);
        // This only notifies the listener; it does not change the checkbox, whose state the caller
        // sets through setChecked.
        findViewById(R.id.fl_checkbox).setOnClickListener(v -> {
            if (bottomViewListener != null) {
                bottomViewListener.onCheckClick();

            }
        });
    }


    public void initButtons(final List<BottomItem> tags, int align) {
        initButtons(tags, align, true);


    }
    public void initButtons(@NonNull final List<BottomItem> tags, int align, boolean showCheck) {
        // An empty list returns before anything changes, so earlier buttons and the checkbox
        // visibility stay.
        if (tags.size() == 0) return;
        findViewById(R.id.fl_checkbox).setVisibility(showCheck ? VISIBLE : GONE);
        // Only buttons this method added are removed; other children of the container stay.
        if (buttonViews != null) {
            for (TextView old : buttonViews) buttonContainer.removeView(old);
        }
        buttonViews = new ArrayList<>();
        int padding = 0;
        int w = LayoutParams.WRAP_CONTENT;
        //建立对齐方式 0 右对齐 1 均分 ，2 左对齐
        if (align == 0) {
            padding = (int) SizeUtil.Dp2Px(getContext(), 22f);
            buttonContainer.setGravity(Gravity.END);

        } else if (align == 2) {
            padding = (int) SizeUtil.Dp2Px(getContext(), 22f);
            buttonContainer.setGravity(Gravity.START);
        } else {
            buttonContainer.setGravity(Gravity.CENTER);
            // Align 1 splits the row evenly: zero width here and weight 1 below.
            w = 0;
        }
        // A padding set through setItemPadding, 0 included, overrides the computed side padding
        // for every alignment; the default -1 keeps it.
        if (itemPadding >= 0) {
            padding = itemPadding;
        }
        int margin = (int) SizeUtil.Dp2Px(getContext(), 8.0f);
        // Each button gets this margin on both sides, so neighbors are 16 dp apart with up to 3
        // buttons and 8 dp apart with more.
        if (tags.size() > 3) {
            margin = (int) SizeUtil.Dp2Px(getContext(), 4.0f);
        }

        // One params object is shared by all buttons; each pass sets the same values on it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, LayoutParams.MATCH_PARENT);
        for (int i = 0; i < tags.size(); i++) {
            TextView name = createButton(tags.size(), i, tags.get(i));

            if (align == 1) {
                params.weight = 1;
            }
            name.setPadding(padding, 0, padding, 0);
            params.rightMargin = margin;
            params.leftMargin = margin;
            buttonContainer.addView(name, params);
            buttonViews.add(name);


        }

    }

    public TextView getTextView(int id) {
        // For an id at or past the number of buttons, returns a new detached TextView rather than
        // null, so calls on it change nothing shown.
        return buttonViews != null && buttonViews.size() > id ? buttonViews.get(id) : new TextView(getContext());
    }

    private List<TextView> buttonViews;

    private TextView createButton(int size, int i, BottomItem item) {
        TextView name = new TextView(getContext());
        // An id of -1 is replaced by the button's position, changing the caller's BottomItem, so
        // onButtonClick sees the position as id.
        if (item.id == -1) {
            item.id = i;
        }
        name.setText(item.text);
        // Style 0 is a filled button with white text, 1 an outlined one in the main color, any
        // other value outlined in red.
        if (item.style == 0) {
            name.setBackgroundResource(R.drawable.yz_ok_btn);
            name.setTextColor(Color.WHITE);
        } else if (item.style == 1) {
            name.setBackgroundResource(R.drawable.yz_btn_stroke);
            name.setTextColor(getResources().getColor(R.color.yz_color_main));
        } else {
            name.setBackgroundResource(R.drawable.yz_btn_stroke_red);
            name.setTextColor(getResources().getColor(R.color.yz_color_red));
        }

        // Text is 12 sp for 4 or more buttons, 14 sp for 3 and 16 sp for 1 or 2.
        if (size > 3) {
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (size > 2) {
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        name.setGravity(Gravity.CENTER);
        name.setOnClickListener(v -> {
            onButtonClicked(item, v);
        });
        return name;
    }

    private void onButtonClicked(BottomItem item, View button) {
        if (bottomViewListener != null) {
            bottomViewListener.onButtonClick(item);
        }
    }

    public interface OnBottomViewListener {
        void onCheckClick();

        void onButtonClick(BottomItem item);

    }

    public void setOnBottomViewListener(OnBottomViewListener bottomViewListener) {
        this.bottomViewListener = bottomViewListener;
    }

    public void setEnable(int id, boolean enable) {
        // id is the button's position in the list last passed to initButtons.
        if (buttonViews == null || buttonViews.size() == 0) return;
        buttonViews.get(id).setEnabled(enable);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setText(int num) {
        // 0 shows the select-all label; any other count gives two lines, e.g. 3 gives 选中, then 3
        // in the main color followed by 条.
        if (num == 0) {
            this.checkBox.setText("全选");
        } else {

            Spanny spanny = new Spanny("选中\n");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.yz_color_main));
            spanny.append("" + num, colorSpan);
            spanny.append("条");
            this.checkBox.setText(spanny);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }


    private int itemPadding = -1;

    public void setItemPadding(int padding) {
        this.itemPadding = padding;
    }

    public static class BottomItem {
        public String text;
        public int id = -1;
        public int style = 0;
    }


    public void initButtons(BottomItem item) {
        // A single item defaults to end alignment with the checkbox shown.
        initButtons(item, 0);
    }

    public void initButtons(BottomItem item, int align) {
        List<BottomItem> tags = new ArrayList<>();
        tags.add(item);
        initButtons(tags, align);
    }

    public void initButtons(List<BottomItem> tags) {
        initButtons(tags, 0, true);
    }
}
