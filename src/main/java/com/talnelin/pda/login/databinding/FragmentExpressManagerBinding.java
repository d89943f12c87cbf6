/*
 * Binds the fragment_express_manager layout, holding thirteen views under a ConstraintLayout root:
 * two LinearLayouts, a Spinner, eight TextViews and two plain Views. inflate creates the tree,
 * optionally attaches it to a parent, and passes the root to bind, which checks each id in the
 * order the fields are declared. Binding succeeds only when all thirteen are found; the first
 * absent id stops the search and is reported in a NullPointerException. Callers then reach the
 * views through the public final fields and the root through getRoot.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class FragmentExpressManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout lvLedControl;

  @NonNull
  public final LinearLayout lvLedControlTwo;

  @NonNull
  public final Spinner spOpTime;

  @NonNull
  public final TextView tvCloseLed;

  @NonNull
  public final TextView tvExistWarehouse;

  @NonNull
  public final TextView tvNotifyCloseLed;

  @NonNull
  public final TextView tvNotifyFailTitle;

  @NonNull
  public final TextView tvNotifyOpenLed;

  @NonNull
  public final TextView tvOpenLed;

  @NonNull
  public final TextView tvQueryResult;

  @NonNull
  public final TextView tvTimeoutTitle;

  /**
   * vLineOne and vLineTwo are typed as plain View, so any widget with these ids binds, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View vLineOne;

  @NonNull
  public final View vLineTwo;

  /**
   * Takes the root and all thirteen views by position; several share the TextView type, so
   * swapping two arguments here or in bind still compiles but wires the wrong views.
   */
  private FragmentExpressManagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout lvLedControl, @NonNull LinearLayout lvLedControlTwo,
      @NonNull Spinner spOpTime, @NonNull TextView tvCloseLed, @NonNull TextView tvExistWarehouse,
      @NonNull TextView tvNotifyCloseLed, @NonNull TextView tvNotifyFailTitle,
      @NonNull TextView tvNotifyOpenLed, @NonNull TextView tvOpenLed,
      @NonNull TextView tvQueryResult, @NonNull TextView tvTimeoutTitle, @NonNull View vLineOne,
      @NonNull View vLineTwo) {
    this.rootLayout = rootLayout;
    this.lvLedControl = lvLedControl;
    this.lvLedControlTwo = lvLedControlTwo;
    this.spOpTime = spOpTime;
    this.tvCloseLed = tvCloseLed;
    this.tvExistWarehouse = tvExistWarehouse;
    this.tvNotifyCloseLed = tvNotifyCloseLed;
    this.tvNotifyFailTitle = tvNotifyFailTitle;
    this.tvNotifyOpenLed = tvNotifyOpenLed;
    this.tvOpenLed = tvOpenLed;
    this.tvQueryResult = tvQueryResult;
    this.tvTimeoutTitle = tvTimeoutTitle;
    this.vLineOne = vLineOne;
    this.vLineTwo = vLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentExpressManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with attachToParent true the root is added to parent afterwards,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_express_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressManagerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // Example: in a layout that has lvLedControl through tvCloseLed but lacks tvExistWarehouse,
    // four lookups succeed, id is left as R.id.tvExistWarehouse, and the remaining eight views are
    // never searched.
    missingId: {
      id = R.id.lvLedControl;
      LinearLayout lvLedControl = ViewBindings.findChildViewById(rootView, id);
      if (lvLedControl == null) {
        break missingId;
      }

      id = R.id.lvLedControlTwo;
      LinearLayout lvLedControlTwo = ViewBindings.findChildViewById(rootView, id);
      if (lvLedControlTwo == null) {
        break missingId;
      }

      id = R.id.spOpTime;
      // The lookup matches by id only; if that id belonged to a view of another type, this
      // assignment would throw ClassCastException rather than the missing-view error.
      Spinner spOpTime = ViewBindings.findChildViewById(rootView, id);
      if (spOpTime == null) {
        break missingId;
      }

      id = R.id.tvCloseLed;
      TextView tvCloseLed = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseLed == null) {
        break missingId;
      }

      id = R.id.tvExistWarehouse;
      TextView tvExistWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvExistWarehouse == null) {
        break missingId;
      }

      id = R.id.tvNotifyCloseLed;
      TextView tvNotifyCloseLed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyCloseLed == null) {
        break missingId;
      }

      id = R.id.tvNotifyFailTitle;
      TextView tvNotifyFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyFailTitle == null) {
        break missingId;
      }

      id = R.id.tvNotifyOpenLed;
      TextView tvNotifyOpenLed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyOpenLed == null) {
        break missingId;
      }

      id = R.id.tvOpenLed;
      TextView tvOpenLed = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLed == null) {
        break missingId;
      }

      id = R.id.tvQueryResult;
      TextView tvQueryResult = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryResult == null) {
        break missingId;
      }

      id = R.id.tvTimeoutTitle;
      TextView tvTimeoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutTitle == null) {
        break missingId;
      }

      id = R.id.vLineOne;
      View vLineOne = ViewBindings.findChildViewById(rootView, id);
      if (vLineOne == null) {
        break missingId;
      }

      id = R.id.vLineTwo;
      View vLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (vLineTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast to ConstraintLayout
      // only here, after every lookup has passed.
      return new FragmentExpressManagerBinding((ConstraintLayout) rootView, lvLedControl,
          lvLedControlTwo, spOpTime, tvCloseLed, tvExistWarehouse, tvNotifyCloseLed,
          tvNotifyFailTitle, tvNotifyOpenLed, tvOpenLed, tvQueryResult, tvTimeoutTitle, vLineOne,
          vLineTwo);
    }
    // getResourceName gives the package:type/entry form, so in the example above the message reads
    // "Missing required view with ID: " followed by the package and id/tvExistWarehouse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
