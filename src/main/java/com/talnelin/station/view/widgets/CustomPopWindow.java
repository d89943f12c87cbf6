/*
 * Builds and shows a PopupWindow from settings gathered by the nested builder, which writes
 * straight into a new instance's fields and then calls buildPopupWindow from create. Building
 * inflates or takes the content view, optionally dims the host activity's window, sizes the popup
 * and applies the stored options. The show methods do nothing until create has run. On dismissal
 * the popup calls back into this class, which restores the dimmed window to full alpha and passes
 * the event on to the caller's listener.
 */
package com.talnelin.station.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

/**
 * 功能描述: popWindow
 */

public class CustomPopWindow implements PopupWindow.OnDismissListener{
    /**
     * A value of -1 here and in animationStyle, inputMethodMode and softInputMode means none was
     * set, so the PopupWindow keeps its own default for it.
     */
    private int layoutId = -1;
    /**
     * Zero in either width or height means wrap the content; after building, both hold the
     * measured size instead.
     */
    private int width; //宽，非必要
    private int height; //高，非必要
    private boolean focusable = true; //收否获取焦点，默认为可获取
    private boolean outsideTouchable = true; //是否PopupWindow 以外触摸dissmiss
    private PopupWindow.OnDismissListener dismissListener; //dismiss监听
    private int animationStyle = -1; // 动画效果
    private boolean clippingEnabled = true;
    private boolean ignoreCheekPress = false;
    private int inputMethodMode = -1;
    private int softInputMode = -1;
    private View contentView; // PopupWindow 的contentView
    private PopupWindow popupWindow;
    private boolean touchable = true;
    private View.OnTouchListener touchListener;
    private Context context;
    /**
     * Set only when dimming is applied, so dissmiss knows which window to restore.
     */
    private Window window;
    private boolean enableBackgroundDark = false; //背景是否开启阴影
    /**
     * Used only when strictly between 0 and 1; otherwise the dim falls back to 0.7.
     */
    private float bgDarkAlpha = 0.0f; // 背景阴影透明度

    /**
     * Protected, so instances normally come from PopupWindowBuilder.
     */
    protected CustomPopWindow(Context context) {
        this.context = context;
    }

    /**
     * 将配置应用到PopupWindow
     * @param popupWindow popupWindow
     */
    private void configureWindow(PopupWindow popupWindow) {
        // The dismiss listener set here is replaced later in buildPopupWindow by this object, so
        // the caller's listener is reached only through dissmiss.
        popupWindow.setClippingEnabled(this.clippingEnabled);
        if (this.ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }

        if (this.inputMethodMode != -1) {
            popupWindow.setInputMethodMode(this.inputMethodMode);
        }

        if (this.softInputMode != -1) {
            popupWindow.setSoftInputMode(this.softInputMode);
        }

        if (this.dismissListener != null) {
            popupWindow.setOnDismissListener(this.dismissListener);
        }

        if (this.touchListener != null) {
            popupWindow.setTouchInterceptor(this.touchListener);
        }
        popupWindow.setTouchable(this.touchable);

    }

    /**
     * 构造PopupWindow
     * @return popupWindow
     */
    private PopupWindow buildPopupWindow() {
        // A view given through setView(View) wins; otherwise the layout id is inflated without a
        // parent.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        Activity self = (Activity) contentView.getContext();
        if (self != null) {
            if (enableBackgroundDark) {
                // Dimming lowers the alpha of the whole activity window that owns the content
                // view: with bgDarkAlpha left at 0.0 the alpha becomes 0.7, with 0.4 it becomes
                // 0.4, and 1.0 also falls back to 0.7.
                float alpha = 0.7f;
                if (bgDarkAlpha > 0 && bgDarkAlpha < 1) {
                    alpha = bgDarkAlpha;
                }
                window = self.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = alpha;
                window.setAttributes(params);
            }
        }
        // Both sizes must be non-zero to be used; size(300, 0) gives a wrap-content popup whose
        // width is then measured rather than 300.
        if (width != 0 && height != 0) {
            this.popupWindow = new PopupWindow(contentView, width, height);
        } else {
            this.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (this.animationStyle != -1) {
            popupWindow.setAnimationStyle(this.animationStyle);
        }
        this.configureWindow(popupWindow);
        popupWindow.setFocusable(this.focusable);
        // Colour 0 gives a fully transparent background behind the content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(this.outsideTouchable);
        if (width == 0 || height == 0) {
            // measure(0, 0) passes unspecified measure specs, so the content reports its natural
            // size, which getWidth and getHeight then return.
            popupWindow.getContentView().measure(0, 0);
            width =  popupWindow.getContentView().getMeasuredWidth();
            height =  popupWindow.getContentView().getMeasuredHeight();
        }

        // Registered last, so a dismissal done by the PopupWindow itself, for example on an
        // outside touch, runs onDismiss and then dissmiss.
        popupWindow.setOnDismissListener(this);
        popupWindow.update();
        return popupWindow;
    }

    /**
     * 销毁控件
     */
    public void dissmiss() {
        // The caller's listener is notified only once the popup is no longer showing. Calling this
        // while the popup shows closes it below, and the PopupWindow then calls onDismiss, which
        // comes back here with the window closed and fires the listener.
        if (dismissListener != null && (this.popupWindow == null || !this.popupWindow.isShowing())) {
            dismissListener.onDismiss();
        }
        // Undoes the dim applied when building; repeating it only sets 1.0 again.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1.0f;
            window.setAttributes(params);
        }
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }

    }


    /**
     * 显示popWindow
     * @param view view
     * @param x x
     * @param y y
     * @return 当前对象
     */
    public CustomPopWindow showAsDropDown(View view, int x, int y) {
        // Does nothing if create has not built the popup yet, and returns this for chaining.
        if (popupWindow != null) {
            this.popupWindow.showAsDropDown(view, x, y);
        }
        return this;
    }


    /**
     * 显示在哪个控件的位置
     * @param parent parent
     * @param gravity gravity
     * @param x x
     * @param y y
     * @return 当前对象
     */
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            this.popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    /**
     * 显示
     * @param view view
     * @return 当前对象
     */
    public CustomPopWindow showAsDropDown(View view) {
        if (popupWindow != null) {
            this.popupWindow.showAsDropDown(view);
        }
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public CustomPopWindow showAsDropDown(View view, int x, int y, int gravity) {
        if (popupWindow != null) {
            this.popupWindow.showAsDropDown(view, x, y, gravity);
        }
        return this;
    }


    /**
     * popWindow 获取最新的height
     * @return height
     */
    public int getHeight() {
        // Holds the size given to size(), or the content's measured size from building when either
        // value was zero.
        return this.height;
    }

    /**
     * popWindow 获取最新的width
     * @return width
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * 是否show
     * @return 是否正在显示
     */
    public boolean isShowing() {
        // Reads the built popup, so create must have run first.
        return popupWindow.isShowing();
    }


    /***
     * popWindow dissmiss的回调
     */
    @Override
    public void onDismiss() {
        // Runs when the PopupWindow closes, whether by itself or through dismiss, and sends the
        // event on through dissmiss.
        dissmiss();
    }

    /**
     * Each setter writes straight into one CustomPopWindow, so settings take effect only at
     * create, and calling create again builds a fresh PopupWindow on the same instance.
     */
    public static class PopupWindowBuilder {
        private CustomPopWindow popWindow;

        public PopupWindowBuilder(Context context) {
            popWindow = new CustomPopWindow(context);
        }

        public CustomPopWindow create() {
            popWindow.buildPopupWindow();
            return popWindow;
        }

        /**
         * Clearing contentView makes building inflate this layout even if a view was set before.
         */
        public PopupWindowBuilder setView(int layoutId) {
            popWindow.layoutId = layoutId;
            popWindow.contentView = null;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            popWindow.width = width;
            popWindow.height = height;
            return this;
        }

        /**
         * Whichever of the two setView calls comes last decides the content.
         */
        public PopupWindowBuilder setView(View view) {
            popWindow.layoutId = -1;
            popWindow.contentView = view;
            return this;
        }


        /**
         * 是否开启背景阴影
         * @param enableBackgroundDark enableBackgroundDark
         * @return builder
         */
        public PopupWindowBuilder enableBackgroundDark(boolean enableBackgroundDark) {
            popWindow.enableBackgroundDark = enableBackgroundDark;
            return this;
        }

        /**
         * 添加动画效果
         * @param animationStyle animationStyle
         * @return builder
         */
        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            popWindow.animationStyle = animationStyle;
            return this;
        }

        /**
         * 设置背景阴影透明度
         * @param bgDarkAlpha alpha
         * @return builder
         */
        public PopupWindowBuilder setBgDarkAlpha(float bgDarkAlpha) {
            // Takes effect only together with enableBackgroundDark(true).
            popWindow.bgDarkAlpha = bgDarkAlpha;
            return this;
        }

        /**
         * 设置是否允许裁剪
         * @param clippingEnabled clippingEnabled
         * @return builder
         */
        public PopupWindowBuilder setClippingEnable(boolean clippingEnabled) {
            popWindow.clippingEnabled = clippingEnabled;
            return this;
        }

        /**
         * 设置是否获取焦点
         * @param focusable focusable
         * @return builder
         */
        public PopupWindowBuilder setFocusable(boolean focusable) {
            popWindow.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setIgnoreCheekPress(boolean ignoreCheekPress) {
            popWindow.ignoreCheekPress = ignoreCheekPress;
            return this;
        }

        public PopupWindowBuilder setInputMethodMode(int mode) {
            popWindow.inputMethodMode = mode;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDissmissListener) {
            popWindow.dismissListener = onDissmissListener;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            popWindow.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int softInputMode) {
            popWindow.softInputMode = softInputMode;
            return this;
        }

        public PopupWindowBuilder setTouchIntercepter(View.OnTouchListener touchIntercepter) {
            popWindow.touchListener = touchIntercepter;
            return this;
        }

        public PopupWindowBuilder setTouchable(boolean touchable) {
            popWindow.touchable = touchable;
            return this;
        }
    }

}
