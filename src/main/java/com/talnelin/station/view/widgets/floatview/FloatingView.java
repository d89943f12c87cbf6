/*
 * Keeps one floating magnet view and moves it between parent FrameLayouts, such as an Activity's
 * content frame, through a single shared instance from get(). attach records the parent through a
 * weak reference and, if a view already exists, moves the view into it. add builds the view on
 * first use from the layout resource and inserts it into the recorded parent, after clearing any
 * other floating magnet views there. detach and remove take the view out again. If add runs before
 * any parent is known, the view is still created, and a later attach inserts it.
 */
package com.talnelin.station.view.widgets.floatview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;

import com.talnelin.station.view.R;

import java.lang.ref.WeakReference;

public class FloatingView implements IFloatingView {
    /**
     * 浮窗控件
     */
    private FloatingMagnetView magnetView;
    /**
     * 浮窗父容器，使用弱引用
     */
    private WeakReference<FrameLayout> parentRef;
    /**
     * 浮窗的控件参数
     */
    private ViewGroup.LayoutParams layoutParams;
    /**
     * 浮窗控件资源布局
     */
    @LayoutRes
    private int viewLayoutRes = R.layout.screenshot_float_view;

    /**
     * 单例
     */
    private FloatingView() {
        this.layoutParams = createDefaultParams();
    }

    /**
     * volatile makes the fully built instance visible to threads that read it without taking the
     * lock in get().
     */
    private static volatile FloatingView instance = null;

    public static FloatingView get() {
        if (instance == null) {
            synchronized (FloatingView.class) {
                if (instance == null) {
                    instance = new FloatingView();
                }
            }
        }
        return instance;
    }

    /**
     * 添加悬浮控件到window里
     *
     * @param view view
     */
    private void addViewToWindow(View view) {
        final ViewGroup parent = getParentLayout();
        if (parent == null) return;
        int count = parent.getChildCount();
        // Iterates from the end so that removing a child does not shift the indexes still to be
        // visited. Every FloatingMagnetView is removed, including this view if it is already here,
        // so the parent holds exactly one after addView.
        for (int i = count - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child instanceof FloatingMagnetView) {
                parent.removeView(child);
            }
        }
        // 添加新的悬浮窗到 Window
        parent.addView(view);
    }

    /**
     * 显示view
     */
    private void showView() {
        synchronized (this) {
            // Reuses the existing view, which keeps its listener and params. So a layout set with
            // customView(int) only takes effect for a view built after remove has cleared the old
            // one.
            if (magnetView != null) {
                addViewToWindow(magnetView);
                return;
            }
            magnetView = new EnFloatingView(EnContext.get(),viewLayoutRes);

            magnetView.setLayoutParams(layoutParams);
            addViewToWindow(magnetView);
        }
    }

    /**
     * 获取Activity顶层View
     *
     * @param activity activity
     * @return 顶层View
     */
    private FrameLayout findContentLayout(Activity activity) {
        if (null == activity) {
            return null;
        }
        // Null when the Activity is null or the lookup throws; attach then stores a weak reference
        // to null, which getParentLayout treats as having no parent.
        FrameLayout content = null;
        try {
            content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 获取浮窗父容器
     *
     * @return 浮窗父容器
     */
    private FrameLayout getParentLayout() {
        return parentRef == null ? null : parentRef.get();
    }

    /**
     * 创建一个控件的布局参数 默认靠左下显示
     *
     * @return 布局参数
     */
    private FrameLayout.LayoutParams createDefaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.BOTTOM;
        // In pixels: left 13 and bottom 500, while top and right keep the constructor's 0.
        params.setMargins(13, params.topMargin, params.rightMargin, 500);
        return params;
    }

    @Override
    public FloatingView attach(Activity activity) {
        attach(findContentLayout(activity));
        return this;
    }

    @Override
    public FloatingView customView(FloatingMagnetView view) {
        // Only swaps the reference; the view enters a parent on the next add or attach.
        magnetView = view;
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        detach(findContentLayout(activity));
        return this;
    }


    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        // Also kept for views that showView builds later.
        layoutParams = params;
        if (magnetView != null) {
            magnetView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener listener) {
        // Reaches only a view that already exists; when called before add or customView, the
        // listener is not kept.
        if (magnetView != null) {
            magnetView.setMagnetViewListener(listener);
        }
        return this;
    }

    @Override
    public FloatingView attach(FrameLayout parent) {
        if (parent != null && magnetView != null) {
            // Already in this parent, so nothing changes and the recorded parent stays the same.
            if (magnetView.getParent() == parent) {
                return this;
            }
            if (getParentLayout() != null && magnetView.getParent() == getParentLayout()) {
                getParentLayout().removeView(magnetView);
            }

            parentRef = new WeakReference<>(parent);
            parent.addView(magnetView);
        } else {
            // With no view yet, only the parent is recorded, so a later add places the view there.
            parentRef = new WeakReference<>(parent);
        }
        return this;
    }

    @Override
    public FloatingView customView(@LayoutRes int customViewRes) {
        this.viewLayoutRes = customViewRes;
        return this;
    }

    @Override
    public FloatingView detach(FrameLayout parent) {
        if (magnetView != null && parent != null && ViewCompat.isAttachedToWindow(magnetView)) {
            parent.removeView(magnetView);
        }
        // The recorded parent is cleared only when it is the one passed in, so detaching another
        // Activity leaves the current parent in place.
        if (getParentLayout() == parent) {
            parentRef = null;
        }
        return this;
    }

    @Override
    public FloatingView add() {
        showView();
        return this;
    }

    @Override
    public FloatingMagnetView getView() {
        return magnetView;
    }

    @Override
    public FloatingView icon(@DrawableRes int resId) {
        return this;
    }

    @Override
    public FloatingView remove() {
        // View hierarchy changes must run on the main thread; when called from another thread,
        // the removal finishes after this method returns.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (magnetView == null) {
                    return;
                }
                if (ViewCompat.isAttachedToWindow(magnetView) && getParentLayout() != null) {
                    getParentLayout().removeView(magnetView);
                }
                // A later add builds a fresh view from viewLayoutRes.
                magnetView = null;
            }
        };
        // On the main thread the removal happens before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
        return this;
    }

    /**
     * Mirror of the default placement: bottom-end, with a right margin of 15 and a bottom margin
     * of 500 pixels.
     */
    public FrameLayout.LayoutParams getRightParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.setMargins(params.leftMargin, params.topMargin, 15, 500);
        return params;
    }
}
