package com.talnelin.station.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带清除按钮的输入框
 */
public class YTOEditText extends com.talnelin.view.widgets.YTOEditText {
    public YTOEditText(Context context) {
        super(context);
    }

    public YTOEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YTOEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
