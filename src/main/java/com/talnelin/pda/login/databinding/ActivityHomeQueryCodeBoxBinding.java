/*
 * View binding for activity_home_query_code_box: it finds fifteen child views by id and keeps them
 * in final public fields, together with the root layout. inflate builds the tree detached,
 * optionally adds it to the parent, then calls bind. bind fetches every child in a fixed order
 * inside one labeled block; the first lookup that returns null breaks out, and the id left in id
 * is reported in the exception. The binding is constructed only when every lookup succeeds.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class ActivityHomeQueryCodeBoxBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same ConstraintLayout object as the public rootView field,
   * because bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from id common_recycler; listView below is a second, separate RecyclerView.
   */
  @NonNull
  public final RecyclerView commonRecycler;

  @NonNull
  public final EditText evNumberShow;

  @NonNull
  public final Button evTest;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout rlEditGroup;

  /**
   * Public alias of the root layout, set from the same object as root rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeviceStateValue;

  @NonNull
  public final TextView tvDoorStateValue;

  @NonNull
  public final TextView tvDoorStatus;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSignalStatus;

  @NonNull
  public final TextView tvSmokeStateValue;

  @NonNull
  public final TextView tvSmokeStatus;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvUrgentStateValue;

  @NonNull
  public final TextView tvUrgentStatus;

  /**
   * Parameters follow the field order, and bind passes them positionally, so reordering either
   * side would silently swap views of the same type, such as two TextViews.
   */
  private ActivityHomeQueryCodeBoxBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView commonRecycler, @NonNull EditText evNumberShow, @NonNull Button evTest,
      @NonNull RecyclerView listView, @NonNull RelativeLayout rlEditGroup,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvDeviceStateValue,
      @NonNull TextView tvDoorStateValue, @NonNull TextView tvDoorStatus,
      @NonNull TextView tvSetting, @NonNull TextView tvSignalStatus,
      @NonNull TextView tvSmokeStateValue, @NonNull TextView tvSmokeStatus,
      @NonNull TextView tvStationName, @NonNull TextView tvUrgentStateValue,
      @NonNull TextView tvUrgentStatus) {
    this.root = root;
    this.commonRecycler = commonRecycler;
    this.evNumberShow = evNumberShow;
    this.evTest = evTest;
    this.listView = listView;
    this.rlEditGroup = rlEditGroup;
    this.rootView = rootView;
    this.tvDeviceStateValue = tvDeviceStateValue;
    this.tvDoorStateValue = tvDoorStateValue;
    this.tvDoorStatus = tvDoorStatus;
    this.tvSetting = tvSetting;
    this.tvSignalStatus = tvSignalStatus;
    this.tvSmokeStateValue = tvSmokeStateValue;
    this.tvSmokeStatus = tvSmokeStatus;
    this.tvStationName = tvStationName;
    this.tvUrgentStateValue = tvUrgentStateValue;
    this.tvUrgentStatus = tvUrgentStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHomeQueryCodeBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeQueryCodeBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root; attaching with a
    // null parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.activity_home_query_code_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeQueryCodeBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_recycler;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // type with this id throws ClassCastException instead of reaching the missing-id path.
      RecyclerView commonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commonRecycler == null) {
        break missingId;
      }

      // Each lookup sets id before it searches, so after a break id names the view that was not
      // found. For example, if common_recycler exists but evNumberShow does not, the message names
      // evNumberShow and no later ids are checked.
      id = R.id.evNumberShow;
      EditText evNumberShow = ViewBindings.findChildViewById(rootView, id);
      if (evNumberShow == null) {
        break missingId;
      }

      id = R.id.evTest;
      Button evTest = ViewBindings.findChildViewById(rootView, id);
      if (evTest == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rlEditGroup;
      RelativeLayout rlEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlEditGroup == null) {
        break missingId;
      }

      // Casts the root once for the rootView field; this fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvDeviceStateValue;
      TextView tvDeviceStateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStateValue == null) {
        break missingId;
      }

      id = R.id.tvDoorStateValue;
      TextView tvDoorStateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorStateValue == null) {
        break missingId;
      }

      id = R.id.tvDoorStatus;
      TextView tvDoorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorStatus == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvSignalStatus;
      TextView tvSignalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalStatus == null) {
        break missingId;
      }

      id = R.id.tvSmokeStateValue;
      TextView tvSmokeStateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSmokeStateValue == null) {
        break missingId;
      }

      id = R.id.tvSmokeStatus;
      TextView tvSmokeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSmokeStatus == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tvUrgentStateValue;
      TextView tvUrgentStateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgentStateValue == null) {
        break missingId;
      }

      // Last required lookup; passing it means all fifteen children were found.
      id = R.id.tvUrgentStatus;
      TextView tvUrgentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgentStatus == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; root and rootView both receive the same
      // root object.
      return new ActivityHomeQueryCodeBoxBinding((ConstraintLayout) rootView, commonRecycler,
          evNumberShow, evTest, listView, rlEditGroup, rootLayout, tvDeviceStateValue,
          tvDoorStateValue, tvDoorStatus, tvSetting, tvSignalStatus, tvSmokeStateValue,
          tvSmokeStatus, tvStationName, tvUrgentStateValue, tvUrgentStatus);
    }
    // Converts the failed id to its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
