/*
 * Binds the view_layout_error layout: inflate builds the tree and hands its root to bind, which
 * looks up tv_error and then tv_retry and stores them with the root. The root LinearLayout is
 * stored twice, as root and as layoutError, so both fields refer to the same view.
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

public final class ViewLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRetry;

  private ViewLayoutErrorBinding(@NonNull LinearLayout root, @NonNull LinearLayout layoutError,
      @NonNull TextView tvError, @NonNull TextView tvRetry) {
    this.root = root;
    this.layoutError = layoutError;
    this.tvError = tvError;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // layoutError is the root itself, taken by cast rather than by lookup, so it can never be
      // the missing view.
      LinearLayout layoutError = (LinearLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new ViewLayoutErrorBinding((LinearLayout) rootView, layoutError, tvError, tvRetry);
    }
    // Reached only by a break; id then holds the first missing view, for example tv_retry when
    // tv_error was found but tv_retry was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
