/*
 * Wraps the content_main layout, whose root is itself a FragmentContainerView, so bind does no
 * child lookup. It casts the root and stores the same object in both rootView and
 * fragmentContainer. There is no missing-view path. A null root gives a NullPointerException with
 * message rootView, and a root of another class gives a ClassCastException.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.login.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ContentMainBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check the binding would hold null
    // in fields marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The fragment container is the root itself, so this field and getRoot() return the same
    // reference.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ContentMainBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
