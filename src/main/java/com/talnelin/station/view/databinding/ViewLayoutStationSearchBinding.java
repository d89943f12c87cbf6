/*
 * Binds the view_layout_station_search layout, a ConstraintLayout search bar with a YTOEditText
 * field, a SpeechView, search and scan icons and a background view. inflate builds the tree and
 * passes its root to bind; bind looks up the five children in order and either returns a binding
 * holding them or throws a NullPointerException naming the first id it could not find.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;
import com.talnelin.station.view.widgets.SpeechView;
import com.talnelin.station.view.widgets.YTOEditText;

public final class ViewLayoutStationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final YTOEditText etSearch;

  @NonNull
  public final SpeechView ivPhoneVoice;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivSearchScan;

  @NonNull
  public final View viewBg;

  private ViewLayoutStationSearchBinding(@NonNull ConstraintLayout root,
      @NonNull YTOEditText etSearch, @NonNull SpeechView ivPhoneVoice,
      @NonNull ImageView ivSearchIcon, @NonNull ImageView ivSearchScan, @NonNull View viewBg) {
    this.root = root;
    this.etSearch = etSearch;
    this.ivPhoneVoice = ivPhoneVoice;
    this.ivSearchIcon = ivSearchIcon;
    this.ivSearchScan = ivSearchScan;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewLayoutStationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for the ConstraintLayout cast in bind; the
    // parent only supplies layout params, and addView attaches when asked.
    View root = inflater.inflate(R.layout.view_layout_station_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutStationSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.et_search;
      // A view under et_search of another class fails the assignment's cast with
      // ClassCastException instead of breaking out, so the custom widget classes in the layout
      // must match these field types.
      YTOEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_phone_voice;
      SpeechView ivPhoneVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneVoice == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_scan;
      ImageView ivSearchScan = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchScan == null) {
        break missingId;
      }

      // viewBg is typed as View, so any view class under view_bg is accepted.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ViewLayoutStationSearchBinding((ConstraintLayout) rootView, etSearch, ivPhoneVoice,
          ivSearchIcon, ivSearchScan, viewBg);
    }
    // For instance, if iv_search_icon is absent, id holds iv_search_icon here and the lookups for
    // the scan icon and background were never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
