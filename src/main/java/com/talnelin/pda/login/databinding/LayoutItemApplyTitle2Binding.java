/*
 * Binds layout_item_apply_title2, a ConstraintLayout root with an arrow ImageView, a content
 * TextView and a title TextView. bind can be reached from either inflate overload or called on an
 * existing tree. It looks the three children up in turn and builds the holder only when all exist;
 * otherwise it throws, naming the first missing id.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class LayoutItemApplyTitle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivApplyArrow;

  @NonNull
  public final TextView tvApplyTextContent;

  @NonNull
  public final TextView tvApplyTitle2;

  private LayoutItemApplyTitle2Binding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivApplyArrow, @NonNull TextView tvApplyTextContent,
      @NonNull TextView tvApplyTitle2) {
    this.root = root;
    this.ivApplyArrow = ivApplyArrow;
    this.tvApplyTextContent = tvApplyTextContent;
    this.tvApplyTitle2 = tvApplyTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutItemApplyTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemApplyTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as this layout's root, so bind inspects the right
    // tree; parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_item_apply_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemApplyTitle2Binding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_apply_arrow;
      ImageView ivApplyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyArrow == null) {
        break missingId;
      }

      // Uses the same id as the content view in LayoutItemApplyTextBinding; the search is limited
      // to views under this rootView, so each binding finds its own view.
      id = R.id.tv_apply_text_content;
      TextView tvApplyTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTextContent == null) {
        break missingId;
      }

      id = R.id.tv_apply_title2;
      TextView tvApplyTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitle2 == null) {
        break missingId;
      }

      return new LayoutItemApplyTitle2Binding((ConstraintLayout) rootView, ivApplyArrow,
          tvApplyTextContent, tvApplyTitle2);
    }
    // Example: with iv_apply_arrow present but tv_apply_text_content absent, the break leaves id
    // at R.id.tv_apply_text_content, and tv_apply_title2 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
