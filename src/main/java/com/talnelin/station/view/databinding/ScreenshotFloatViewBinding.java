/*
 * Binds the screenshot_float_view layout, whose ConstraintLayout root doubles as the clShotRoot
 * field, together with an image view and two text views found by id. inflate produces the tree and
 * delegates to bind. bind throws an exception naming the first required child it cannot find.
 */
package com.talnelin.station.view.databinding;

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

import com.talnelin.station.view.R;

public final class ScreenshotFloatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: it is taken from the root itself rather than looked up among the
   * children.
   */
  @NonNull
  public final ConstraintLayout clShotRoot;

  @NonNull
  public final ImageView ivScreenShot;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSeconds;

  private ScreenshotFloatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShotRoot, @NonNull ImageView ivScreenShot,
      @NonNull TextView tvInfo, @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.clShotRoot = clShotRoot;
    this.ivScreenShot = ivScreenShot;
    this.tvInfo = tvInfo;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenshotFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenshotFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done separately so that bind gets this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.screenshot_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenshotFloatViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is checked.
      ConstraintLayout clShotRoot = (ConstraintLayout) rootView;

      // Lookups run in the order iv_screen_shot, tv_info, tv_seconds. If both text views are
      // absent, the message names tv_info because it is checked first.
      id = R.id.iv_screen_shot;
      ImageView ivScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShot == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      return new ScreenshotFloatViewBinding((ConstraintLayout) rootView, clShotRoot, ivScreenShot,
          tvInfo, tvSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
