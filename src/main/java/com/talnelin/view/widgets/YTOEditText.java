package com.talnelin.view.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.talnelin.view.R;

/**
 * 输入框: 有内容时在末端显示清除按钮, 点击清空内容并通知 {@link OnCleanListener} (参数为清除前的内容)
 */
public class YTOEditText extends AppCompatEditText {
    public interface OnCleanListener {
        void onCleanData(String text);
    }

    private Drawable cleanDrawable;
    private OnCleanListener cleanListener;

    public YTOEditText(Context context) {
        this(context, null);
    }

    public YTOEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public YTOEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cleanDrawable = ContextCompat.getDrawable(context, R.drawable.x_delete_selector);
        if (cleanDrawable != null) {
            cleanDrawable.setBounds(0, 0, cleanDrawable.getIntrinsicWidth(), cleanDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClean(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        showClean(getText() != null && getText().length() > 0);
    }

    public void setCleanLister(OnCleanListener listener) {
        this.cleanListener = listener;
    }

    private void showClean(boolean show) {
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], show ? cleanDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - end.getBounds().width()) {
            String old = getText() == null ? "" : getText().toString();
            setText("");
            if (cleanListener != null) {
                cleanListener.onCleanData(old);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
