/*
 * Binds the include_keyboard layout, whose root view is itself an RSKeyboardView, so no child
 * lookup is done. rootView and keyboardView always point to the same object.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.station.view.R;
import com.talnelin.station.view.widgets.keyboard.RSKeyboardView;

public final class IncludeKeyboardBinding implements ViewBinding {
  @NonNull
  private final RSKeyboardView rootView;

  @NonNull
  public final RSKeyboardView keyboardView;

  private IncludeKeyboardBinding(@NonNull RSKeyboardView rootView,
      @NonNull RSKeyboardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public RSKeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKeyboardBinding bind(@NonNull View rootView) {
    // With no ID lookup to fail, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the bound tree is any other view type.
    RSKeyboardView keyboardView = (RSKeyboardView) rootView;

    return new IncludeKeyboardBinding((RSKeyboardView) rootView, keyboardView);
  }
}
