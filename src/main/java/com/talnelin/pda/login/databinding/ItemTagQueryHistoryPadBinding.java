/*
 * Binds item_tag_query_history_pad, whose whole layout is one TextView, so the same view serves as
 * both the root and tvTag.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.login.R;

public final class ItemTagQueryHistoryPadBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvTag;

  private ItemTagQueryHistoryPadBinding(@NonNull TextView root, @NonNull TextView tvTag) {
    this.root = root;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTagQueryHistoryPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagQueryHistoryPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_query_history_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagQueryHistoryPadBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding whose non-null fields are null, so a null
    // rootView is rejected up front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; tvTag is rootView itself, so text set through tvTag shows on
    // getRoot() too.
    TextView tvTag = (TextView) rootView;

    return new ItemTagQueryHistoryPadBinding((TextView) rootView, tvTag);
  }
}
