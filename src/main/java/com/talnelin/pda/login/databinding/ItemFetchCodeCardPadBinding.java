/*
 * Binds a card layout whose root is a LinearLayout, unlike the ConstraintLayout roots of the other
 * cards, to thirteen required child views held in final fields. inflate creates the view tree and
 * routes its root through bind. bind resolves each id in order, throws a NullPointerException
 * naming the first one that cannot be found, and otherwise returns a holder whose fields are all
 * non-null. bind works just as well on a tree inflated elsewhere, as long as its root is a
 * LinearLayout.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class ItemFetchCodeCardPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout lvLedControl;

  @NonNull
  public final View topColor;

  @NonNull
  public final TextView tvBatteryValue;

  @NonNull
  public final TextView tvCloseLed;

  @NonNull
  public final TextView tvLEDCode;

  @NonNull
  public final TextView tvLedColorValue;

  @NonNull
  public final TextView tvOpenLed;

  @NonNull
  public final TextView tvOpenLedTime;

  @NonNull
  public final TextView tvTackCode;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvWaybillNumberValue;

  @NonNull
  public final View vLeftBg;

  @NonNull
  public final View vLine;

  private ItemFetchCodeCardPadBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout lvLedControl, @NonNull View topColor, @NonNull TextView tvBatteryValue,
      @NonNull TextView tvCloseLed, @NonNull TextView tvLEDCode, @NonNull TextView tvLedColorValue,
      @NonNull TextView tvOpenLed, @NonNull TextView tvOpenLedTime, @NonNull TextView tvTackCode,
      @NonNull TextView tvUserPhone, @NonNull TextView tvWaybillNumberValue,
      @NonNull View vLeftBg, @NonNull View vLine) {
    this.root = root;
    this.lvLedControl = lvLedControl;
    this.topColor = topColor;
    this.tvBatteryValue = tvBatteryValue;
    this.tvCloseLed = tvCloseLed;
    this.tvLEDCode = tvLEDCode;
    this.tvLedColorValue = tvLedColorValue;
    this.tvOpenLed = tvOpenLed;
    this.tvOpenLedTime = tvOpenLedTime;
    this.tvTackCode = tvTackCode;
    this.tvUserPhone = tvUserPhone;
    this.tvWaybillNumberValue = tvWaybillNumberValue;
    this.vLeftBg = vLeftBg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFetchCodeCardPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFetchCodeCardPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed deliberately: with true, inflate would return parent rather than the new
    // root, and bind would then search parent's tree instead of this layout's.
    View root = inflater.inflate(R.layout.item_fetch_code_card_pad, parent, false);
    if (attachToParent) {
      // attachToParent set with a null parent throws here, so callers that attach must supply the
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFetchCodeCardPadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The id is recorded before each search, so after a break it names exactly the view whose
      // lookup returned null.
      id = R.id.lvLedControl;
      // The assignment casts the found view to LinearLayout; a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      LinearLayout lvLedControl = ViewBindings.findChildViewById(rootView, id);
      if (lvLedControl == null) {
        break missingId;
      }

      id = R.id.topColor;
      View topColor = ViewBindings.findChildViewById(rootView, id);
      if (topColor == null) {
        break missingId;
      }

      id = R.id.tvBatteryValue;
      TextView tvBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryValue == null) {
        break missingId;
      }

      id = R.id.tvCloseLed;
      TextView tvCloseLed = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseLed == null) {
        break missingId;
      }

      id = R.id.tvLEDCode;
      TextView tvLEDCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLEDCode == null) {
        break missingId;
      }

      id = R.id.tvLedColorValue;
      TextView tvLedColorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLedColorValue == null) {
        break missingId;
      }

      id = R.id.tvOpenLed;
      TextView tvOpenLed = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLed == null) {
        break missingId;
      }

      id = R.id.tvOpenLedTime;
      TextView tvOpenLedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLedTime == null) {
        break missingId;
      }

      id = R.id.tvTackCode;
      TextView tvTackCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTackCode == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tvWaybillNumberValue;
      TextView tvWaybillNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillNumberValue == null) {
        break missingId;
      }

      id = R.id.vLeftBg;
      View vLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (vLeftBg == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Binding a tree whose root is any other class throws
      // ClassCastException at this point, after all thirteen lookups succeeded.
      return new ItemFetchCodeCardPadBinding((LinearLayout) rootView, lvLedControl, topColor,
          tvBatteryValue, tvCloseLed, tvLEDCode, tvLedColorValue, tvOpenLed, tvOpenLedTime,
          tvTackCode, tvUserPhone, tvWaybillNumberValue, vLeftBg, vLine);
    }
    // Only a break reaches here. If, say, vLine were the sole absent id, all earlier lookups would
    // pass and the message would end with a name of the form package:id/vLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
