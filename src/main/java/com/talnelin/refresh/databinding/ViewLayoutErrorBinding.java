/*
 * Holds direct references to the views of the error-state layout view_layout_error: its
 * LinearLayout root, an icon and a message text. The object comes either from inflate, which
 * creates the layout and passes it to bind, or from bind on an existing root. bind checks that
 * both children exist before building the object, so every field is non-null afterwards.
 */
package com.talnelin.refresh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talnelin.refresh.R;

public final class ViewLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView commonIcon;

  @NonNull
  public final AppCompatTextView commonMsg;

  /**
   * Not a separate child: bind sets it to the root LinearLayout itself, so it and getRoot return
   * the same view.
   */
  @NonNull
  public final LinearLayout commonRetry;

  private ViewLayoutErrorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView commonIcon, @NonNull AppCompatTextView commonMsg,
      @NonNull LinearLayout commonRetry) {
    this.rootView = rootView;
    this.commonIcon = commonIcon;
    this.commonMsg = commonMsg;
    this.commonRetry = commonRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The view is added by
    // hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, so the exception
    // names it, for example a name ending in id/common_icon. The root must be a LinearLayout, or
    // the cast throws.
    missingId: {
      id = R.id.common_icon;
      AppCompatImageView commonIcon = rootView.findViewById(id);
      if (commonIcon == null) {
        break missingId;
      }

      id = R.id.common_msg;
      AppCompatTextView commonMsg = rootView.findViewById(id);
      if (commonMsg == null) {
        break missingId;
      }

      LinearLayout commonRetry = (LinearLayout) rootView;

      return new ViewLayoutErrorBinding((LinearLayout) rootView, commonIcon, commonMsg,
          commonRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
