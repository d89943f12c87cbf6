package com.talnelin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * 对话框构建：进度框或提示/确认框
 */
public class CBDialogBuilder {
    public static final int DIALOG_STYLE_NORMAL = 0;
    public static final int DIALOG_STYLE_PROGRESS_AVLOADING = 1;
    public static final int DIALOG_ANIM_NORMAL = 0;
    public static final int DIALOG_ANIM_SLID_BOTTOM = 1;
    public static final int BUTTON_CONFIRM = 0;
    public static final int BUTTON_CANCEL = 1;

    public interface OnDialogBtnClickListener {
        void onDialogBtnClick(Dialog dialog, int whichBtn);
    }

    private final Context context;
    private final int style;
    private final float dimAlpha;
    private int indicatorColor;
    private boolean touchOutSideCancelable = true;
    private int animation = DIALOG_ANIM_NORMAL;
    private boolean showCancelButton;
    private boolean showIcon;
    private CharSequence title;
    private CharSequence message;
    private OnDialogBtnClickListener listener;
    private Dialog dialog;
    private TextView messageView;

    public CBDialogBuilder(Context context) {
        this(context, DIALOG_STYLE_NORMAL, 0.5f);
    }

    public CBDialogBuilder(Context context, int style, float dimAlpha) {
        this.context = context;
        this.style = style;
        this.dimAlpha = dimAlpha;
    }

    public CBDialogBuilder setProgressIndicatorColor(int color) {
        indicatorColor = color;
        return this;
    }

    /**
     * 进度指示器样式; 这里只画一种圆形进度
     */
    public CBDialogBuilder setProgressIndicator(int indicator) {
        return this;
    }

    public CBDialogBuilder setTouchOutSideCancelable(boolean cancelable) {
        touchOutSideCancelable = cancelable;
        return this;
    }

    public CBDialogBuilder setDialogAnimation(int animation) {
        this.animation = animation;
        return this;
    }

    public CBDialogBuilder showCancelButton(boolean show) {
        showCancelButton = show;
        return this;
    }

    public CBDialogBuilder showIcon(boolean show) {
        showIcon = show;
        return this;
    }

    public CBDialogBuilder setTitle(int resId) {
        return setTitle(context.getString(resId));
    }

    public CBDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CBDialogBuilder setMessage(int resId) {
        return setMessage(context.getString(resId));
    }

    /**
     * 已创建的进度框也随之更新文字
     */
    public CBDialogBuilder setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
        return this;
    }

    /**
     * 按钮点击回调; 按钮点击后对话框总是关闭
     */
    public CBDialogBuilder setButtonClickListener(boolean dismiss, OnDialogBtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog create() {
        if (style == DIALOG_STYLE_PROGRESS_AVLOADING) {
            LinearLayout content = new LinearLayout(context);
            content.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            ProgressBar progress = new ProgressBar(context);
            progress.setIndeterminateTintList(ColorStateList.valueOf(indicatorColor));
            content.addView(progress);
            messageView = new TextView(context);
            messageView.setPadding(padding, 0, 0, 0);
            messageView.setText(message);
            content.addView(messageView);
            dialog = new Dialog(context);
            dialog.setContentView(content);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, (d, which) -> onButton(BUTTON_CONFIRM));
            if (showCancelButton) {
                builder.setNegativeButton(android.R.string.cancel, (d, which) -> onButton(BUTTON_CANCEL));
            }
            if (showIcon) {
                builder.setIcon(android.R.drawable.ic_dialog_info);
            }
            dialog = builder.create();
        }
        dialog.setCanceledOnTouchOutside(touchOutSideCancelable);
        dialog.getWindow().setDimAmount(dimAlpha);
        if (animation == DIALOG_ANIM_SLID_BOTTOM) {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        return dialog;
    }

    private void onButton(int whichBtn) {
        if (listener != null) {
            listener.onDialogBtnClick(dialog, whichBtn);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
