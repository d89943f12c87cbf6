/*
 * Wraps a card layout with a ConstraintLayout root and thirteen required children, among them a
 * circular image view from an imported library, in a holder of final typed fields. inflate builds
 * the tree and passes its root to bind. bind resolves every child in a fixed sequence and aborts
 * with a NullPointerException naming the first missing id. Callers get either a fully populated
 * holder or an exception, never a partly filled one. bind may also be applied directly to an
 * already inflated tree with the same ids and root type.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFetchCodeCardPadNewBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view to add to a container or to hand to a list row
   * holder.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Held as CircleImageView, so the layout's view with this id must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final CircleImageView ivExpressType;

  @NonNull
  public final LinearLayout llExpressNum;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvExpressNum;

  @NonNull
  public final TextView tvExpressTakeCode;

  @NonNull
  public final TextView tvExpressTime;

  @NonNull
  public final TextView tvTakeType;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserPhoneLast;

  @NonNull
  public final View vPointBOne;

  @NonNull
  public final View vPointOne;

  @NonNull
  public final View vPointTwo;

  private ItemFetchCodeCardPadNewBinding(@NonNull ConstraintLayout root,
      @NonNull CircleImageView ivExpressType, @NonNull LinearLayout llExpressNum,
      @NonNull LinearLayout llUserInfo, @NonNull TextView tvExpressNum,
      @NonNull TextView tvExpressTakeCode, @NonNull TextView tvExpressTime,
      @NonNull TextView tvTakeType, @NonNull TextView tvUserName, @NonNull TextView tvUserPhone,
      @NonNull TextView tvUserPhoneLast, @NonNull View vPointBOne, @NonNull View vPointOne,
      @NonNull View vPointTwo) {
    this.root = root;
    this.ivExpressType = ivExpressType;
    this.llExpressNum = llExpressNum;
    this.llUserInfo = llUserInfo;
    this.tvExpressNum = tvExpressNum;
    this.tvExpressTakeCode = tvExpressTakeCode;
    this.tvExpressTime = tvExpressTime;
    this.tvTakeType = tvTakeType;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvUserPhoneLast = tvUserPhoneLast;
    this.vPointBOne = vPointBOne;
    this.vPointOne = vPointOne;
    this.vPointTwo = vPointTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFetchCodeCardPadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFetchCodeCardPadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false; attaching,
    // when requested, happens in the next step so that bind always receives this layout's own
    // root.
    View root = inflater.inflate(R.layout.item_fetch_code_card_pad_new, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFetchCodeCardPadNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Searches start here and follow declaration order, so the first missing id in this sequence
      // is the one reported.
      id = R.id.ivExpressType;
      // The result is cast to CircleImageView on assignment; a view of another class with this id
      // throws ClassCastException rather than reaching the missing-view path.
      CircleImageView ivExpressType = ViewBindings.findChildViewById(rootView, id);
      if (ivExpressType == null) {
        break missingId;
      }

      id = R.id.llExpressNum;
      LinearLayout llExpressNum = ViewBindings.findChildViewById(rootView, id);
      if (llExpressNum == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tvExpressNum;
      TextView tvExpressNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNum == null) {
        break missingId;
      }

      id = R.id.tvExpressTakeCode;
      TextView tvExpressTakeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTakeCode == null) {
        break missingId;
      }

      id = R.id.tvExpressTime;
      TextView tvExpressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTime == null) {
        break missingId;
      }

      id = R.id.tvTakeType;
      TextView tvTakeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeType == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tvUserPhoneLast;
      TextView tvUserPhoneLast = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneLast == null) {
        break missingId;
      }

      id = R.id.vPointBOne;
      View vPointBOne = ViewBindings.findChildViewById(rootView, id);
      if (vPointBOne == null) {
        break missingId;
      }

      id = R.id.vPointOne;
      View vPointOne = ViewBindings.findChildViewById(rootView, id);
      if (vPointOne == null) {
        break missingId;
      }

      id = R.id.vPointTwo;
      View vPointTwo = ViewBindings.findChildViewById(rootView, id);
      if (vPointTwo == null) {
        break missingId;
      }

      // All thirteen lookups returned non-null to get here. The remaining requirement is a
      // ConstraintLayout root, otherwise this cast throws ClassCastException.
      return new ItemFetchCodeCardPadNewBinding((ConstraintLayout) rootView, ivExpressType,
          llExpressNum, llUserInfo, tvExpressNum, tvExpressTakeCode, tvExpressTime, tvTakeType,
          tvUserName, tvUserPhone, tvUserPhoneLast, vPointBOne, vPointOne, vPointTwo);
    }
    // id is the last value assigned before the break, which is the failed lookup. getResourceName
    // turns it into a package:id/name string, for example ending in id/vPointTwo if that was the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
