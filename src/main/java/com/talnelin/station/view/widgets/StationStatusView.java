/*
 * Overlays either an empty-state layout or an error layout and shows or hides itself as a whole.
 * Both layouts are added at full size in one FrameLayout. Each show method makes this view
 * visible, then shows one layout and sets the other gone. hide and showContent both just set this
 * view gone.
 */
package com.talnelin.station.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talnelin.station.view.R;

/**
 *   显示空/错误视图
 */
public class StationStatusView extends FrameLayout {
    private View.OnClickListener retryListener;

    private View errorLayout;
    private View emptyLayout;

    private TextView retryText;
    private TextView errorText;
    private TextView emptyText;

    /**
     * Default text for showEmpty(). While it is null, the empty text stays as the layout or an
     * earlier call left it.
     */
    private String emptyMessage = null;

    public StationStatusView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        emptyLayout = LayoutInflater.from(context).inflate(R.layout.view_layout_empty, null);
        emptyText = emptyLayout.findViewById(R.id.tv_empty);

        errorLayout = LayoutInflater.from(context).inflate(R.layout.view_layout_error, null);
        errorText = errorLayout.findViewById(R.id.tv_error);
        retryText = errorLayout.findViewById(R.id.tv_retry);

        // Hides the status view before calling the listener, so the listener can show content or a
        // new state. Taps do nothing while no listener is set.
        retryText.setOnClickListener(v -> {
            if(retryListener != null) {
                hide();

                retryListener.onClick(v);
            }
        });

        // One params object fills the parent for both layouts, so they overlap and visibility
        // alone decides which one shows.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(emptyLayout, lp);
        addView(errorLayout, lp);
    }

    public void setOnRetryClickListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
        // The retry text appears only when a listener exists.
        if(retryListener != null) {
            retryText.setVisibility(VISIBLE);
        } else {
            retryText.setVisibility(GONE);
        }
    }

    public void showEmpty() {
        showEmpty(emptyMessage);
    }

    public void showError(String errorText) {
        show();
        emptyLayout.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);

        this.errorText.setText(errorText);
    }

    public void showEmpty(String emptyText) {
        show();
        emptyLayout.setVisibility(VISIBLE);
        errorLayout.setVisibility(GONE);

        // A null message keeps the text already shown.
        if(emptyText == null) return;
        this.emptyText.setText(emptyText);
    }

    public StationStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StationStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setEmptyMessage(String message) {
        this.emptyMessage = message;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void showContent() {
        hide();
    }
}
