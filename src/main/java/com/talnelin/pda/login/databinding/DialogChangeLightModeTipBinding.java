/*
 * Wraps the dialog_change_light_mode_tip layout, whose LinearLayout root holds two required
 * TextViews, tvContext and tvOK. Callers inflate through either overload or pass an inflated root
 * to bind. bind looks up tvContext first and tvOK second, then builds the binding. If either is
 * missing it throws a NullPointerException naming the first one it could not find.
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

public final class DialogChangeLightModeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvOK;

  /**
   * Private, so every instance passes through bind's null checks and both text fields are
   * non-null.
   */
  private DialogChangeLightModeTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContext, @NonNull TextView tvOK) {
    this.rootView = rootView;
    this.tvContext = tvContext;
    this.tvOK = tvOK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeLightModeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLightModeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by hand below. A null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_change_light_mode_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLightModeTipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvContext;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      // Reached only when tvContext exists. If both views are missing, the error names tvContext,
      // because that check runs first.
      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the dialog layout's root is not a LinearLayout.
      return new DialogChangeLightModeTipBinding((LinearLayout) rootView, tvContext, tvOK);
    }
    // Converts the failing id to its resource name, for example one ending in id/tvOK, so the
    // message identifies the view without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
