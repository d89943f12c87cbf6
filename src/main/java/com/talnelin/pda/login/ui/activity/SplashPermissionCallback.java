package com.talnelin.pda.login.ui.activity;

import com.hjq.permissions.OnPermissionCallback;
import com.kongzue.dialogx.dialogs.CustomDialog;

import java.util.List;

import v1.PermissionDenyHandler;

/**
 * Routes permission results: denials go to PermissionDenyHandler, and grants go to
 * SplashActivity$doInit$1 along with the activity and dialog given at construction.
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
      PermissionDenyHandler.onDenied(this, permissions, doNotAskAgain);
   }

   @Override
   public final void onGranted(List permissions, boolean allGranted) {
      SplashActivity$doInit$1.onPermissionResult(this.activity, this.dialog, permissions, allGranted);
   }
}
