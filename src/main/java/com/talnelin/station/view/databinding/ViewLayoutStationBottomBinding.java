/*
 * Binds the view_layout_station_bottom layout, a ConstraintLayout holding a checkbox, a frame, a
 * button row and a divider. inflate builds the tree and passes its root to bind, which looks up
 * the four children in order and stops at the first absent one, throwing a NullPointerException
 * with its resource name. With all four present it returns a binding whose fields point at the
 * live views, so changes made through them show in the tree.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;

public final class ViewLayoutStationBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout flCheckbox;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * A plain View, so the divider may be any view class.
   */
  @NonNull
  public final View viewDivider;

  private ViewLayoutStationBottomBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox checkbox, @NonNull FrameLayout flCheckbox, @NonNull LinearLayout llButtons,
      @NonNull View viewDivider) {
    this.root = root;
    this.checkbox = checkbox;
    this.flCheckbox = flCheckbox;
    this.llButtons = llButtons;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLayoutStationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutStationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent; attachment is done separately
    // by addView.
    View root = inflater.inflate(R.layout.view_layout_station_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutStationBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fl_checkbox;
      FrameLayout flCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      // Last lookup; if only view_divider is absent, id is still view_divider when the block is
      // left, and the message names it.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ViewLayoutStationBottomBinding((ConstraintLayout) rootView, checkbox, flCheckbox,
          llButtons, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
