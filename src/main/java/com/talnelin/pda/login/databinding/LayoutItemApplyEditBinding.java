/*
 * Binds layout_item_apply_edit, whose ConstraintLayout root holds an EditText, an ImageView and a
 * title TextView, to typed final fields. inflate builds the tree and calls bind. bind resolves the
 * three children in the order et_apply_content, iv_name_icon, tv_apply_edit_title and builds the
 * holder only when all are found. Callers reach the input field through etApplyContent rather than
 * searching the tree each time.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class LayoutItemApplyEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText etApplyContent;

  @NonNull
  public final ImageView ivNameIcon;

  @NonNull
  public final TextView tvApplyEditTitle;

  private LayoutItemApplyEditBinding(@NonNull ConstraintLayout root,
      @NonNull EditText etApplyContent, @NonNull ImageView ivNameIcon,
      @NonNull TextView tvApplyEditTitle) {
    this.root = root;
    this.etApplyContent = etApplyContent;
    this.ivNameIcon = ivNameIcon;
    this.tvApplyEditTitle = tvApplyEditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutItemApplyEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemApplyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root, which bind needs;
    // attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.layout_item_apply_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemApplyEditBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.et_apply_content;
      EditText etApplyContent = ViewBindings.findChildViewById(rootView, id);
      if (etApplyContent == null) {
        break missingId;
      }

      id = R.id.iv_name_icon;
      ImageView ivNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNameIcon == null) {
        break missingId;
      }

      id = R.id.tv_apply_edit_title;
      TextView tvApplyEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyEditTitle == null) {
        break missingId;
      }

      return new LayoutItemApplyEditBinding((ConstraintLayout) rootView, etApplyContent,
          ivNameIcon, tvApplyEditTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
