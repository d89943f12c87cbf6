/*
 * Gives typed access to five child views of one LinearLayout-rooted layout: three ImageViews and
 * two plain Views, plus the root itself. The inflate overloads build the view tree from the layout
 * resource, optionally add it to a parent, and pass the tree to bind. bind resolves each child by
 * id in a fixed order and either returns a fully populated holder or throws naming the first id it
 * could not find. All fields are final and set once, so a holder never changes which views it
 * points to.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ViewPackIconShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoneCall;

  @NonNull
  public final ImageView ivPhoneChange;

  @NonNull
  public final ImageView ivPhoneShow;

  /**
   * Not a separate child: bind assigns the root LinearLayout itself here, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout llTypeSelect;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private ViewPackIconShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoneCall,
      @NonNull ImageView ivPhoneChange, @NonNull ImageView ivPhoneShow,
      @NonNull LinearLayout llTypeSelect, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.ivPhoneCall = ivPhoneCall;
    this.ivPhoneChange = ivPhoneChange;
    this.ivPhoneShow = ivPhoneShow;
    this.llTypeSelect = llTypeSelect;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPackIconShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is built detached, and its root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackIconShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root's layout params for that
    // parent while leaving attachment to the addView below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_pack_icon_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPackIconShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block, so only a complete set of views reaches the
    // return and id still holds the lookup that failed.
    missingId: {
      id = R.id.iv_phone_call;
      ImageView ivPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCall == null) {
        break missingId;
      }

      id = R.id.iv_phone_change;
      ImageView ivPhoneChange = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneChange == null) {
        break missingId;
      }

      id = R.id.iv_phone_show;
      ImageView ivPhoneShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneShow == null) {
        break missingId;
      }

      // The root fills llTypeSelect with no lookup and no id update, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      LinearLayout llTypeSelect = (LinearLayout) rootView;

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new ViewPackIconShowBinding((LinearLayout) rootView, ivPhoneCall, ivPhoneChange,
          ivPhoneShow, llTypeSelect, viewLine1, viewLine2);
    }
    // getResourceName turns the numeric id into its resource name, so a missing view_line2 is
    // reported by that entry name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
