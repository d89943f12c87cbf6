/*
 * Binds the include_guide_second layout under a ConstraintLayout root to typed fields: one image,
 * one text view and two FrameLayouts. inflate builds the view tree and passes its root to bind.
 * bind resolves each child by id before the private constructor stores them, and the first missing
 * child causes a NullPointerException naming its id.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class IncludeGuideSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCent;

  /**
   * A FrameLayout container rather than an ImageView; bind requires the view with this id to be a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout imgNo;

  @NonNull
  public final FrameLayout imgYes;

  @NonNull
  public final TextView tvTopTips;

  private IncludeGuideSecondBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCent,
      @NonNull FrameLayout imgNo, @NonNull FrameLayout imgYes, @NonNull TextView tvTopTips) {
    this.rootView = rootView;
    this.imgCent = imgCent;
    this.imgNo = imgNo;
    this.imgYes = imgYes;
    this.tvTopTips = tvTopTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGuideSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGuideSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.include_guide_second, parent, false);
    // A null parent with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up imgCent, imgNo, imgYes and tvTopTips in order. If imgNo exists but imgYes does not,
   * id is R.id.imgYes at the break and the message names it.
   */
  @NonNull
  public static IncludeGuideSecondBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.imgCent;
      ImageView imgCent = ViewBindings.findChildViewById(rootView, id);
      if (imgCent == null) {
        break missingId;
      }

      id = R.id.imgNo;
      FrameLayout imgNo = ViewBindings.findChildViewById(rootView, id);
      if (imgNo == null) {
        break missingId;
      }

      id = R.id.imgYes;
      FrameLayout imgYes = ViewBindings.findChildViewById(rootView, id);
      if (imgYes == null) {
        break missingId;
      }

      id = R.id.tvTopTips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new IncludeGuideSecondBinding((ConstraintLayout) rootView, imgCent, imgNo, imgYes,
          tvTopTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
