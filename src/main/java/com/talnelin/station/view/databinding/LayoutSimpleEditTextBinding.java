/*
 * Binds the layout_simple_edit_text tree: a root FrameLayout holding one YTOEditText. The inflate
 * overloads inflate the layout and delegate to bind, which finds the edit text by ID and throws
 * with that ID's resource name if it is absent.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;
import com.talnelin.station.view.widgets.YTOEditText;

public final class LayoutSimpleEditTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YTOEditText etContent;

  private LayoutSimpleEditTextBinding(@NonNull FrameLayout rootView,
      @NonNull YTOEditText etContent) {
    this.rootView = rootView;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attaching happens in the next step, and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleEditTextBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, so any failure reports et_content. getResourceName resolves the ID to its
    // full resource name for the message.
    missingId: {
      id = R.id.et_content;
      YTOEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // Needs the bound root to be a FrameLayout; any other type throws ClassCastException.
      return new LayoutSimpleEditTextBinding((FrameLayout) rootView, etContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
