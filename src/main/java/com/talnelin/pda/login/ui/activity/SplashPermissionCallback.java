package com.talnelin.pda.login.ui.activity;

import com.hjq.permissions.OnPermissionCallback;
import com.kongzue.dialogx.dialogs.CustomDialog;

import java.util.List;

/**
 * Routes permission results: denials go to the callback's default, and grants go to
 * SplashActivity.handlePermissionResult along with the activity and dialog given at construction.
 */
public final class SplashPermissionCallback implements com.hjq.permissions.OnPermissionCallback {
   public final SplashActivity activity;

   public final CustomDialog dialog;

   public SplashPermissionCallback(SplashActivity activity, CustomDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onDenied(List permissions, boolean doNotAskAgain) {
      OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
   }

   @Override
   public final void onGranted(List permissions, boolean allGranted) {
      this.activity.handlePermissionResult(this.activity, this.dialog, permissions, allGranted);
   }
}
