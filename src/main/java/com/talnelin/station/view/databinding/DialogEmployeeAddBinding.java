/*
 * Binds the dialog_employee_add layout: a LinearLayout root holding YTOEditText fields, TextViews,
 * a RadioGroup with two RadioButtons, an ImageView, a RelativeLayout, several LinearLayout rows
 * and plain View elements. inflate builds the layout and passes its root to bind; bind looks up
 * all 26 child views by id in alphabetical order of their ids and calls the constructor only after
 * every one is found, so an instance never holds a null reference. A single missing id aborts the
 * whole binding with an exception that names it.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;
import com.talnelin.station.view.widgets.YTOEditText;

public final class DialogEmployeeAddBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayout, so another root type fails
   * with ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bzTitle;

  @NonNull
  public final TextView dialogCacel;

  /**
   * One of six YTOEditText fields; findChildViewById returns whatever view carries the id and the
   * assignment in bind casts it, so a view of another class under dialog_id_num throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final YTOEditText dialogIdNum;

  @NonNull
  public final YTOEditText dialogName;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final YTOEditText dialogPhone;

  @NonNull
  public final YTOEditText dialogPsw;

  @NonNull
  public final YTOEditText dialogPswAgain;

  @NonNull
  public final YTOEditText dialogYzm;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llIdCard;

  @NonNull
  public final LinearLayout llIdCardName;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPasswordAgain;

  @NonNull
  public final TextView moduleCommonTitle;

  /**
   * rbAllow and rbLimit are bound separately from rgLoginJurisdiction; bind does not check that
   * the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbAllow;

  @NonNull
  public final RadioButton rbLimit;

  @NonNull
  public final RadioGroup rgLoginJurisdiction;

  @NonNull
  public final RelativeLayout rvVCode;

  @NonNull
  public final TextView sjhYzm;

  @NonNull
  public final TextView tvYzm;

  /**
   * Declared as plain View, so any widget type with the view_card id satisfies the lookup; the
   * same holds for viewCardName, viewPassword and viewPasswordAgain.
   */
  @NonNull
  public final View viewCard;

  @NonNull
  public final View viewCardName;

  @NonNull
  public final View viewPassword;

  @NonNull
  public final View viewPasswordAgain;

  @NonNull
  public final LinearLayout yzYjctBottom;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null; parameters
   * follow the same order as the fields.
   */
  private DialogEmployeeAddBinding(@NonNull LinearLayout rootView, @NonNull TextView bzTitle,
      @NonNull TextView dialogCacel, @NonNull YTOEditText dialogIdNum,
      @NonNull YTOEditText dialogName, @NonNull TextView dialogOk, @NonNull YTOEditText dialogPhone,
      @NonNull YTOEditText dialogPsw, @NonNull YTOEditText dialogPswAgain,
      @NonNull YTOEditText dialogYzm, @NonNull ImageView ivScan, @NonNull LinearLayout llIdCard,
      @NonNull LinearLayout llIdCardName, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llPasswordAgain, @NonNull TextView moduleCommonTitle,
      @NonNull RadioButton rbAllow, @NonNull RadioButton rbLimit, @NonNull RadioGroup rgLoginJurisdiction,
      @NonNull RelativeLayout rvVCode, @NonNull TextView sjhYzm, @NonNull TextView tvYzm,
      @NonNull View viewCard, @NonNull View viewCardName, @NonNull View viewPassword,
      @NonNull View viewPasswordAgain, @NonNull LinearLayout yzYjctBottom) {
    this.rootView = rootView;
    this.bzTitle = bzTitle;
    this.dialogCacel = dialogCacel;
    this.dialogIdNum = dialogIdNum;
    this.dialogName = dialogName;
    this.dialogOk = dialogOk;
    this.dialogPhone = dialogPhone;
    this.dialogPsw = dialogPsw;
    this.dialogPswAgain = dialogPswAgain;
    this.dialogYzm = dialogYzm;
    this.ivScan = ivScan;
    this.llIdCard = llIdCard;
    this.llIdCardName = llIdCardName;
    this.llPassword = llPassword;
    this.llPasswordAgain = llPasswordAgain;
    this.moduleCommonTitle = moduleCommonTitle;
    this.rbAllow = rbAllow;
    this.rbLimit = rbLimit;
    this.rgLoginJurisdiction = rgLoginJurisdiction;
    this.rvVCode = rvVCode;
    this.sjhYzm = sjhYzm;
    this.tvYzm = tvYzm;
    this.viewCard = viewCard;
    this.viewCardName = viewCardName;
    this.viewPassword = viewPassword;
    this.viewPasswordAgain = viewPasswordAgain;
    this.yzYjctBottom = yzYjctBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogEmployeeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmployeeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout root itself instead of parent, which bind
    // requires; when attachToParent is true it is added afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_employee_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, provided it is a LinearLayout and every id below
   * exists beneath it.
   */
  @NonNull
  public static DialogEmployeeAddBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the error path with id holding the failed id, e.g. with
    // ll_password missing, the lookups through ll_id_card_name succeed, id becomes
    // R.id.ll_password, the break fires, and the lookups from ll_password_again on are skipped.
    missingId: {
      id = R.id.bz_title;
      TextView bzTitle = ViewBindings.findChildViewById(rootView, id);
      if (bzTitle == null) {
        break missingId;
      }

      id = R.id.dialog_cacel;
      TextView dialogCacel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCacel == null) {
        break missingId;
      }

      id = R.id.dialog_id_num;
      YTOEditText dialogIdNum = ViewBindings.findChildViewById(rootView, id);
      if (dialogIdNum == null) {
        break missingId;
      }

      id = R.id.dialog_name;
      YTOEditText dialogName = ViewBindings.findChildViewById(rootView, id);
      if (dialogName == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_phone;
      YTOEditText dialogPhone = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhone == null) {
        break missingId;
      }

      id = R.id.dialog_psw;
      YTOEditText dialogPsw = ViewBindings.findChildViewById(rootView, id);
      if (dialogPsw == null) {
        break missingId;
      }

      id = R.id.dialog_psw_again;
      YTOEditText dialogPswAgain = ViewBindings.findChildViewById(rootView, id);
      if (dialogPswAgain == null) {
        break missingId;
      }

      id = R.id.dialog_yzm;
      YTOEditText dialogYzm = ViewBindings.findChildViewById(rootView, id);
      if (dialogYzm == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_id_card;
      LinearLayout llIdCard = ViewBindings.findChildViewById(rootView, id);
      if (llIdCard == null) {
        break missingId;
      }

      id = R.id.ll_id_card_name;
      LinearLayout llIdCardName = ViewBindings.findChildViewById(rootView, id);
      if (llIdCardName == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_password_again;
      LinearLayout llPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordAgain == null) {
        break missingId;
      }

      id = R.id.module_common_title;
      TextView moduleCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleCommonTitle == null) {
        break missingId;
      }

      id = R.id.rb_allow;
      // rb_allow and rb_limit are looked up before rg_login_jurisdiction, so a missing group is
      // reported only once both buttons were found.
      RadioButton rbAllow = ViewBindings.findChildViewById(rootView, id);
      if (rbAllow == null) {
        break missingId;
      }

      id = R.id.rb_limit;
      RadioButton rbLimit = ViewBindings.findChildViewById(rootView, id);
      if (rbLimit == null) {
        break missingId;
      }

      id = R.id.rg_login_jurisdiction;
      RadioGroup rgLoginJurisdiction = ViewBindings.findChildViewById(rootView, id);
      if (rgLoginJurisdiction == null) {
        break missingId;
      }

      id = R.id.rv_v_code;
      RelativeLayout rvVCode = ViewBindings.findChildViewById(rootView, id);
      if (rvVCode == null) {
        break missingId;
      }

      id = R.id.sjh_yzm;
      TextView sjhYzm = ViewBindings.findChildViewById(rootView, id);
      if (sjhYzm == null) {
        break missingId;
      }

      id = R.id.tv_yzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      id = R.id.view_card;
      // From here the targets are plain View locals, so no cast can fail for these four ids; only
      // absence triggers the break.
      View viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.view_card_name;
      View viewCardName = ViewBindings.findChildViewById(rootView, id);
      if (viewCardName == null) {
        break missingId;
      }

      id = R.id.view_password;
      View viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.view_password_again;
      View viewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.yz_yjct_bottom;
      LinearLayout yzYjctBottom = ViewBindings.findChildViewById(rootView, id);
      if (yzYjctBottom == null) {
        break missingId;
      }

      // Reached only when all 26 lookups above succeeded; the root cast here is the last check.
      return new DialogEmployeeAddBinding((LinearLayout) rootView, bzTitle, dialogCacel, dialogIdNum,
          dialogName, dialogOk, dialogPhone, dialogPsw, dialogPswAgain, dialogYzm, ivScan,
          llIdCard, llIdCardName, llPassword, llPasswordAgain, moduleCommonTitle, rbAllow, rbLimit,
          rgLoginJurisdiction, rvVCode, sjhYzm, tvYzm, viewCard, viewCardName, viewPassword,
          viewPasswordAgain, yzYjctBottom);
    }
    // id is the last value assigned before the break, so getResourceName yields the name of the
    // missing view, and that name is appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
