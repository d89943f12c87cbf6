/*
 * Wraps the fragment_nobody_setting layout in an object whose fields point straight at its
 * required child views, so callers look them up only once. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds each child by id and hands all of them to the
 * private constructor, and it can also be called on a view tree that is already inflated. An
 * instance only holds final references into that one tree and keeps no other state.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;
import com.talnelin.view.widgets.YTOEditText;

/**
 * The constructor is private and only bind calls it, after every lookup has succeeded, so no
 * public field is ever null.
 */
public final class FragmentNobodySettingBinding implements ViewBinding {
  /**
   * The layout's root, reached through getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final YTOEditText etEndTime;

  @NonNull
  public final YTOEditText etStartTime;

  @NonNull
  public final LinearLayout llTestDelayClose;

  @NonNull
  public final ToggleButton tbOpenNobodyFun;

  @NonNull
  public final TextView tvCloseDelayClose;

  @NonNull
  public final TextView tvLedFunTips;

  @NonNull
  public final TextView tvTestDelayClose;

  @NonNull
  public final View vLineOne;

  private FragmentNobodySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSecond, @NonNull YTOEditText etEndTime,
      @NonNull YTOEditText etStartTime, @NonNull LinearLayout llTestDelayClose,
      @NonNull ToggleButton tbOpenNobodyFun, @NonNull TextView tvCloseDelayClose,
      @NonNull TextView tvLedFunTips, @NonNull TextView tvTestDelayClose, @NonNull View vLineOne) {
    this.rootView = rootView;
    this.buttonSecond = buttonSecond;
    this.etEndTime = etEndTime;
    this.etStartTime = etStartTime;
    this.llTestDelayClose = llTestDelayClose;
    this.tbOpenNobodyFun = tbOpenNobodyFun;
    this.tvCloseDelayClose = tvCloseDelayClose;
    this.tvLedFunTips = tvLedFunTips;
    this.tvTestDelayClose = tvTestDelayClose;
    this.vLineOne = vLineOne;
  }

  /**
   * Returns the same root view that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes that need a parent's LayoutParams are not
   * applied, and the view is left unattached.
   */
  @NonNull
  public static FragmentNobodySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNobodySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and the returned
    // view is the layout's own root rather than the parent; addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_nobody_setting, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine required views in a fixed order and stops at the first one that is missing.
   * For example, if button_second is found but etEndTime is not, id still holds R.id.etEndTime
   * when the block is left, so the exception names that id and the later views are never searched.
   */
  @NonNull
  public static FragmentNobodySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.button_second;
      Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.etEndTime;
      YTOEditText etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.etStartTime;
      YTOEditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.llTestDelayClose;
      LinearLayout llTestDelayClose = ViewBindings.findChildViewById(rootView, id);
      if (llTestDelayClose == null) {
        break missingId;
      }

      id = R.id.tbOpenNobodyFun;
      ToggleButton tbOpenNobodyFun = ViewBindings.findChildViewById(rootView, id);
      if (tbOpenNobodyFun == null) {
        break missingId;
      }

      id = R.id.tvCloseDelayClose;
      TextView tvCloseDelayClose = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDelayClose == null) {
        break missingId;
      }

      id = R.id.tvLedFunTips;
      TextView tvLedFunTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLedFunTips == null) {
        break missingId;
      }

      id = R.id.tvTestDelayClose;
      TextView tvTestDelayClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDelayClose == null) {
        break missingId;
      }

      id = R.id.vLineOne;
      View vLineOne = ViewBindings.findChildViewById(rootView, id);
      if (vLineOne == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout, even
      // if every child was found.
      return new FragmentNobodySettingBinding((ConstraintLayout) rootView, buttonSecond, etEndTime,
          etStartTime, llTestDelayClose, tbOpenNobodyFun, tvCloseDelayClose, tvLedFunTips,
          tvTestDelayClose, vLineOne);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
