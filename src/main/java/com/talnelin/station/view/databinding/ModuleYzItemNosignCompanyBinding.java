/*
 * Binds the module_yz_item_nosign_company tree: a root LinearLayout holding one RecyclerView. The
 * inflate overloads inflate the layout and pass the result to bind. bind finds the RecyclerView by
 * ID, or throws an exception naming that ID.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;

public final class ModuleYzItemNosignCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchCompanyView;

  private ModuleYzItemNosignCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchCompanyView) {
    this.rootView = rootView;
    this.searchCompanyView = searchCompanyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleYzItemNosignCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleYzItemNosignCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; if attachToParent is true the parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.module_yz_item_nosign_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleYzItemNosignCompanyBinding bind(@NonNull View rootView) {
    int id;
    // searchCompanyView is the only required child, so it is the only ID the error path below can
    // report.
    missingId: {
      id = R.id.searchCompanyView;
      RecyclerView searchCompanyView = ViewBindings.findChildViewById(rootView, id);
      if (searchCompanyView == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new ModuleYzItemNosignCompanyBinding((LinearLayout) rootView, searchCompanyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
