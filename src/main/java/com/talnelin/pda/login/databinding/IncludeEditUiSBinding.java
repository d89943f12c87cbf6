/*
 * Binds the include_edit_ui_s layout, a GridLayout root holding fourteen keypad views, to typed
 * fields. inflate builds the view tree and passes its root to bind. bind casts the root and then
 * resolves every child by id, in order, before the private constructor stores them. The first
 * child that is missing stops construction with a NullPointerException naming its id, so a
 * returned binding always has all its fields set.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class IncludeEditUiSBinding implements ViewBinding {
  /**
   * Same object as the public root field; both are set from the one rootView passed to bind.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final GridLayout root;

  @NonNull
  public final TextView tvNum0;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvNum5;

  @NonNull
  public final TextView tvNum6;

  @NonNull
  public final TextView tvNum7;

  @NonNull
  public final TextView tvNum8;

  @NonNull
  public final TextView tvNum9;

  @NonNull
  public final TextView tvNumClean;

  /**
   * Unlike its neighbours this is an ImageView, so a view of another type under that id would fail
   * the cast when bind assigns it.
   */
  @NonNull
  public final ImageView tvNumDel;

  @NonNull
  public final TextView tvNumEnd;

  @NonNull
  public final TextView tvNumLine;

  private IncludeEditUiSBinding(@NonNull GridLayout rootView, @NonNull GridLayout root,
      @NonNull TextView tvNum0, @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull TextView tvNum3, @NonNull TextView tvNum4, @NonNull TextView tvNum5,
      @NonNull TextView tvNum6, @NonNull TextView tvNum7, @NonNull TextView tvNum8,
      @NonNull TextView tvNum9, @NonNull TextView tvNumClean, @NonNull ImageView tvNumDel,
      @NonNull TextView tvNumEnd, @NonNull TextView tvNumLine) {
    this.rootView = rootView;
    this.root = root;
    this.tvNum0 = tvNum0;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvNum7 = tvNum7;
    this.tvNum8 = tvNum8;
    this.tvNum9 = tvNum9;
    this.tvNumClean = tvNumClean;
    this.tvNumDel = tvNumDel;
    this.tvNumEnd = tvNumEnd;
    this.tvNumLine = tvNumLine;
  }

  /**
   * Returns the GridLayout root, the same reference as the root field.
   */
  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEditUiSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEditUiSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the GridLayout root and not the parent; the
    // parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.include_edit_ui_s, parent, false);
    // With true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tvNum0 through tvNum9, then tvNumClean, tvNumDel, tvNumEnd and tvNumLine, stopping at
   * the first one missing. For example, if tvNum0 to tvNum4 exist but tvNum5 does not, id holds
   * R.id.tvNum5 at the break and the later eight views are not searched.
   */
  @NonNull
  public static IncludeEditUiSBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a GridLayout throws
      // ClassCastException before any id is checked.
      GridLayout root = (GridLayout) rootView;

      id = R.id.tvNum0;
      TextView tvNum0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum0 == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvNum3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tvNum4;
      TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tvNum5;
      TextView tvNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum5 == null) {
        break missingId;
      }

      id = R.id.tvNum6;
      TextView tvNum6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum6 == null) {
        break missingId;
      }

      id = R.id.tvNum7;
      TextView tvNum7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum7 == null) {
        break missingId;
      }

      id = R.id.tvNum8;
      TextView tvNum8 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum8 == null) {
        break missingId;
      }

      id = R.id.tvNum9;
      TextView tvNum9 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum9 == null) {
        break missingId;
      }

      id = R.id.tvNumClean;
      TextView tvNumClean = ViewBindings.findChildViewById(rootView, id);
      if (tvNumClean == null) {
        break missingId;
      }

      // The type of the result comes from the variable it is assigned to, so a view with this id
      // that is not an ImageView throws ClassCastException instead of breaking out.
      id = R.id.tvNumDel;
      ImageView tvNumDel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumDel == null) {
        break missingId;
      }

      id = R.id.tvNumEnd;
      TextView tvNumEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvNumEnd == null) {
        break missingId;
      }

      id = R.id.tvNumLine;
      TextView tvNumLine = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLine == null) {
        break missingId;
      }

      return new IncludeEditUiSBinding((GridLayout) rootView, root, tvNum0, tvNum1, tvNum2, tvNum3,
          tvNum4, tvNum5, tvNum6, tvNum7, tvNum8, tvNum9, tvNumClean, tvNumDel, tvNumEnd,
          tvNumLine);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
