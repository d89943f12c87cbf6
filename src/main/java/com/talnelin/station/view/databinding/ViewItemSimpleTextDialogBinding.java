/*
 * Binds view_item_simple_text_dialog, a layout made of one TextView that acts as both root and
 * tvContent. inflate creates the view and bind wraps it directly, with no lookup by id.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.station.view.R;

public final class ViewItemSimpleTextDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, exposed under a descriptive name.
   */
  @NonNull
  public final TextView tvContent;

  private ViewItemSimpleTextDialogBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSimpleTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSimpleTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done separately so that bind gets the
    // TextView and not the parent.
    View root = inflater.inflate(R.layout.view_item_simple_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSimpleTextDialogBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-view message, so a null root is rejected here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvContent = (TextView) rootView;

    return new ViewItemSimpleTextDialogBinding((TextView) rootView, tvContent);
  }
}
