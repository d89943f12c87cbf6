/*
 * Binds the include_connect_complete layout, an image and three text views under a
 * ConstraintLayout root, to typed fields. inflate creates the view tree and bind resolves the
 * children before the private constructor stores them. The first missing child aborts with a
 * NullPointerException that names its id.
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

public final class IncludeConnectCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCent;

  /**
   * The same object as the root view and not a separate child; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvTopTips;

  private IncludeConnectCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCent, @NonNull ConstraintLayout llRoot, @NonNull TextView tvComplete,
      @NonNull TextView tvJump, @NonNull TextView tvTopTips) {
    this.rootView = rootView;
    this.imgCent = imgCent;
    this.llRoot = llRoot;
    this.tvComplete = tvComplete;
    this.tvJump = tvJump;
    this.tvTopTips = tvTopTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeConnectCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeConnectCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view, and addView
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.include_connect_complete, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeConnectCompleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.imgCent;
      ImageView imgCent = ViewBindings.findChildViewById(rootView, id);
      if (imgCent == null) {
        break missingId;
      }

      // No lookup is done here because the root itself carries this id. The cast runs after
      // imgCent is found, so a root of the wrong type fails with ClassCastException only when
      // imgCent exists.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      // If imgCent was found but tvComplete is not, id becomes R.id.tvComplete and the thrown
      // message names that id.
      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tvTopTips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      return new IncludeConnectCompleteBinding((ConstraintLayout) rootView, imgCent, llRoot,
          tvComplete, tvJump, tvTopTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
