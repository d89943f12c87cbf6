/*
 * Binds view_custom_dialog: a LinearLayout root with title and content text, OK and cancel
 * buttons, and a view named viewShow. bind fetches the five children by id in a fixed order and
 * builds the binding only when all of them are present. Otherwise it throws a NullPointerException
 * naming the first absent id. The inflate overloads create the tree, optionally attach it to a
 * parent, then delegate to bind.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;

public final class ViewCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button moduleCommonCancelBtn;

  @NonNull
  public final TextView moduleCommonContent;

  @NonNull
  public final Button moduleCommonOkBtn;

  @NonNull
  public final TextView moduleCommonTitle;

  /**
   * Typed as plain View, so whatever widget carries the viewShow id satisfies the lookup without a
   * cast failing.
   */
  @NonNull
  public final View viewShow;

  private ViewCustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button moduleCommonCancelBtn, @NonNull TextView moduleCommonContent,
      @NonNull Button moduleCommonOkBtn, @NonNull TextView moduleCommonTitle,
      @NonNull View viewShow) {
    this.rootView = rootView;
    this.moduleCommonCancelBtn = moduleCommonCancelBtn;
    this.moduleCommonContent = moduleCommonContent;
    this.moduleCommonOkBtn = moduleCommonOkBtn;
    this.moduleCommonTitle = moduleCommonTitle;
    this.viewShow = viewShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is this layout's LinearLayout even when
    // attachToParent is true. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break and identifies
    // the missing view.
    int id;
    missingId: {
      id = R.id.module_common_cancel_btn;
      Button moduleCommonCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (moduleCommonCancelBtn == null) {
        break missingId;
      }

      id = R.id.module_common_content;
      TextView moduleCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (moduleCommonContent == null) {
        break missingId;
      }

      id = R.id.module_common_ok_btn;
      Button moduleCommonOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (moduleCommonOkBtn == null) {
        break missingId;
      }

      id = R.id.module_common_title;
      TextView moduleCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleCommonTitle == null) {
        break missingId;
      }

      id = R.id.viewShow;
      View viewShow = ViewBindings.findChildViewById(rootView, id);
      if (viewShow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewCustomDialogBinding((LinearLayout) rootView, moduleCommonCancelBtn,
          moduleCommonContent, moduleCommonOkBtn, moduleCommonTitle, viewShow);
    }
    // getResourceName turns the numeric id into a readable name of the form
    // package:id/module_common_ok_btn, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
