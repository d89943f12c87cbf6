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
 * 带清除按钮的输入框：有内容且获得焦点时显示清除图标，点击清空
 */
public class YTOEditText extends AppCompatEditText {

    public interface OnCleanListener {
        void onCleanData(String text);
    }

    private Drawable clearDrawable;
    private OnCleanListener cleanListener;

    public YTOEditText(Context context) {
        super(context);
        init();
    }

    public YTOEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YTOEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.superzone_delete_icon);
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setCleanLister(OnCleanListener listener) {
        this.cleanListener = listener;
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawables()[2];
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            String text = getText() == null ? "" : getText().toString();
            setText("");
            if (cleanListener != null) {
                cleanListener.onCleanData(text);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
