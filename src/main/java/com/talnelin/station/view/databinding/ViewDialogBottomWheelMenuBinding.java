/*
 * Binds view_dialog_bottom_wheel_menu: a RelativeLayout root holding cancel and confirm text
 * views, a divider and a WheelView. The inflate overloads build the tree and call bind. bind finds
 * the four children by id, stopping at the first one missing and throwing a NullPointerException
 * that names it.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.talnelin.station.view.R;

public final class ViewDialogBottomWheelMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Plain View type, so any widget with the view_divider id matches.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The view found under the wheelView id must be this WheelView class; a view of any other class
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final WheelView wheelView;

  private ViewDialogBottomWheelMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull View viewDivider,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewDivider = viewDivider;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogBottomWheelMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogBottomWheelMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_dialog_bottom_wheel_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogBottomWheelMenuBinding bind(@NonNull View rootView) {
    int id;
    // Example: with tv_confirm absent, tv_cancel is found, id becomes R.id.tv_confirm and the null
    // check breaks out. The message then ends with that name, and view_divider and wheelView are
    // never looked up.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewDialogBottomWheelMenuBinding((RelativeLayout) rootView, tvCancel, tvConfirm,
          viewDivider, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
