/*
 * A YTOEditText whose init hides the clear icon and limits input to 11 characters.
 */
package com.talnelin.station.view.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

public class ReceiverSignOffEditText extends YTOEditText {
    public ReceiverSignOffEditText(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        super.init();
        setClearIconVisible(false);
        // setFilters replaces the whole filter array, so this length limit is the only filter
        // left.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    public ReceiverSignOffEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReceiverSignOffEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
