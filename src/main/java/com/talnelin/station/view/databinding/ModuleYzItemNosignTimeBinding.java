/*
 * Binds the module_yz_item_nosign_time tree: a root LinearLayout with start and end TextViews,
 * each paired with a container typed only as View. The inflate overloads build the tree and hand
 * it to bind. bind resolves the four children by ID in a fixed order and throws at the first
 * missing one, so any binding it returns has all four set.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;

public final class ModuleYzItemNosignTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so reaching anything specific to its real class needs a cast by the
   * caller.
   */
  @NonNull
  public final View endTimeView;

  @NonNull
  public final TextView endtime;

  @NonNull
  public final View startTimeView;

  @NonNull
  public final TextView starttime;

  private ModuleYzItemNosignTimeBinding(@NonNull LinearLayout rootView, @NonNull View endTimeView,
      @NonNull TextView endtime, @NonNull View startTimeView, @NonNull TextView starttime) {
    this.rootView = rootView;
    this.endTimeView = endTimeView;
    this.endtime = endtime;
    this.startTimeView = startTimeView;
    this.starttime = starttime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleYzItemNosignTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleYzItemNosignTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout parameters still apply; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_yz_item_nosign_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleYzItemNosignTimeBinding bind(@NonNull View rootView) {
    int id;
    // Order is end_time_view, endtime, start_time_view, starttime: if only the two start views are
    // missing, start_time_view is reported because it is looked up first.
    missingId: {
      id = R.id.end_time_view;
      View endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.endtime;
      TextView endtime = ViewBindings.findChildViewById(rootView, id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.start_time_view;
      View startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.starttime;
      TextView starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all four
      // lookups succeed.
      return new ModuleYzItemNosignTimeBinding((LinearLayout) rootView, endTimeView, endtime,
          startTimeView, starttime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
