/*
 * Binds the fragment_help layout: a Button, a ToggleButton, a TextView and a plain View found by
 * id under a ConstraintLayout root. The inflate overloads both funnel into bind, which returns a
 * binding only when all four lookups succeed and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final ToggleButton tbLightSet;

  @NonNull
  public final TextView tvLedFunTips;

  @NonNull
  public final View vLineOne;

  private FragmentHelpBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button buttonSecond,
      @NonNull ToggleButton tbLightSet, @NonNull TextView tvLedFunTips, @NonNull View vLineOne) {
    this.rootLayout = rootLayout;
    this.buttonSecond = buttonSecond;
    this.tbLightSet = tbLightSet;
    this.tvLedFunTips = tvLedFunTips;
    this.vLineOne = vLineOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root's own layout attributes are not turned into layout parameters;
    // the attach flag is applied by the addView below instead of by the inflater.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // Lookup order is button_second, tb_light_set, tvLedFunTips, vLineOne; a layout lacking only
    // vLineOne fails after three successful lookups, with id holding R.id.vLineOne.
    missingId: {
      id = R.id.button_second;
      Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.tb_light_set;
      ToggleButton tbLightSet = ViewBindings.findChildViewById(rootView, id);
      if (tbLightSet == null) {
        break missingId;
      }

      id = R.id.tvLedFunTips;
      TextView tvLedFunTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLedFunTips == null) {
        break missingId;
      }

      id = R.id.vLineOne;
      View vLineOne = ViewBindings.findChildViewById(rootView, id);
      if (vLineOne == null) {
        break missingId;
      }

      // Built only after every lookup passed, so no field of the result is null.
      return new FragmentHelpBinding((ConstraintLayout) rootView, buttonSecond, tbLightSet,
          tvLedFunTips, vLineOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
