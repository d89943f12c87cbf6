/*
 * Wraps the activity_q_r_code_login layout so callers get its twelve child views as typed,
 * non-null fields instead of looking each one up themselves. Both inflate overloads build the view
 * tree and then call bind, and a caller holding an already inflated root can call bind directly.
 * bind looks up every id in a fixed order and builds an instance only when all twelve are found.
 * The constructor is private, so every instance comes from bind and a binding never holds a null
 * view. The first absent id becomes a NullPointerException that names the resource.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class ActivityQRCodeLoginBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return the concrete root type. bind
   * casts the root to this type, so a layout whose root is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogoTitle;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final LinearLayout lgOtherBottom;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvExistApp;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvNetWorkTest;

  @NonNull
  public final TextView tvReScan;

  @NonNull
  public final TextView tvSNNumber;

  @NonNull
  public final TextView tvUseTips;

  @NonNull
  public final TextView tvVersionCodeStr;

  /**
   * Declared as a plain View, so whatever widget class carries the vEmptyV id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View vEmptyV;

  private ActivityQRCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLogoTitle, @NonNull ImageView imgQrCode,
      @NonNull LinearLayout lgOtherBottom, @NonNull TextView tvCheckUpdate,
      @NonNull TextView tvExistApp, @NonNull TextView tvIpAddress, @NonNull TextView tvNetWorkTest,
      @NonNull TextView tvReScan, @NonNull TextView tvSNNumber, @NonNull TextView tvUseTips,
      @NonNull TextView tvVersionCodeStr, @NonNull View vEmptyV) {
    this.rootView = rootView;
    this.imgLogoTitle = imgLogoTitle;
    this.imgQrCode = imgQrCode;
    this.lgOtherBottom = lgOtherBottom;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvExistApp = tvExistApp;
    this.tvIpAddress = tvIpAddress;
    this.tvNetWorkTest = tvNetWorkTest;
    this.tvReScan = tvReScan;
    this.tvSNNumber = tvSNNumber;
    this.tvUseTips = tvUseTips;
    this.tvVersionCodeStr = tvVersionCodeStr;
    this.vEmptyV = vEmptyV;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers can use the root's own
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to resolve the root's layout attributes
   * against.
   */
  @NonNull
  public static ActivityQRCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQRCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; passing the
    // parent still lets it build layout params. Calling with attachToParent true and a null parent
    // reaches parent.addView and throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_q_r_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing view fails here
    // rather than later in the caller.
    return bind(root);
  }

  @NonNull
  public static ActivityQRCodeLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_logo_title;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. If the
      // view under this id were a TextView, a ClassCastException would be thrown here instead of
      // the missing-view error.
      ImageView imgLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoTitle == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.lg_other_bottom;
      LinearLayout lgOtherBottom = ViewBindings.findChildViewById(rootView, id);
      if (lgOtherBottom == null) {
        break missingId;
      }

      id = R.id.tvCheckUpdate;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tvExistApp;
      TextView tvExistApp = ViewBindings.findChildViewById(rootView, id);
      if (tvExistApp == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvNetWorkTest;
      TextView tvNetWorkTest = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWorkTest == null) {
        break missingId;
      }

      id = R.id.tvReScan;
      TextView tvReScan = ViewBindings.findChildViewById(rootView, id);
      if (tvReScan == null) {
        break missingId;
      }

      id = R.id.tvSNNumber;
      TextView tvSNNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSNNumber == null) {
        break missingId;
      }

      id = R.id.tv_use_tips;
      TextView tvUseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTips == null) {
        break missingId;
      }

      id = R.id.tvVersionCodeStr;
      TextView tvVersionCodeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCodeStr == null) {
        break missingId;
      }

      id = R.id.vEmptyV;
      View vEmptyV = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyV == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The order of the checks above decides only
      // which id is reported when several are absent.
      return new ActivityQRCodeLoginBinding((ConstraintLayout) rootView, imgLogoTitle, imgQrCode,
          lgOtherBottom, tvCheckUpdate, tvExistApp, tvIpAddress, tvNetWorkTest, tvReScan,
          tvSNNumber, tvUseTips, tvVersionCodeStr, vEmptyV);
    }
    // getResourceName turns the integer id into its package:type/name form. For example, a missing
    // tvUseTips is reported with a name ending in id/tv_use_tips rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
