/*
 * Binds layout_item_apply_text, a ConstraintLayout root with a content TextView and a title
 * TextView. inflate builds the tree and delegates to bind, which looks up both children and throws
 * if either is absent. A returned binding therefore always holds both views.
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

public final class LayoutItemApplyTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvApplyTextContent;

  @NonNull
  public final TextView tvApplyTextTitle;

  private LayoutItemApplyTextBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvApplyTextContent, @NonNull TextView tvApplyTextTitle) {
    this.root = root;
    this.tvApplyTextContent = tvApplyTextContent;
    this.tvApplyTextTitle = tvApplyTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutItemApplyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemApplyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets the inflater apply layout params suited to it, even when the view is
    // not attached.
    View root = inflater.inflate(R.layout.layout_item_apply_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemApplyTextBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.tv_apply_text_content;
      // Content is checked before title, so when both are missing the error names
      // tv_apply_text_content.
      TextView tvApplyTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTextContent == null) {
        break missingId;
      }

      id = R.id.tv_apply_text_title;
      TextView tvApplyTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTextTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutItemApplyTextBinding((ConstraintLayout) rootView, tvApplyTextContent,
          tvApplyTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
