/*
 * Binds layout_item_apply_title1, a ConstraintLayout root holding one title TextView,
 * tvApplyTitle1. inflate produces the tree and bind finds the single child. bind either returns a
 * holder or throws when the child is absent, so any binding it returns has the field set.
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

public final class LayoutItemApplyTitle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvApplyTitle1;

  private LayoutItemApplyTitle1Binding(@NonNull ConstraintLayout root,
      @NonNull TextView tvApplyTitle1) {
    this.root = root;
    this.tvApplyTitle1 = tvApplyTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutItemApplyTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemApplyTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_apply_title1, parent, false);
    // An attachToParent of true with a null parent throws NullPointerException from this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemApplyTitle1Binding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    // With one child there is one exit path: a missing tv_apply_title1 breaks here and the throw
    // below names it.
    missingId: {
      id = R.id.tv_apply_title1;
      TextView tvApplyTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitle1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemApplyTitle1Binding((ConstraintLayout) rootView, tvApplyTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
