package com.talnelin.view.toast;

import com.talnelin.framework.toastutils.ToastUtils;

/**
 * 不需要 Context 的提示
 */
public final class SimpleToast {
    private SimpleToast() {
    }

    public static void showNormal(String msg) {
        ToastUtils.normal(msg);
    }

    public static void showError(String msg) {
        ToastUtils.error(msg);
    }
}
