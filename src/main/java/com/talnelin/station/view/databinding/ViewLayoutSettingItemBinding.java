/*
 * Binds the view_layout_setting_item layout, a ConstraintLayout row with icons, title texts, two
 * frames, a title container and an underline, to typed fields. inflate builds the tree and hands
 * its root to bind, which resolves eleven child views in a fixed order and builds the binding only
 * if every one is found. Any missing child ends the lookups and raises a NullPointerException
 * naming its id, so any layout used with this binding must keep all eleven ids, each on a view of
 * the field's type.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;

public final class ViewLayoutSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView ivIconDot;

  @NonNull
  public final ImageView ivIconNew;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final FrameLayout llItemRight;

  @NonNull
  public final LinearLayout llItemTitle;

  @NonNull
  public final TextView tvSettingSubTitle;

  @NonNull
  public final TextView tvSettingSummary;

  @NonNull
  public final TextView tvSettingTitle;

  /**
   * Typed as plain View, so any view class under underLineView's id satisfies it.
   */
  @NonNull
  public final View underLineView;

  private ViewLayoutSettingItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView indicator, @NonNull ImageView ivIconDot, @NonNull ImageView ivIconNew,
      @NonNull ImageView ivSettingIcon, @NonNull FrameLayout layoutFrame,
      @NonNull FrameLayout llItemRight, @NonNull LinearLayout llItemTitle,
      @NonNull TextView tvSettingSubTitle, @NonNull TextView tvSettingSummary,
      @NonNull TextView tvSettingTitle, @NonNull View underLineView) {
    this.root = root;
    this.indicator = indicator;
    this.ivIconDot = ivIconDot;
    this.ivIconNew = ivIconNew;
    this.ivSettingIcon = ivSettingIcon;
    this.layoutFrame = layoutFrame;
    this.llItemRight = llItemRight;
    this.llItemTitle = llItemTitle;
    this.tvSettingSubTitle = tvSettingSubTitle;
    this.tvSettingSummary = tvSettingSummary;
    this.tvSettingTitle = tvSettingTitle;
    this.underLineView = underLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the ConstraintLayout root that bind casts; the parent only
    // lends layout params, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.view_layout_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutSettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing id is ever
      // reported.
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_icon_dot;
      ImageView ivIconDot = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDot == null) {
        break missingId;
      }

      id = R.id.iv_icon_new;
      ImageView ivIconNew = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNew == null) {
        break missingId;
      }

      id = R.id.iv_setting_icon;
      ImageView ivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      // The declared type is enforced by the assignment's implicit cast: a view of another class
      // under this id throws ClassCastException rather than breaking out.
      FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.ll_item_right;
      FrameLayout llItemRight = ViewBindings.findChildViewById(rootView, id);
      if (llItemRight == null) {
        break missingId;
      }

      id = R.id.ll_item_title;
      LinearLayout llItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (llItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_subTitle;
      TextView tvSettingSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_summary;
      TextView tvSettingSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingSummary == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.underLineView;
      View underLineView = ViewBindings.findChildViewById(rootView, id);
      if (underLineView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws if the layout's top
      // view is not a ConstraintLayout.
      return new ViewLayoutSettingItemBinding((ConstraintLayout) rootView, indicator, ivIconDot,
          ivIconNew, ivSettingIcon, layoutFrame, llItemRight, llItemTitle, tvSettingSubTitle,
          tvSettingSummary, tvSettingTitle, underLineView);
    }
    // id holds whichever lookup failed; for example, with both iv_icon_new and tv_setting_title
    // absent, the block is left at iv_icon_new, so the message names that one and says nothing of
    // the other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
