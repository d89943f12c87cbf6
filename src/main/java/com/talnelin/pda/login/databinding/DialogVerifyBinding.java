/*
 * Binds the dialog_verify layout, whose root is a RelativeLayout, to fields for a YTOEditText, an
 * RSKeyboardView, a NestedScrollView and the cancel TextView. inflate creates the tree and passes
 * its root to bind, which searches by id in declaration order and builds the binding only if all
 * four are found; otherwise it throws naming the first missing id.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;
import com.talnelin.station.view.widgets.keyboard.RSKeyboardView;
import com.talnelin.view.widgets.YTOEditText;

public final class DialogVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final YTOEditText etStationCode;

  @NonNull
  public final RSKeyboardView keyboardView;

  @NonNull
  public final NestedScrollView llKeyBoard;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so bind is the only place an instance is built, and every field it receives has
   * passed a null check.
   */
  private DialogVerifyBinding(@NonNull RelativeLayout rootLayout,
      @NonNull YTOEditText etStationCode, @NonNull RSKeyboardView keyboardView,
      @NonNull NestedScrollView llKeyBoard, @NonNull TextView tvCancel) {
    this.rootLayout = rootLayout;
    this.etStationCode = etStationCode;
    this.keyboardView = keyboardView;
    this.llKeyBoard = llKeyBoard;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // Each lookup assigns id first, so a new view needs its id set before its findChildViewById
    // call; the layout ids use underscores while the fields are camelCase, e.g.
    // R.id.et_station_code feeds etStationCode.
    missingId: {
      id = R.id.et_station_code;
      YTOEditText etStationCode = ViewBindings.findChildViewById(rootView, id);
      if (etStationCode == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      RSKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.ll_key_board;
      NestedScrollView llKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyBoard == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; casting the root to RelativeLayout
      // throws ClassCastException if the layout's root type differs.
      return new DialogVerifyBinding((RelativeLayout) rootView, etStationCode, keyboardView,
          llKeyBoard, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
