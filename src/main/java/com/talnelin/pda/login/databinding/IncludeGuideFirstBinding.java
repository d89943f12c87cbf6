/*
 * Binds the include_guide_first layout, an image and three text views under a ConstraintLayout
 * root, to typed fields. inflate builds the view tree and passes its root to bind. bind resolves
 * every child by id before the private constructor stores them. A missing child stops construction
 * with a NullPointerException naming its id.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

/**
 * Only bind can construct an instance, and only after all four children are found, so no field is
 * null.
 */
public final class IncludeGuideFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCent;

  @NonNull
  public final TextView tvStartUse;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTopTips;

  private IncludeGuideFirstBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCent,
      @NonNull TextView tvStartUse, @NonNull TextView tvTop, @NonNull TextView tvTopTips) {
    this.rootView = rootView;
    this.imgCent = imgCent;
    this.tvStartUse = tvStartUse;
    this.tvTop = tvTop;
    this.tvTopTips = tvTopTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; attaching happens only
    // through addView below.
    View root = inflater.inflate(R.layout.include_guide_first, parent, false);
    // A null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches imgCent, tvStartUse, tvTop and tvTopTips in that order. If the first two are found
   * and tvTop is not, id is R.id.tvTop at the break and the error names it.
   */
  @NonNull
  public static IncludeGuideFirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.imgCent;
      ImageView imgCent = ViewBindings.findChildViewById(rootView, id);
      if (imgCent == null) {
        break missingId;
      }

      id = R.id.tvStartUse;
      TextView tvStartUse = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUse == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvTopTips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // has passed.
      return new IncludeGuideFirstBinding((ConstraintLayout) rootView, imgCent, tvStartUse, tvTop,
          tvTopTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
