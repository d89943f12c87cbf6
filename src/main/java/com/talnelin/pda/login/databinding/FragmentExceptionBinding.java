/*
 * Binds the fragment_exception layout, whose ConstraintLayout root also serves as the llContent
 * field. bind looks up the edit text and the submit text view under the root by id; a missing one
 * ends binding with a NullPointerException naming its id.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class FragmentExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText etNvErrorContent;

  /**
   * Holds the same object getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private FragmentExceptionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText etNvErrorContent, @NonNull ConstraintLayout llContent,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootLayout = rootLayout;
    this.etNvErrorContent = etNvErrorContent;
    this.llContent = llContent;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExceptionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    missingId: {
      id = R.id.et_nv_error_content;
      AppCompatEditText etNvErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (etNvErrorContent == null) {
        break missingId;
      }

      // The root is used directly for llContent with no lookup, so no missing-id check covers it;
      // a root that is not a ConstraintLayout throws ClassCastException here, before tv_submit is
      // looked up.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is passed twice, as rootLayout and as llContent.
      return new FragmentExceptionBinding((ConstraintLayout) rootView, etNvErrorContent, llContent,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
