/*
 * Binds the view_list_item_pop_menu layout, a LinearLayout row with an icon and a label. inflate
 * builds the tree and passes its root to bind, which looks up iv_pop_menu, then tv_pop_menu, and
 * stores them with the root. The root appears twice, as rootView and as llPopMenu, both fields
 * referring to the same LinearLayout.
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

public final class ViewListItemPopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopMenu;

  @NonNull
  public final LinearLayout llPopMenu;

  @NonNull
  public final TextView tvPopMenu;

  private ViewListItemPopMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPopMenu, @NonNull LinearLayout llPopMenu, @NonNull TextView tvPopMenu) {
    this.rootView = rootView;
    this.ivPopMenu = ivPopMenu;
    this.llPopMenu = llPopMenu;
    this.tvPopMenu = tvPopMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attaching is left to addView.
    View root = inflater.inflate(R.layout.view_list_item_pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemPopMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pop_menu;
      ImageView ivPopMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivPopMenu == null) {
        break missingId;
      }

      // llPopMenu is the root itself, taken by cast with no lookup, so it can never be the missing
      // id; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llPopMenu = (LinearLayout) rootView;

      id = R.id.tv_pop_menu;
      TextView tvPopMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvPopMenu == null) {
        break missingId;
      }

      return new ViewListItemPopMenuBinding((LinearLayout) rootView, ivPopMenu, llPopMenu,
          tvPopMenu);
    }
    // id names iv_pop_menu or tv_pop_menu, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
