/*
 * Gives typed access to the item_fetch_code_card_title_time_pad layout: a ConstraintLayout root
 * holding the tvAllCount and tvQueryTime text views. Both inflate overloads build the view tree
 * and pass it to bind, which finds each child once and stores it in a final field, so later code
 * reads fields instead of searching by id. bind also works on a tree inflated elsewhere, as long
 * as its root is a ConstraintLayout and both ids are present.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class ItemFetchCodeCardTitleTimePadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvQueryTime;

  private ItemFetchCodeCardTitleTimePadBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvAllCount, @NonNull TextView tvQueryTime) {
    this.root = root;
    this.tvAllCount = tvAllCount;
    this.tvQueryTime = tvQueryTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFetchCodeCardTitleTimePadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFetchCodeCardTitleTimePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fetch_code_card_title_time_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFetchCodeCardTitleTimePadBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    // Each lookup sets id before it searches, and a null result breaks out of this block to the
    // throw below; for example, if tvAllCount is found but tvQueryTime is not, id ends as
    // R.id.tvQueryTime.
    missingId: {
      id = R.id.tvAllCount;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tvQueryTime;
      TextView tvQueryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryTime == null) {
        break missingId;
      }

      return new ItemFetchCodeCardTitleTimePadBinding((ConstraintLayout) rootView, tvAllCount,
          tvQueryTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
