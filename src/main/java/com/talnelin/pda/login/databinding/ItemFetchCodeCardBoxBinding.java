/*
 * Holds typed references to a card layout's root ConstraintLayout and its nine required child
 * views, so callers use fields instead of repeated id lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind finds each child in turn and fails with a named error
 * at the first missing one; only when all are found does it build the immutable holder. bind can
 * also be called on a tree inflated elsewhere, provided its root is a ConstraintLayout that
 * contains every required id.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class ItemFetchCodeCardBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View topColor;

  @NonNull
  public final TextView tvExpressType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPickCode;

  @NonNull
  public final TextView tvQueryPower;

  @NonNull
  public final TextView tvQueryTime;

  @NonNull
  public final TextView tvQueryTimeTips;

  @NonNull
  public final TextView tvRetryLed;

  @NonNull
  public final View vLeftBg;

  private ItemFetchCodeCardBoxBinding(@NonNull ConstraintLayout root, @NonNull View topColor,
      @NonNull TextView tvExpressType, @NonNull TextView tvPhone, @NonNull TextView tvPickCode,
      @NonNull TextView tvQueryPower, @NonNull TextView tvQueryTime,
      @NonNull TextView tvQueryTimeTips, @NonNull TextView tvRetryLed, @NonNull View vLeftBg) {
    this.root = root;
    this.topColor = topColor;
    this.tvExpressType = tvExpressType;
    this.tvPhone = tvPhone;
    this.tvPickCode = tvPickCode;
    this.tvQueryPower = tvQueryPower;
    this.tvQueryTime = tvQueryTime;
    this.tvQueryTimeTips = tvQueryTimeTips;
    this.tvRetryLed = tvRetryLed;
    this.vLeftBg = vLeftBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFetchCodeCardBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFetchCodeCardBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root itself; with true, LayoutInflater
    // would return parent instead and bind would search the wrong tree. Parent is still passed so
    // that its layout params are applied to the root.
    View root = inflater.inflate(R.layout.item_fetch_code_card_box, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFetchCodeCardBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break always leaves id naming the view that was
      // just found missing.
      id = R.id.topColor;
      View topColor = ViewBindings.findChildViewById(rootView, id);
      if (topColor == null) {
        break missingId;
      }

      id = R.id.tvExpressType;
      TextView tvExpressType = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressType == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPickCode;
      TextView tvPickCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPickCode == null) {
        break missingId;
      }

      id = R.id.tvQueryPower;
      TextView tvQueryPower = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryPower == null) {
        break missingId;
      }

      id = R.id.tvQueryTime;
      TextView tvQueryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTime == null) {
        break missingId;
      }

      id = R.id.tvQueryTimeTips;
      TextView tvQueryTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTimeTips == null) {
        break missingId;
      }

      id = R.id.tvRetryLed;
      TextView tvRetryLed = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryLed == null) {
        break missingId;
      }

      id = R.id.vLeftBg;
      View vLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (vLeftBg == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ItemFetchCodeCardBoxBinding((ConstraintLayout) rootView, topColor, tvExpressType,
          tvPhone, tvPickCode, tvQueryPower, tvQueryTime, tvQueryTimeTips, tvRetryLed, vLeftBg);
    }
    // Reached only through a break. For example, if tvPhone is absent, id is R.id.tvPhone and the
    // message ends with a resource name of the form package:id/tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
