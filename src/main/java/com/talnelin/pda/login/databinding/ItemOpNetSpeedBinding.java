/*
 * Binds the item_op_net_speed layout, a RelativeLayout root with an image, a LinearLayout and
 * three text views, to final public fields. inflate creates the tree and defers to bind, which
 * checks the five children in a fixed order. It either returns a holder with all of them or
 * throws, naming the first one that is absent. The holder keeps references only and does not
 * change the views itself.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class ItemOpNetSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imGate;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLinkName;

  @NonNull
  public final TextView tvSpeed;

  private ItemOpNetSpeedBinding(@NonNull RelativeLayout root, @NonNull ImageView imGate,
      @NonNull LinearLayout ll, @NonNull TextView tvError, @NonNull TextView tvLinkName,
      @NonNull TextView tvSpeed) {
    this.root = root;
    this.imGate = imGate;
    this.ll = ll;
    this.tvError = tvError;
    this.tvLinkName = tvLinkName;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOpNetSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpNetSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // type while still returning the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.item_op_net_speed, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so
      // callers that attach must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpNetSpeedBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.im_gate;
      // findChildViewById searches the views beneath rootView and gives null when no view carries
      // the id.
      ImageView imGate = ViewBindings.findChildViewById(rootView, id);
      if (imGate == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLinkName;
      TextView tvLinkName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkName == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemOpNetSpeedBinding((RelativeLayout) rootView, imGate, ll, tvError, tvLinkName,
          tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
