/*
 * Binds the employee_info_layout tree: a root LinearLayout with a cancel ImageView and a title
 * TextView. The inflate overloads inflate the layout and hand it to bind. bind resolves both
 * children by ID and throws if either is missing, so a returned instance never holds a null view.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;

public final class EmployeeInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moduleCommonCancel;

  @NonNull
  public final TextView moduleCommonTitle;

  private EmployeeInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moduleCommonCancel, @NonNull TextView moduleCommonTitle) {
    this.rootView = rootView;
    this.moduleCommonCancel = moduleCommonCancel;
    this.moduleCommonTitle = moduleCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is added to the parent below, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.employee_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // module_common_cancel is checked before module_common_title, so if both are missing only the
    // cancel ID is named in the exception.
    missingId: {
      id = R.id.module_common_cancel;
      ImageView moduleCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (moduleCommonCancel == null) {
        break missingId;
      }

      id = R.id.module_common_title;
      TextView moduleCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleCommonTitle == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws.
      return new EmployeeInfoLayoutBinding((LinearLayout) rootView, moduleCommonCancel,
          moduleCommonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
