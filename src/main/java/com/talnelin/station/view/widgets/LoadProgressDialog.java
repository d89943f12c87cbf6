/*
 * Shows a loading dialog with a frame-animated image and a text message, in place of the standard
 * progress layout. The three-argument constructor stores the message and the animation resource.
 * onCreate then inflates the layout, binds the views and starts the animation, and a window focus
 * change starts it again. Touches outside the dialog do not cancel it.
 */
package com.talnelin.station.view.widgets;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnelin.station.view.R;

public class LoadProgressDialog extends ProgressDialog {



    private int frameIndex = 0;
    private AnimationDrawable loadingAnimation;
    private String loadingMessage;
    private Context dialogContext;
    private int loadingBackgroundRes;
    private TextView loadingText;
    private ImageView loadingImage;

    public LoadProgressDialog(Context context) {
        super(context);
    }

    public LoadProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * loadingBackgroundRes must point to an animation-list drawable, because the image background
     * is cast to AnimationDrawable.
     */
    public LoadProgressDialog(Context context, String loadingMessage, int loadingBackgroundRes) {
        super(context, R.style.module_common_loading_dialog);
        this.dialogContext = context;
        this.loadingMessage = loadingMessage;
        this.loadingBackgroundRes = loadingBackgroundRes;
        this.setCanceledOnTouchOutside(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        startLoadingAnimation();

    }
    /**
     * 设置帧动画背景并开始播放, 显示加载文字
     */
    private void startLoadingAnimation() {
        // With the shorter constructors the resource id is 0, so the background is cleared and
        // loadingAnimation stays null.
        loadingImage.setBackgroundResource(loadingBackgroundRes);
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        // The start is posted to the image so that it runs later, after onCreate has returned.
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                if (loadingAnimation != null) {
                    loadingAnimation.start();
                }
            }
        });
        loadingText.setText(loadingMessage);
    }
    /**
     * 初始化控件
     */
    private void initViews() {
        setContentView(R.layout.module_common_progress_dialog);
        loadingText = findViewById(R.id.module_common_loadingTv);
        loadingImage = findViewById(R.id.module_common_loadingIv);
    }

        @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change; loadingAnimation is null when no frame
        // background was given.
        if (loadingAnimation != null) {
            loadingAnimation.start();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Only valid after the dialog has been shown, because loadingText is bound in onCreate.
     */
    public void setContent(String content) {
        loadingText.setText(content);
    }
}
