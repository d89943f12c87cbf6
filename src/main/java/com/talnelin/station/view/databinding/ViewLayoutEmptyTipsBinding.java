/*
 * Binds the view_layout_empty_tips layout to typed fields: inflate builds the tree and passes its
 * root to bind, which finds the single required TextView and keeps it with the LinearLayout root.
 * bind may also be called on a tree inflated elsewhere, and it throws a NullPointerException
 * naming the id if tvModeUseOneStart is missing.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;

public final class ViewLayoutEmptyTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvModeUseOneStart;

  private ViewLayoutEmptyTipsBinding(@NonNull LinearLayout root,
      @NonNull TextView tvModeUseOneStart) {
    this.root = root;
    this.tvModeUseOneStart = tvModeUseOneStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLayoutEmptyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutEmptyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater returns the layout root itself rather
    // than the parent, which only supplies layout params.
    View root = inflater.inflate(R.layout.view_layout_empty_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutEmptyTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tvModeUseOneStart;
      TextView tvModeUseOneStart = ViewBindings.findChildViewById(rootView, id);
      if (tvModeUseOneStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewLayoutEmptyTipsBinding((LinearLayout) rootView, tvModeUseOneStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
