/*
 * Wraps the view tree of the dialog_fill_id_card_num layout: a root LinearLayout holding three
 * TextViews and a close ImageView. Either inflate overload builds the tree and passes it to bind,
 * or bind can be called on a tree that was inflated elsewhere. bind looks up each child by ID in a
 * fixed order and stops at the first one it cannot find, so any binding it returns holds every
 * view.
 */
package com.talnelin.station.view.databinding;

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

import com.talnelin.station.view.R;

public final class DialogFillIdCardNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bzTitle;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView fillIdCardTitle;

  @NonNull
  public final ImageView ivDialogIdCardClose;

  private DialogFillIdCardNumBinding(@NonNull LinearLayout rootView, @NonNull TextView bzTitle,
      @NonNull TextView dialogOk, @NonNull TextView fillIdCardTitle,
      @NonNull ImageView ivDialogIdCardClose) {
    this.rootView = rootView;
    this.bzTitle = bzTitle;
    this.dialogOk = dialogOk;
    this.fillIdCardTitle = fillIdCardTitle;
    this.ivDialogIdCardClose = ivDialogIdCardClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a parent and is left
   * detached.
   */
  @NonNull
  public static DialogFillIdCardNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFillIdCardNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters, and the
    // add is done by hand below; parent must be non-null whenever attachToParent is true, or
    // addView fails.
    View root = inflater.inflate(R.layout.dialog_fill_id_card_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFillIdCardNumBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block. id keeps the last ID tried, so the
    // exception names the first missing view: if bz_title is absent, its name is reported before
    // dialog_ok is ever looked up.
    missingId: {
      id = R.id.bz_title;
      TextView bzTitle = ViewBindings.findChildViewById(rootView, id);
      if (bzTitle == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.fill_id_card_title;
      TextView fillIdCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (fillIdCardTitle == null) {
        break missingId;
      }

      id = R.id.iv_dialog_id_card_close;
      ImageView ivDialogIdCardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogIdCardClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new DialogFillIdCardNumBinding((LinearLayout) rootView, bzTitle, dialogOk,
          fillIdCardTitle, ivDialogIdCardClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
