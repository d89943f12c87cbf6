/*
 * Wraps the activity_query_waybill_number layout and exposes its EditText, its ImageView and its
 * nine TextViews as typed, non-null fields. Callers either inflate through one of the two inflate
 * overloads, which both end in bind, or pass an existing root to bind. bind resolves the eleven
 * ids in a fixed order and constructs the binding only when all of them are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first id it could not find.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class ActivityQueryWaybillNumberBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout so getRoot can return the concrete type; bind's cast
   * fails with a ClassCastException if the layout root is another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText evContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvDPK;

  @NonNull
  public final TextView tvJD;

  @NonNull
  public final TextView tvJDV;

  @NonNull
  public final TextView tvJT;

  @NonNull
  public final TextView tvSF;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartTips;

  @NonNull
  public final TextView tvYT;

  @NonNull
  public final TextView tvYTG;

  private ActivityQueryWaybillNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText evContent, @NonNull ImageView imgBack, @NonNull TextView tvDPK,
      @NonNull TextView tvJD, @NonNull TextView tvJDV, @NonNull TextView tvJT,
      @NonNull TextView tvSF, @NonNull TextView tvSearch, @NonNull TextView tvStartTips,
      @NonNull TextView tvYT, @NonNull TextView tvYTG) {
    this.rootView = rootView;
    this.evContent = evContent;
    this.imgBack = imgBack;
    this.tvDPK = tvDPK;
    this.tvJD = tvJD;
    this.tvJDV = tvJDV;
    this.tvJT = tvJT;
    this.tvSF = tvSF;
    this.tvSearch = tvSearch;
    this.tvStartTips = tvStartTips;
    this.tvYT = tvYT;
    this.tvYTG = tvYTG;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryWaybillNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryWaybillNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added manually below, while the parent is still
    // used for layout params. attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_query_waybill_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryWaybillNumberBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.evContent;
      // The generic result is cast to EditText at this assignment, so a view of another class
      // under evContent throws ClassCastException here, before the null check.
      EditText evContent = ViewBindings.findChildViewById(rootView, id);
      if (evContent == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvDPK;
      TextView tvDPK = ViewBindings.findChildViewById(rootView, id);
      if (tvDPK == null) {
        break missingId;
      }

      id = R.id.tvJD;
      TextView tvJD = ViewBindings.findChildViewById(rootView, id);
      if (tvJD == null) {
        break missingId;
      }

      id = R.id.tvJDV;
      TextView tvJDV = ViewBindings.findChildViewById(rootView, id);
      if (tvJDV == null) {
        break missingId;
      }

      id = R.id.tvJT;
      TextView tvJT = ViewBindings.findChildViewById(rootView, id);
      if (tvJT == null) {
        break missingId;
      }

      id = R.id.tvSF;
      TextView tvSF = ViewBindings.findChildViewById(rootView, id);
      if (tvSF == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvStartTips;
      TextView tvStartTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTips == null) {
        break missingId;
      }

      id = R.id.tvYT;
      TextView tvYT = ViewBindings.findChildViewById(rootView, id);
      if (tvYT == null) {
        break missingId;
      }

      id = R.id.tvYTG;
      TextView tvYTG = ViewBindings.findChildViewById(rootView, id);
      if (tvYTG == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. Reordering the checks above changes
      // only which id is named when more than one is missing.
      return new ActivityQueryWaybillNumberBinding((ConstraintLayout) rootView, evContent, imgBack,
          tvDPK, tvJD, tvJDV, tvJT, tvSF, tvSearch, tvStartTips, tvYT, tvYTG);
    }
    // Reports the id by resource name; for example, a missing evContent yields a message ending in
    // id/evContent rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
