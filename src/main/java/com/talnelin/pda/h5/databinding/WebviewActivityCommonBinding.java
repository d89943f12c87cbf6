/*
 * Binds the webview_activity_common layout to typed fields for its custom-content frame, web frame
 * and title bar. inflate inflates without attaching, adds the root to parent itself only when
 * asked, and then hands the view to bind. bind looks up each required child by id in a fixed order
 * and returns the binding only when all three exist; the first one missing raises a
 * NullPointerException carrying its resource name.
 */
package com.talnelin.pda.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.h5.R;
import com.talnelin.pda.h5.widgets.WebViewTitleBar;

public final class WebviewActivityCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flCustomContainer;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final WebViewTitleBar titleBar;

  private WebviewActivityCommonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout flCustomContainer, @NonNull FrameLayout flWebContainer,
      @NonNull WebViewTitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.flCustomContainer = flCustomContainer;
    this.flWebContainer = flWebContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WebviewActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs so it can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.webview_activity_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the failing id; if both frames
    // exist but title_bar does not, the message names title_bar.
    missingId: {
      id = R.id.fl_custom_container;
      FrameLayout flCustomContainer = rootView.findViewById(id);
      if (flCustomContainer == null) {
        break missingId;
      }

      id = R.id.fl_web_container;
      FrameLayout flWebContainer = rootView.findViewById(id);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      WebViewTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WebviewActivityCommonBinding((ConstraintLayout) rootView, flCustomContainer,
          flWebContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
