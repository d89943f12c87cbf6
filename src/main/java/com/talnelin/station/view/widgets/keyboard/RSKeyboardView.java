package com.talnelin.station.view.widgets.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.talnelin.station.view.R;

/**
 * 驿站键盘视图：查询模式为数字键盘，涂改模式为灯号键盘，均可切换到字母键盘
 */
public class RSKeyboardView extends KeyboardView {
    private Keyboard modeKeyboard;
    private Keyboard englishKeyboard;

    public RSKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPreviewEnabled(false);
    }

    public void setMode(int mode) {
        modeKeyboard = new Keyboard(getContext(), mode == RSKeyboard.LIGHT_MODE
                ? R.xml.keyboard_yto_light_number : R.xml.keyboard_yto_number);
        setKeyboard(modeKeyboard);
    }

    /**
     * 在当前模式的键盘与字母键盘之间切换
     */
    public void toggleByBzMode(int mode) {
        if (modeKeyboard == null) {
            setMode(mode);
            return;
        }
        if (getKeyboard() == modeKeyboard) {
            if (englishKeyboard == null) {
                englishKeyboard = new Keyboard(getContext(), R.xml.keyboard_yto_english);
            }
            setKeyboard(englishKeyboard);
        } else {
            setKeyboard(modeKeyboard);
        }
    }
}
