/*
 * Binds the view_layout_led_empty_tips layout: inflate builds the tree and passes its root to
 * bind, which requires one TextView, tvModeUseOneStart, and keeps it with the LinearLayout root.
 * Calling bind directly on a tree built elsewhere works as long as that child is present.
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

public final class ViewLayoutLedEmptyTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvModeUseOneStart;

  private ViewLayoutLedEmptyTipsBinding(@NonNull LinearLayout root,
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
  public static ViewLayoutLedEmptyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutLedEmptyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind casts; addView does the
    // attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.view_layout_led_empty_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutLedEmptyTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tvModeUseOneStart;
      TextView tvModeUseOneStart = ViewBindings.findChildViewById(rootView, id);
      if (tvModeUseOneStart == null) {
        break missingId;
      }

      return new ViewLayoutLedEmptyTipsBinding((LinearLayout) rootView, tvModeUseOneStart);
    }
    // Only reached after a break, with id naming the missing child, which the thrown message
    // reports by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
