/*
 * Wraps the view_layout_error_tips layout, whose binding holds only its LinearLayout root and no
 * child views, so bind does no lookups and just checks and casts the root. inflate builds the tree
 * and hands the root to bind.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.station.view.R;

public final class ViewLayoutErrorTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewLayoutErrorTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutErrorTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutErrorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; attaching, when asked, happens by addView
    // afterwards.
    View root = inflater.inflate(R.layout.view_layout_error_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutErrorTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLayoutErrorTipsBinding((LinearLayout) rootView);
  }
}
