/*
 * Holds typed references to the views of the pack_alert_change_phone_customer layout, whose root
 * is a LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up ten child views by id and passes them, with the root, to the private constructor. bind also
 * works on a tree inflated elsewhere. Every field is final and set once, so a binding stays tied
 * to the single view tree it was built from.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;
import com.talnelin.station.view.widgets.YTOEditText;

public final class PackAlertChangePhoneCustomerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is how callers reach the root under the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final YTOEditText changeCustomerContent;

  @NonNull
  public final YTOEditText changePhoneContent;

  @NonNull
  public final ImageView imgEmptyNew;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llChangeName;

  @NonNull
  public final LinearLayout llPackAddIntercept;

  @NonNull
  public final TextView oldPhone;

  @NonNull
  public final TextView tvEmptyPhone;

  @NonNull
  public final ImageView yzRkScanAuto;

  private PackAlertChangePhoneCustomerBinding(@NonNull LinearLayout rootView, @NonNull Button btSave,
      @NonNull YTOEditText changeCustomerContent, @NonNull YTOEditText changePhoneContent,
      @NonNull ImageView imgEmptyNew, @NonNull ImageView ivClose, @NonNull LinearLayout llChangeName,
      @NonNull LinearLayout llPackAddIntercept, @NonNull TextView oldPhone,
      @NonNull TextView tvEmptyPhone, @NonNull ImageView yzRkScanAuto) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.changeCustomerContent = changeCustomerContent;
    this.changePhoneContent = changePhoneContent;
    this.imgEmptyNew = imgEmptyNew;
    this.ivClose = ivClose;
    this.llChangeName = llChangeName;
    this.llPackAddIntercept = llPackAddIntercept;
    this.oldPhone = oldPhone;
    this.tvEmptyPhone = tvEmptyPhone;
    this.yzRkScanAuto = yzRkScanAuto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackAlertChangePhoneCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackAlertChangePhoneCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters. Attaching is
    // done by hand below so that bind receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.pack_alert_change_phone_customer, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackAlertChangePhoneCustomerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Each required view is checked in turn, and the first null breaks out of the labelled block
    // to the exception below. Only the first missing id is reported, even if several are absent.
    missingId: {
      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.changeCustomerContent;
      YTOEditText changeCustomerContent = ViewBindings.findChildViewById(rootView, id);
      if (changeCustomerContent == null) {
        break missingId;
      }

      id = R.id.changePhoneContent;
      YTOEditText changePhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneContent == null) {
        break missingId;
      }

      id = R.id.imgEmptyNew;
      ImageView imgEmptyNew = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyNew == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_change_name;
      LinearLayout llChangeName = ViewBindings.findChildViewById(rootView, id);
      if (llChangeName == null) {
        break missingId;
      }

      id = R.id.ll_pack_add_intercept;
      LinearLayout llPackAddIntercept = ViewBindings.findChildViewById(rootView, id);
      if (llPackAddIntercept == null) {
        break missingId;
      }

      id = R.id.old_phone;
      TextView oldPhone = ViewBindings.findChildViewById(rootView, id);
      if (oldPhone == null) {
        break missingId;
      }

      id = R.id.tvEmptyPhone;
      TextView tvEmptyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPhone == null) {
        break missingId;
      }

      id = R.id.yz_rk_scan_auto;
      ImageView yzRkScanAuto = ViewBindings.findChildViewById(rootView, id);
      if (yzRkScanAuto == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new PackAlertChangePhoneCustomerBinding((LinearLayout) rootView, btSave,
          changeCustomerContent, changePhoneContent, imgEmptyNew, ivClose, llChangeName,
          llPackAddIntercept, oldPhone, tvEmptyPhone, yzRkScanAuto);
    }
    // Example: if only tvEmptyPhone is absent, the eight earlier lookups pass and id stays
    // R.id.tvEmptyPhone. The message then names it in the form package:id/tvEmptyPhone, and
    // yz_rk_scan_auto is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
