/*
 * Gives typed access to the views of the activity_home_query_code_pad layout, whose root must be a
 * LinearLayout. Each inflate method creates the view tree and hands its root to bind. bind finds
 * 22 required children by id, one after another, and throws naming the first id it cannot find. If
 * every lookup succeeds, it passes them all to the private constructor, so no public field of a
 * returned instance is null.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talnelin.pda.login.R;
import com.talnelin.station.view.widgets.HomeStatusView;
import com.talnelin.station.view.widgets.keyboard.RSKeyboardView;
import com.talnelin.view.widgets.YTOEditText;

public final class ActivityHomeQueryCodePadBinding implements ViewBinding {
  /**
   * Holds rootView from bind after the cast; getRoot returns it, and unlike the fields below it is
   * never looked up by id.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  @NonNull
  public final YTOEditText evNumberShow;

  @NonNull
  public final LinearLayout flHelpTips;

  @NonNull
  public final RSKeyboardView keyboardView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NestedScrollView llKeyBoard;

  @NonNull
  public final RecyclerView ryTag;

  @NonNull
  public final HomeStatusView statusView;

  @NonNull
  public final TextView tvCimStatus;

  @NonNull
  public final TextView tvDeviceStateValue;

  @NonNull
  public final TextView tvDoorStateValue;

  @NonNull
  public final TextView tvDoorStatus;

  @NonNull
  public final TextView tvDoorVersion;

  @NonNull
  public final TextView tvLatestNo;

  @NonNull
  public final TextView tvQueryWaybillNum;

  @NonNull
  public final TextView tvResetSearch;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipRight;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Only bind calls this. Parameters are matched by position, and 13 of them are TextView, so
   * reordering two of those in the call compiles but leaves fields pointing at the wrong views.
   */
  private ActivityHomeQueryCodePadBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView btnSetting, @NonNull SmartRefreshLayout commonRefreshLayout,
      @NonNull YTOEditText evNumberShow, @NonNull LinearLayout flHelpTips,
      @NonNull RSKeyboardView keyboardView, @NonNull RecyclerView listView,
      @NonNull NestedScrollView llKeyBoard, @NonNull RecyclerView ryTag,
      @NonNull HomeStatusView statusView, @NonNull TextView tvCimStatus,
      @NonNull TextView tvDeviceStateValue, @NonNull TextView tvDoorStateValue,
      @NonNull TextView tvDoorStatus, @NonNull TextView tvDoorVersion, @NonNull TextView tvLatestNo,
      @NonNull TextView tvQueryWaybillNum, @NonNull TextView tvResetSearch,
      @NonNull TextView tvSetting, @NonNull TextView tvStationName, @NonNull TextView tvTip,
      @NonNull TextView tvTipRight, @NonNull TextView tvVersionName) {
    this.rootLayout = rootLayout;
    this.btnSetting = btnSetting;
    this.commonRefreshLayout = commonRefreshLayout;
    this.evNumberShow = evNumberShow;
    this.flHelpTips = flHelpTips;
    this.keyboardView = keyboardView;
    this.listView = listView;
    this.llKeyBoard = llKeyBoard;
    this.ryTag = ryTag;
    this.statusView = statusView;
    this.tvCimStatus = tvCimStatus;
    this.tvDeviceStateValue = tvDeviceStateValue;
    this.tvDoorStateValue = tvDoorStateValue;
    this.tvDoorStatus = tvDoorStatus;
    this.tvDoorVersion = tvDoorVersion;
    this.tvLatestNo = tvLatestNo;
    this.tvQueryWaybillNum = tvQueryWaybillNum;
    this.tvResetSearch = tvResetSearch;
    this.tvSetting = tvSetting;
    this.tvStationName = tvStationName;
    this.tvTip = tvTip;
    this.tvTipRight = tvTipRight;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the layout_ attributes of the layout's root element cannot
   * produce LayoutParams and are dropped.
   */
  @NonNull
  public static ActivityHomeQueryCodePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it; with false,
   * a null parent is accepted.
   */
  @NonNull
  public static ActivityHomeQueryCodePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only lets it build LayoutParams for the
    // root, and the attach, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_home_query_code_pad, parent, false);
    if (attachToParent) {
      // Done before bind, so a missing required view throws only after the root has already joined
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose root is a LinearLayout and which holds every required id. A missing id
   * gives NullPointerException, and a non-LinearLayout root that has all the ids gives
   * ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityHomeQueryCodePadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the first one that is missing.
    int id;
    // Each break leaves this labelled block, skipping the return, and falls through to the throw
    // below with id naming the view that was not found.
    missingId: {
      id = R.id.btn_setting;
      // A null result means no view under rootView has this id. Assigning the generic result to
      // ImageView throws ClassCastException here if the id is on a view of another class.
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      // This id belongs to the com.talnelin.refresh module's resources, not this module's R.
      id = com.talnelin.refresh.R.id.common_refresh_layout;
      SmartRefreshLayout commonRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshLayout == null) {
        break missingId;
      }

      // Worked case: if btn_setting and common_refresh_layout are found but evNumberShow is not,
      // id is R.id.evNumberShow at the break, so the message names evNumberShow and the remaining
      // lookups are skipped.
      id = R.id.evNumberShow;
      YTOEditText evNumberShow = ViewBindings.findChildViewById(rootView, id);
      if (evNumberShow == null) {
        break missingId;
      }

      id = R.id.flHelpTips;
      LinearLayout flHelpTips = ViewBindings.findChildViewById(rootView, id);
      if (flHelpTips == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      RSKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_key_board;
      NestedScrollView llKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyBoard == null) {
        break missingId;
      }

      id = R.id.ryTag;
      RecyclerView ryTag = ViewBindings.findChildViewById(rootView, id);
      if (ryTag == null) {
        break missingId;
      }

      id = R.id.status_view;
      HomeStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvCimStatus;
      TextView tvCimStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCimStatus == null) {
        break missingId;
      }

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

      id = R.id.tvDoorVersion;
      TextView tvDoorVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorVersion == null) {
        break missingId;
      }

      id = R.id.tv_latest_no;
      TextView tvLatestNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestNo == null) {
        break missingId;
      }

      id = R.id.tvQueryWaybillNum;
      TextView tvQueryWaybillNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryWaybillNum == null) {
        break missingId;
      }

      id = R.id.tvResetSearch;
      TextView tvResetSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvResetSearch == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_right;
      TextView tvTipRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTipRight == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; keep the arguments in the constructor's order,
      // since most share the type TextView.
      return new ActivityHomeQueryCodePadBinding((LinearLayout) rootView, btnSetting,
          commonRefreshLayout, evNumberShow, flHelpTips, keyboardView, listView, llKeyBoard, ryTag,
          statusView, tvCimStatus, tvDeviceStateValue, tvDoorStateValue, tvDoorStatus,
          tvDoorVersion, tvLatestNo, tvQueryWaybillNum, tvResetSearch, tvSetting, tvStationName,
          tvTip, tvTipRight, tvVersionName);
    }
    // getResourceName gives the package:type/entry name for the id left by the last assignment
    // before the break, so the exception identifies the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
