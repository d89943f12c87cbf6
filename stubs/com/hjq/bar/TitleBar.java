// Stand-in for TitleBar (com.hjq.bar, JitPack only): a bar with a left view (back icon and/or text)
// at the start and a title centred, reporting their clicks to an OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int horizontalPadding = (int) (12 * getResources().getDisplayMetrics().density);

        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setSingleLine(true);
        leftView.setTextColor(Color.parseColor("#666666"));
        leftView.setTextSize(14);
        leftView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        leftView.setCompoundDrawablePadding(horizontalPadding / 2);
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        addView(leftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(18);
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(this);
            }
        });
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setTitleSize(float sizeSp) {
        titleView.setTextSize(sizeSp);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TitleBar setLeftTitle(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public TitleBar setLeftTitleSize(float sizeSp) {
        leftView.setTextSize(sizeSp);
        return this;
    }

    public TitleBar setLeftTitleColor(int color) {
        leftView.setTextColor(color);
        return this;
    }

    /** The drawable shown before the left text; 0 removes it. */
    public TitleBar setLeftIcon(int drawableId) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);
        return this;
    }

    /** Top and bottom padding of the left view and the title, in pixels. */
    public TitleBar setChildVerticalPadding(int padding) {
        leftView.setPadding(leftView.getPaddingLeft(), padding, leftView.getPaddingRight(), padding);
        titleView.setPadding(titleView.getPaddingLeft(), padding, titleView.getPaddingRight(), padding);
        return this;
    }
}
