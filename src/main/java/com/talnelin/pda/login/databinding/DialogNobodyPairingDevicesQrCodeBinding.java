/*
 * Binds the dialog_nobody_pairing_devices_qr_code layout: it inflates the layout, then bind looks
 * up two image views and two text views under the root by id and keeps them in public final fields
 * beside the private root. Lookups run in a fixed order, and the first one that comes back null
 * ends binding with a NullPointerException, so later views are not searched. The one-argument
 * inflate forwards with a null parent and no attaching.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class DialogNobodyPairingDevicesQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivQRLoading;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvOK;

  private DialogNobodyPairingDevicesQrCodeBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivQRCode, @NonNull ImageView ivQRLoading, @NonNull TextView tvBottomTips,
      @NonNull TextView tvOK) {
    this.rootLayout = rootLayout;
    this.ivQRCode = ivQRCode;
    this.ivQRLoading = ivQRLoading;
    this.tvBottomTips = tvBottomTips;
    this.tvOK = tvOK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogNobodyPairingDevicesQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNobodyPairingDevicesQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches here; with attachToParent true the root is added afterwards,
    // so the parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_nobody_pairing_devices_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNobodyPairingDevicesQrCodeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // Example: if ivQRCode and ivQRLoading are found but tvBottomTips is not, id still holds
    // R.id.tvBottomTips when the block is left, the message ends with its resource name in
    // package:id/tvBottomTips form, and tvOK is never looked up.
    missingId: {
      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivQRLoading;
      ImageView ivQRLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivQRLoading == null) {
        break missingId;
      }

      id = R.id.tvBottomTips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      return new DialogNobodyPairingDevicesQrCodeBinding((LinearLayout) rootView, ivQRCode,
          ivQRLoading, tvBottomTips, tvOK);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
