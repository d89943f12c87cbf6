/*
 * Wraps the webview_layout_title_bar root LinearLayout and holds no child references, because bind
 * reads no child ids. The inflate pair creates the root unattached, adds it to parent only when
 * asked, and then bind checks it for null and casts it.
 */
package com.talnelin.pda.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.h5.R;

public final class WebviewLayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WebviewLayoutTitleBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview_layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewLayoutTitleBarBinding bind(@NonNull View rootView) {
    // This is the only NullPointerException thrown here; a root that is not a LinearLayout fails
    // at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WebviewLayoutTitleBarBinding((LinearLayout) rootView);
  }
}
