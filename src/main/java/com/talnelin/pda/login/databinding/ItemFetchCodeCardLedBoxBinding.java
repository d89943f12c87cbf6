/*
 * Binds a card layout whose root is a ConstraintLayout with sixteen required children into one
 * immutable holder of typed fields. Two of those children are ConstraintLayout Group helpers.
 * inflate builds the view tree and passes its root to bind. bind looks each child up in a fixed
 * order and stops at the first absent one with a NullPointerException naming its resource; only
 * when all sixteen are present does it construct the holder. Callers may also use bind on its own
 * with a tree inflated elsewhere that has matching ids and root type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class ItemFetchCodeCardLedBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMoreClose;

  @NonNull
  public final LinearLayout lvLedControl;

  @NonNull
  public final View topColor;

  @NonNull
  public final TextView tvCloseLed;

  @NonNull
  public final TextView tvDoLightTime;

  @NonNull
  public final TextView tvExpressType;

  /**
   * Typed as a ConstraintLayout Group. Setting its visibility applies to every view it references
   * in the layout, so those views are shown or hidden together through this one field.
   */
  @NonNull
  public final Group tvGroupLeft;

  @NonNull
  public final Group tvGroupRight;

  @NonNull
  public final TextView tvOpenLed;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPickCode;

  @NonNull
  public final TextView tvQueryLedCode;

  @NonNull
  public final TextView tvQueryPower;

  @NonNull
  public final TextView tvWaybillNumber;

  @NonNull
  public final View vLeftBg;

  private ItemFetchCodeCardLedBoxBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivMore,
      @NonNull ImageView ivMoreClose, @NonNull LinearLayout lvLedControl, @NonNull View topColor,
      @NonNull TextView tvCloseLed, @NonNull TextView tvDoLightTime,
      @NonNull TextView tvExpressType, @NonNull Group tvGroupLeft, @NonNull Group tvGroupRight,
      @NonNull TextView tvOpenLed, @NonNull TextView tvPhone, @NonNull TextView tvPickCode,
      @NonNull TextView tvQueryLedCode, @NonNull TextView tvQueryPower,
      @NonNull TextView tvWaybillNumber, @NonNull View vLeftBg) {
    this.root = root;
    this.ivMore = ivMore;
    this.ivMoreClose = ivMoreClose;
    this.lvLedControl = lvLedControl;
    this.topColor = topColor;
    this.tvCloseLed = tvCloseLed;
    this.tvDoLightTime = tvDoLightTime;
    this.tvExpressType = tvExpressType;
    this.tvGroupLeft = tvGroupLeft;
    this.tvGroupRight = tvGroupRight;
    this.tvOpenLed = tvOpenLed;
    this.tvPhone = tvPhone;
    this.tvPickCode = tvPickCode;
    this.tvQueryLedCode = tvQueryLedCode;
    this.tvQueryPower = tvQueryPower;
    this.tvWaybillNumber = tvWaybillNumber;
    this.vLeftBg = vLeftBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFetchCodeCardLedBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root carries no container layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFetchCodeCardLedBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflated root, not parent, is returned and
    // handed to bind. Attaching, when requested, is done separately just below.
    View root = inflater.inflate(R.layout.item_fetch_code_card_led_box, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFetchCodeCardLedBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups follow field-declaration order. When several ids are missing, the error names the
      // earliest one in this sequence, starting with ivMore.
      id = R.id.ivMore;
      // findChildViewById returns whatever view has this id, and the assignment casts it to
      // ImageView; a view of another class under this id throws ClassCastException here rather
      // than reporting it as missing.
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMoreClose;
      ImageView ivMoreClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreClose == null) {
        break missingId;
      }

      id = R.id.lvLedControl;
      LinearLayout lvLedControl = ViewBindings.findChildViewById(rootView, id);
      if (lvLedControl == null) {
        break missingId;
      }

      id = R.id.topColor;
      View topColor = ViewBindings.findChildViewById(rootView, id);
      if (topColor == null) {
        break missingId;
      }

      id = R.id.tvCloseLed;
      TextView tvCloseLed = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseLed == null) {
        break missingId;
      }

      id = R.id.tvDoLightTime;
      TextView tvDoLightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDoLightTime == null) {
        break missingId;
      }

      id = R.id.tvExpressType;
      TextView tvExpressType = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressType == null) {
        break missingId;
      }

      // The resource id is written with underscores while the field is camel case. Renaming the
      // layout id means updating R.id.tv_group_left here, independently of the field name.
      id = R.id.tv_group_left;
      Group tvGroupLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLeft == null) {
        break missingId;
      }

      id = R.id.tv_group_right;
      Group tvGroupRight = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRight == null) {
        break missingId;
      }

      id = R.id.tvOpenLed;
      TextView tvOpenLed = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLed == null) {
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

      id = R.id.tvQueryLedCode;
      TextView tvQueryLedCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryLedCode == null) {
        break missingId;
      }

      id = R.id.tvQueryPower;
      TextView tvQueryPower = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryPower == null) {
        break missingId;
      }

      id = R.id.tvWaybillNumber;
      TextView tvWaybillNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillNumber == null) {
        break missingId;
      }

      id = R.id.vLeftBg;
      View vLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (vLeftBg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every argument is non-null as the
      // constructor's annotations require. The root must also be a ConstraintLayout for this cast
      // to succeed.
      return new ItemFetchCodeCardLedBoxBinding((ConstraintLayout) rootView, ivMore, ivMoreClose,
          lvLedControl, topColor, tvCloseLed, tvDoLightTime, tvExpressType, tvGroupLeft,
          tvGroupRight, tvOpenLed, tvPhone, tvPickCode, tvQueryLedCode, tvQueryPower,
          tvWaybillNumber, vLeftBg);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a readable
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
