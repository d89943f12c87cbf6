/*
 * Binds the module_common_progress_dialog tree: a root LinearLayout with a loading ImageView and a
 * loading TextView. Views come from the inflate overloads or from a tree passed straight to bind.
 * bind looks up the image first, then the text, and throws at the first ID it cannot find, so both
 * fields of a returned binding are set.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;

public final class ModuleCommonProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moduleCommonLoadingIv;

  @NonNull
  public final TextView moduleCommonLoadingTv;

  private ModuleCommonProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moduleCommonLoadingIv, @NonNull TextView moduleCommonLoadingTv) {
    this.rootView = rootView;
    this.moduleCommonLoadingIv = moduleCommonLoadingIv;
    this.moduleCommonLoadingTv = moduleCommonLoadingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommonProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommonProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters without adding the view; the manual
    // addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_common_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommonProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup, so the shared error path after the block can
    // name whichever view was missing.
    missingId: {
      id = R.id.module_common_loadingIv;
      ImageView moduleCommonLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (moduleCommonLoadingIv == null) {
        break missingId;
      }

      id = R.id.module_common_loadingTv;
      TextView moduleCommonLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (moduleCommonLoadingTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails if the root is not a LinearLayout.
      return new ModuleCommonProgressDialogBinding((LinearLayout) rootView, moduleCommonLoadingIv,
          moduleCommonLoadingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
