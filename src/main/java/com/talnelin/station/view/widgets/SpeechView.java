/*
 * An image view that keeps an OnResultListener<String> set through setOnResultListener; every
 * constructor calls init right after super, and onEvent takes a name, a params string and a byte
 * array with an offset and length.
 */
package com.talnelin.station.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.talnelin.view.listener.OnResultListener;

import java.util.EventListener;

public class SpeechView extends AppCompatImageView implements EventListener {


    private OnResultListener<String> resultListener;

    public SpeechView(Context context) {
        super(context);
        init(context);
    }

    public SpeechView(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpeechView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs once per instance with the context it was given, whichever constructor inflation picks.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init(final Context context) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void onEvent(String name, String params, byte[] data, int offset, int length) {
    }

    public void setOnResultListener(OnResultListener<String> listener) {
        this.resultListener = listener;
    }

}
