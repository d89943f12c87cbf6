/*
 * View binding for activity_guide_setting: its FrameLayout root contains one included layout with
 * id guide_second, exposed as a nested IncludeGuideSecondBinding. inflate builds the tree
 * detached, optionally attaches it to the parent, and calls bind. bind must find the include
 * before the outer binding can be built; otherwise it throws NullPointerException naming the
 * missing id.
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

public final class ActivityGuideSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the include; the layout here is named guide_setting while the include and
   * its binding use "second".
   */
  @NonNull
  public final IncludeGuideSecondBinding guideSecond;

  private ActivityGuideSettingBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeGuideSecondBinding guideSecond) {
    this.rootView = rootView;
    this.guideSecond = guideSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; the optional attach below needs a non-null parent or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_guide_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideSettingBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, so the code after it runs only for a
    // missing view.
    missingId: {
      id = R.id.guide_second;
      View guideSecond = ViewBindings.findChildViewById(rootView, id);
      if (guideSecond == null) {
        break missingId;
      }
      // Binding the include also verifies its own required children, which can throw from inside
      // this call.
      IncludeGuideSecondBinding binding_guideSecond = IncludeGuideSecondBinding.bind(guideSecond);

      return new ActivityGuideSettingBinding((FrameLayout) rootView, binding_guideSecond);
    }
    // Reports the missing id by resource name, such as package:id/guide_second, rather than as a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
