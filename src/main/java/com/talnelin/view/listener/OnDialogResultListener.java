/*
 * Callback that receives a Dialog and a typed result in one call.
 */
package com.talnelin.view.listener;

import android.app.Dialog;

public interface OnDialogResultListener<T> {
    void onResult(Dialog dialog, T data);
}
