/*
 * Covers the content beneath with one of three full-size state panels: empty, error or LED empty.
 * Each show method first makes this view visible and then leaves just one panel visible;
 * showContent and hide make the whole view GONE. The panels are inflated and stacked once in the
 * constructors, so later calls only switch visibility.
 */
package com.talnelin.station.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.talnelin.station.view.R;

/**
 * Status view with empty, error and LED empty states; hidden when content is shown.
 */
public class HomeStatusView extends FrameLayout {

    /**
     * The message in empty view
     */
    private String emptyMessage = null;

    /**
     * Empty view
     */
    private View emptyView;

    /**
     * Error view
     */
    private View errorView;

    private View ledEmptyView;

    /**
     * Retry to reload content listener
     */
    private OnClickListener retryListener;


    public HomeStatusView(Context context) {
        super(context);
        initViews(context);
    }

    public HomeStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HomeStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(Context context) {
        // Inflating with a null parent drops the root's layout attributes, so each panel gets
        // match-parent params when it is added.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_layout_empty_tips, null);
        errorView = LayoutInflater.from(context).inflate(R.layout.view_layout_error_tips, null);
        ledEmptyView=LayoutInflater.from(context).inflate(R.layout.view_layout_led_empty_tips, null);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        addView(emptyView, params);
        addView(errorView, params);
        addView(ledEmptyView,params);
    }


    /**
     * Show content view
     */
    public void showContent() {
        hide();
    }

    public void showEmpty() {
        showEmpty(emptyMessage);
    }

    /**
     * Hides ledEmptyView and emptyView and shows the error view.
     */
    public void showError(String retryInfo) {
        show();
        emptyView.setVisibility(GONE);
        ledEmptyView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    /**
     * Shows the same panel as showLedEmpty.
     */
    public void showLedDefault(){
        show();
        ledEmptyView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }


    public void showLedEmpty(){
        show();
        ledEmptyView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    /**
     * Reuses the error panel for the LED no-data state.
     */
    public void showLedNoData(){
        show();
        ledEmptyView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    public void showEmpty(String message) {
        show();
        emptyView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        ledEmptyView.setVisibility(GONE);
    }

    /**
     * Hiding the whole view leaves each panel's own visibility unchanged; the next show method
     * sets all three again.
     */
    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void setEmptyMessage(String message) {
        emptyMessage = message;
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retryListener = listener;
    }
}
