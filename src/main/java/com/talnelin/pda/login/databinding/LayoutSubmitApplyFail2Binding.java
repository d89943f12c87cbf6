/*
 * Binds layout_submit_apply_fail2, a ConstraintLayout root containing a resubmit Button, an icon
 * ImageView and two TextViews, to final public fields. Either inflate overload builds the tree and
 * calls bind. bind resolves the four children in declared order and returns a holder only when
 * every one is present. The holder only keeps references and attaches no behaviour to the views.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class LayoutSubmitApplyFail2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnReSubmitApply;

  @NonNull
  public final ImageView ivApplyIcon;

  @NonNull
  public final TextView tvApplyFailMsg;

  @NonNull
  public final TextView tvApplyMsgTitle;

  private LayoutSubmitApplyFail2Binding(@NonNull ConstraintLayout root,
      @NonNull Button btnReSubmitApply, @NonNull ImageView ivApplyIcon,
      @NonNull TextView tvApplyFailMsg, @NonNull TextView tvApplyMsgTitle) {
    this.root = root;
    this.btnReSubmitApply = btnReSubmitApply;
    this.ivApplyIcon = ivApplyIcon;
    this.tvApplyFailMsg = tvApplyFailMsg;
    this.tvApplyMsgTitle = tvApplyMsgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSubmitApplyFail2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubmitApplyFail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into parent without attaching makes the returned View the layout root, which bind
    // requires, while the layout params still match parent.
    View root = inflater.inflate(R.layout.layout_submit_apply_fail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubmitApplyFail2Binding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    // Checks run in the order btn_re_submit_apply, iv_apply_icon, tv_apply_fail_msg,
    // tv_apply_msg_title; the first null stops the search, and later ids are never looked up.
    missingId: {
      id = R.id.btn_re_submit_apply;
      Button btnReSubmitApply = ViewBindings.findChildViewById(rootView, id);
      if (btnReSubmitApply == null) {
        break missingId;
      }

      id = R.id.iv_apply_icon;
      ImageView ivApplyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyIcon == null) {
        break missingId;
      }

      id = R.id.tv_apply_fail_msg;
      TextView tvApplyFailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyFailMsg == null) {
        break missingId;
      }

      id = R.id.tv_apply_msg_title;
      TextView tvApplyMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyMsgTitle == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here.
      return new LayoutSubmitApplyFail2Binding((ConstraintLayout) rootView, btnReSubmitApply,
          ivApplyIcon, tvApplyFailMsg, tvApplyMsgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
