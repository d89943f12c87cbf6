/*
 * Base activity giving subclasses a TitleBar, a status bar color, sound-backed toasts and dialogs.
 * onCreate looks up the title bar by getTitleId after super.onCreate, so it is found only if that
 * view exists by then; the title methods do nothing without it. Progress dialogs share one lazily
 * created CBDialogBuilder that onDestroy cancels and clears, while confirm and tip dialogs get a
 * fresh builder on each call. Protected getters let subclasses change colors, icons, indicator,
 * animation and back behaviour.
 */
package com.talnelin.view.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talnelin.log.YtoLog;
import com.talnelin.mvp.base.BaseActivity;
import com.talnelin.mvp.utils.SoundUtils;
import com.talnelin.mvp.utils.StatusBarUtil;
import com.talnelin.view.R;
import com.talnelin.view.dialog.CBDialogBuilder;
import com.talnelin.view.titlebar.TitleBar;
import com.talnelin.view.toast.Toasty;

/**
 * // TODO base Title page
 */

public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * Null when the layout has no TitleBar under getTitleId; setTitle and showBackView then do
     * nothing.
     */
    private TitleBar titleBar;
    /**
     * Sound player taken at construction; error, warning and success messages play a sound before
     * the toast, info and normal ones do not.
     */
    protected SoundUtils mSoundUtils = SoundUtils.getInstance();
    /**
     * Protected so subclasses can assign it; isDialogShow and hideAlertDialog both treat null as
     * not showing.
     */
    protected Dialog mAlertDialog;
    /**
     * Epoch millis of the last prompting back press; starting at 0 means the first press always
     * shows the prompt.
     */
    private long lastBackPressTime = 0;
    /**
     * Shared by every showProgressDialog overload, built on first use and set back to null in
     * onDestroy.
     */
    private CBDialogBuilder dialogBuilder;

    /**
     * 创建进度对话框
     */
    public void createDialogBuilder() {
        // Progress-style builder that touching outside cannot dismiss; color, indicator and
        // animation come from the overridable getters below.
        dialogBuilder = new CBDialogBuilder(this, CBDialogBuilder.DIALOG_STYLE_PROGRESS_AVLOADING, 0.5f)
                .setProgressIndicatorColor(ContextCompat.getColor(this, getColorPrimary()))
                .setTouchOutSideCancelable(false)
                .setProgressIndicator(getDialogProgressIndicator())
                .setDialogAnimation(getDialogAnimation());
    }

    public Dialog getDialog() {
        // Null until a progress dialog builder has been created.
        return dialogBuilder == null ? null : dialogBuilder.getDialog();
    }


    /**
     * 是否两次返回退出
     */
    @Override
    public boolean backTwice() {
        // Subclasses return true to require a second back press within two seconds.
        return false;
    }

    /**
     * 标题栏资源ID
     */
    @Override
    public int getTitleId() {
        return R.id.title_bar;
    }

    /**
     * 对话框的样式
     */
    protected int getDialogProgressIndicator() {
        // Passed to setProgressIndicator in createDialogBuilder; override to choose another
        // indicator.
        return 13;
    }

    protected int getColorPrimary() {
        // Color resource id, resolved through ContextCompat when the progress builder is made.
        return R.color.yv_colorPrimary;
    }

    /**
     * 导航栏返回箭头的样式
     */
    protected int getBackImageResId() {
        return R.mipmap.yv_nav_back;
    }

    protected int getStatusBarColor() {
        // Returning 0 skips status bar coloring in onCreate.
        return R.color.yv_white;
    }

    /**
     * 2s内请按两次返回退出当前页面,<br/>
     * 2s外间隔为第一次按返回，并提示，<br/>
     * 2s内有提示则回退
     */
    private void exitOnSecondPress() {
        long currentTime = System.currentTimeMillis();
        // Example: last at 0 and a press at 10000 prompts and stores 10000; a press at 11500 (1500
        // ms later) goes back, one at 12500 (2500 ms) prompts again. A gap of exactly 2000 ms
        // counts as within.
        if ((currentTime - lastBackPressTime) > 2 * 1000) {
            showInfoMessage("再按一次退出当前页面");
            lastBackPressTime = currentTime;
        } else {
            onTitleBack();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so every back press goes through onTitleBack or the
        // two-press check.
        if (backTwice()) {
            exitOnSecondPress();
        } else {
            onTitleBack();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking the type first means a view with that id that is not a TitleBar is ignored
        // instead of failing the typed assignment.
        if (findViewById(getTitleId()) != null && findViewById(getTitleId()) instanceof TitleBar) {
            titleBar = findViewById(getTitleId());
            if (titleBar != null) {
                titleBar.setLeftImageResource(getBackImageResId());
                // The left button calls onTitleBack directly, without the two-press check the back
                // key may use.
                titleBar.setLeftClickListener( v -> onTitleBack());
                titleBar.setWhiteMode();
            }
        }
        // The resource id is resolved to a color int before StatusBarUtil gets it, along with
        // isStatusBarLight.
        if (getStatusBarColor() != 0) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, getStatusBarColor()), isStatusBarLight());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogBuilder != null) {
            // Cancels the shared progress dialog when the activity is destroyed, then drops the
            // builder.
            dialogBuilder.cancel();
            dialogBuilder = null;
        }
    }

    protected boolean isStatusBarLight() {
        return true;
    }

    protected void onTitleBack() {
        // Default back action for both the title button and the back key; override to intercept
        // it.
        this.finish();
    }

    @Override
    public void setTitle(int resId) {
        // super.setTitle is not called, so only the TitleBar shows the title.
        if (titleBar != null) {
            titleBar.setTitle(resId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }


    protected void showBackView(boolean visibility) {
        if (titleBar != null) {
            titleBar.setLeftVisible(visibility);
        }
    }

    @Override
    public void showConfirmDialog(int titleId, int msgId) {
        // Title and message are resource ids; a cancel button is shown and touching outside does
        // not dismiss.
        new CBDialogBuilder(this)
                .setTouchOutSideCancelable(false)
                .showCancelButton(true)
                .showIcon(false)
                .setTitle(titleId)
                .setMessage(msgId)
                .setDialogAnimation(getDialogAnimation())
                .create().show();
    }

    @Override
    public void showConfirmDialog(String title, String msg) {
        new CBDialogBuilder(this)
                .setTouchOutSideCancelable(false)
                .showCancelButton(true)
                .showIcon(false)
                .setTitle(title)
                .setMessage(msg)
                .setDialogAnimation(getDialogAnimation())
                .create().show();
    }

    /**
     * Same as the string confirm dialog, but button clicks go to the given listener.
     */
    public void showConfirmDialog(String title, String msg, CBDialogBuilder.OnDialogBtnClickListener onDialogButtonClickListener) {
        new CBDialogBuilder(this)
                .setTouchOutSideCancelable(false)
                .showCancelButton(true)
                .showIcon(false)
                .setTitle(title)
                .setButtonClickListener(true, onDialogButtonClickListener)
                .setMessage(msg)
                .setDialogAnimation(getDialogAnimation())
                .create().show();
    }

    /**
     * Like the listener overload, except the caller decides whether the cancel button appears.
     */
    public void showConfirmDialog(String title, String msg, boolean showCancelButton, CBDialogBuilder.OnDialogBtnClickListener onDialogButtonClickListener) {
        new CBDialogBuilder(this)
                .setTouchOutSideCancelable(false)
                .showCancelButton(showCancelButton)
                .showIcon(false)
                .setTitle(title)
                .setButtonClickListener(true, onDialogButtonClickListener)
                .setMessage(msg)
                .setDialogAnimation(getDialogAnimation())
                .create().show();
    }

    protected int getDialogAnimation() {
        // Every dialog in this class uses this animation; override to change it.
        return CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM;
    }


    public void showDfMessage(String msg) {
        // The sound plays before the error toast.
        mSoundUtils.soundDF();
        showErrorToast(msg);
    }

    @Override
    public void showErrorBgMessage(String msg) {
        mSoundUtils.soundErrorBg();
        showErrorToast(msg);
    }

    /**
     * 错误信息提示
     */
    private void showErrorToast(String msg) {
        // On API 26 and above the toast is shown directly; below, a
        // WindowManager.BadTokenException from showing it is caught and only logged, so the caller
        // carries on.
        if (Build.VERSION.SDK_INT >= 26) {
            Toasty.error(getApplicationContext(), msg, Toast.LENGTH_LONG, true).show();
        } else {
            try {
                Toasty.error(getApplicationContext(), msg, Toast.LENGTH_LONG, true).show();
            } catch (WindowManager.BadTokenException e) {
                YtoLog.e("toast bad token exception");
            }
        }
    }

    @Override
    public void showErrorMessage(int msgId) {
        // Plays the warn sound; this resource-id overload shows its own long error toast rather
        // than going through showErrorToast.
        mSoundUtils.warn();
        if (Build.VERSION.SDK_INT >= 26) {
            Toasty.error(getApplicationContext(), msgId, Toast.LENGTH_LONG, true).show();
        } else {
            try {
                Toasty.error(getApplicationContext(), msgId, Toast.LENGTH_LONG, true).show();
            } catch (WindowManager.BadTokenException e) {
                YtoLog.e("toast bad token exception");
            }
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        mSoundUtils.warn();
        showErrorToast(msg);
    }

    @Override
    public void showInfoMessage(int msgId) {
        // Info toasts are short and play no sound.
        if (Build.VERSION.SDK_INT >= 26) {
            Toasty.info(getApplicationContext(), msgId, Toast.LENGTH_SHORT, true).show();
        } else {
            try {
                Toasty.info(getApplicationContext(), msgId, Toast.LENGTH_SHORT, true).show();
            } catch (WindowManager.BadTokenException e) {
                YtoLog.e("toast bad token exception");
            }
        }
    }

    @Override
    public void showInfoMessage(String msg) {
        if (Build.VERSION.SDK_INT >= 26) {
            Toasty.info(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
        } else {
            try {
                Toasty.info(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
            } catch (WindowManager.BadTokenException e) {
                YtoLog.e("toast bad token exception");
            }
        }
    }

    @Override
    public void showNormalMessage(String msg) {
        // Plain toast with no sound and no duration argument.
        if (Build.VERSION.SDK_INT >= 26) {
            Toasty.normal(getApplicationContext(), msg).show();
        } else {
            try {
                Toasty.normal(getApplicationContext(), msg).show();
            } catch (WindowManager.BadTokenException e) {
                YtoLog.e("toast bad token exception");
            }
        }
    }

    @Override
    public void showProgressDialog(int msgId) {
        // Creates the shared builder on first use before setting the message.
        if (dialogBuilder == null) {
            createDialogBuilder();
        }
        dialogBuilder.setMessage(msgId);
        showProgressDialog();
    }

    @Override
    public void showProgressDialog(String msg) {
        if (dialogBuilder == null) {
            createDialogBuilder();
        }
        dialogBuilder.setMessage(msg);
        showProgressDialog();
    }

    @Override
    public void cancelToast() {
        // Cancels the toast Toasty is currently showing.
        Toasty.cancel();
    }


    public CBDialogBuilder getDialogBuilder() {
        return dialogBuilder;
    }

    @Override
    public void showProgressDialog() {
        if (dialogBuilder == null) {
            createDialogBuilder();
        }
        // The first call creates and shows the dialog; later calls reshow the instance the builder
        // already holds.
        if (dialogBuilder.getDialog() == null) {
            dialogBuilder.create().show();
        } else {
            dialogBuilder.getDialog().show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Returns early when no progress dialog builder was ever created.
        if (dialogBuilder == null) {
            return;
        }
        if (dialogBuilder.getDialog().isShowing()) {
            dialogBuilder.getDialog().dismiss();
        }
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void showSuccessMessage(int msgId) {
        mSoundUtils.success();
        // Resource-id success toasts are long, while the string overload below shows a short one.
        if (Build.VERSION.SDK_INT >= 26) {
            Toasty.success(getApplicationContext(), msgId, Toast.LENGTH_LONG, true).show();
        } else {
            try {
                Toasty.success(getApplicationContext(), msgId, Toast.LENGTH_LONG, true).show();
            } catch (WindowManager.BadTokenException e) {
                YtoLog.e("toast bad token exception");
            }
        }
    }

    @Override
    public void showSuccessMessage(String msg) {
        mSoundUtils.success();
        if (Build.VERSION.SDK_INT >= 26) {
            Toasty.success(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
        } else {
            try {
                Toasty.success(getApplicationContext(), msg, Toast.LENGTH_SHORT, true).show();
            } catch (WindowManager.BadTokenException e) {
                YtoLog.e("toast bad token exception");
            }
        }
    }

    /**
     * 显示不可领取
     */
    public void showUnReceiveMessage(String msg) {
        // Plays its own sound, then shows the long error toast.
        mSoundUtils.soundUnReceive();
        showErrorToast(msg);
    }

    /**
     * 播放wanted提示音并显示错误提示
     */
    public void showWantedMessage(String msg) {
        // Plays its own sound, then shows the long error toast.
        mSoundUtils.soundWanted();
        showErrorToast(msg);
    }

    @Override
    public void showTipDialog(int titleId, int msgId) {
        // Tip dialogs close on an outside touch and have no cancel button, unlike confirm dialogs.
        new CBDialogBuilder(this)
                .setTouchOutSideCancelable(true)
                .showCancelButton(false)
                .showIcon(false)
                .setTitle(titleId)
                .setMessage(msgId)
                .setDialogAnimation(getDialogAnimation())
                .create().show();
    }

    @Override
    public void showTipDialog(String title, String msg) {
        new CBDialogBuilder(this)
                .setTouchOutSideCancelable(true)
                .showCancelButton(false)
                .showIcon(false)
                .setTitle(title)
                .setMessage(msg)
                .setDialogAnimation(getDialogAnimation())
                .create().show();
    }

    public boolean isDialogShow() {
        // False when no alert dialog has been assigned.
        return mAlertDialog != null && mAlertDialog.isShowing();
    }

    @Override
    public void hideAlertDialog() {
        // Dismisses only a showing dialog and keeps the reference.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }
}
