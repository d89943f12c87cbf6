/*
 * Wraps a layout whose only exposed view is its FrameLayout root, so bind looks up no children and
 * cannot fail on a missing one.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.station.view.R;

public final class YtoMessageModuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private YtoMessageModuleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtoMessageModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtoMessageModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.yto_message_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtoMessageModuleBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null argument fails here with the
    // message rootView instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only requirement on the tree: a root other than a FrameLayout throws
    // ClassCastException.
    return new YtoMessageModuleBinding((FrameLayout) rootView);
  }
}
