package com.talnelin.pda.h5.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.talnelin.pda.h5.YTOWebActivity;

/**
 * 播放视频的网页：全屏、常亮
 */
public class YTOWebVideoActivity extends YTOWebActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }
}
