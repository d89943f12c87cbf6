/*
 * Lazily creates one instance that reads the default display's pixel size once and copies it into
 * the static width and height fields. Later getInstance calls ignore their Context and never
 * measure again, so the values describe the display at the first call.
 */
package com.talnelin.station.sdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {

    private Context context;

    private static ScreenUtil instance;
    public static int width;
    public static int height;

    private ScreenUtil(Context context){
        this.context = context;
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The fields are static even though they are set through this, so every caller shares
        // them.
        this.width = displayMetrics.widthPixels;
        this.height = displayMetrics.heightPixels;
    }

    public static ScreenUtil getInstance(Context context){
        if(instance==null){
            instance = new ScreenUtil(context);
        }
        return instance;
    }

    public int getScreenWidth(){
        return width;
    }
}
