/*
 * View binding for activity_guide_first: a FrameLayout root holding one included layout, exposed
 * as a nested IncludeGuideFirstBinding. inflate creates the tree detached, optionally attaches it,
 * and calls bind, which finds the include by id and binds it in turn. If the include is absent,
 * bind throws with the resource name instead of returning a partial binding.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class ActivityGuideFirstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of the included child layout, so its views are reached as guideFirst.<field>.
   */
  @NonNull
  public final IncludeGuideFirstBinding guideFirst;

  private ActivityGuideFirstBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeGuideFirstBinding guideFirst) {
    this.rootView = rootView;
    this.guideFirst = guideFirst;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideFirstBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break to the shared error path while id still holds
    // the id that was not found.
    missingId: {
      id = R.id.guide_first;
      View guideFirst = ViewBindings.findChildViewById(rootView, id);
      if (guideFirst == null) {
        break missingId;
      }
      // Delegates to the nested binding, which checks the included layout's own children and can
      // throw for them too.
      IncludeGuideFirstBinding binding_guideFirst = IncludeGuideFirstBinding.bind(guideFirst);

      return new ActivityGuideFirstBinding((FrameLayout) rootView, binding_guideFirst);
    }
    // Turns the numeric id into its resource name, in the package:id/guide_first form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
