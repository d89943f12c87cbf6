/*
 * Binds the loading layout view_layout_loading, whose only referenced view is its FrameLayout
 * root. inflate creates the layout, and bind wraps it without looking up any children.
 */
package com.talnelin.refresh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.refresh.R;

public final class ViewLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set by bind to the root itself, so it is the same view that getRoot returns.
   */
  @NonNull
  public final FrameLayout commonRetry;

  private ViewLayoutLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commonRetry) {
    this.rootView = rootView;
    this.commonRetry = commonRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The view is added by
    // hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutLoadingBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException naming rootView; a root that is not a
    // FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout commonRetry = (FrameLayout) rootView;

    return new ViewLayoutLoadingBinding((FrameLayout) rootView, commonRetry);
  }
}
