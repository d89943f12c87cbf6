/*
 * Wraps the activity_setting layout, whose FrameLayout root holds seven AppCompatRadioButtons, a
 * RadioGroup, a FragmentContainerView, a TitleBar, a TextView and an included section. The
 * included section is exposed as its own IncludeConnectCompleteBinding rather than as a view.
 * Callers reach bind through either inflate overload or call it on an existing root. bind finds
 * each id in a fixed order, mixing ids from this module's R with one from
 * com.talnelin.station.view.R. It builds the binding only when every lookup succeeds and otherwise
 * throws a NullPointerException naming the first missing resource.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.talnelin.pda.login.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot returns it uncast; bind's cast throws ClassCastException if
   * the layout root is another class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatRadioButton btnAbout;

  @NonNull
  public final AppCompatRadioButton btnCoreSetting;

  @NonNull
  public final AppCompatRadioButton btnException;

  @NonNull
  public final AppCompatRadioButton btnExpressManager;

  @NonNull
  public final AppCompatRadioButton btnLedSetting;

  @NonNull
  public final AppCompatRadioButton btnNoBodySet;

  @NonNull
  public final AppCompatRadioButton btnQueryHistory;

  /**
   * The radio buttons above are found by id from the root, not through this group, so each field
   * works even if the group's children change order.
   */
  @NonNull
  public final RadioGroup buttonLight;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Holds a nested binding object rather than a view, so the included section's children are
   * reached through this field's own members.
   */
  @NonNull
  public final IncludeConnectCompleteBinding llConnectComplete;

  /**
   * TitleBar comes from the com.hjq.bar library, and its id is looked up through the other
   * module's R in bind.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvExit;

  /**
   * Private, so instances come only from bind after every required view has been checked for null.
   */
  private ActivitySettingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRadioButton btnAbout, @NonNull AppCompatRadioButton btnCoreSetting,
      @NonNull AppCompatRadioButton btnException,
      @NonNull AppCompatRadioButton btnExpressManager, @NonNull AppCompatRadioButton btnLedSetting,
      @NonNull AppCompatRadioButton btnNoBodySet, @NonNull AppCompatRadioButton btnQueryHistory,
      @NonNull RadioGroup buttonLight, @NonNull FragmentContainerView fragmentContainer,
      @NonNull IncludeConnectCompleteBinding llConnectComplete, @NonNull TitleBar titleBar,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnCoreSetting = btnCoreSetting;
    this.btnException = btnException;
    this.btnExpressManager = btnExpressManager;
    this.btnLedSetting = btnLedSetting;
    this.btnNoBodySet = btnNoBodySet;
    this.btnQueryHistory = btnQueryHistory;
    this.buttonLight = buttonLight;
    this.fragmentContainer = fragmentContainer;
    this.llConnectComplete = llConnectComplete;
    this.titleBar = titleBar;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards. attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_about;
      // The generic lookup is cast to AppCompatRadioButton at this assignment, so a view of
      // another class under btn_about throws ClassCastException rather than reaching the null
      // check.
      AppCompatRadioButton btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_core_setting;
      AppCompatRadioButton btnCoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnCoreSetting == null) {
        break missingId;
      }

      id = R.id.btn_exception;
      AppCompatRadioButton btnException = ViewBindings.findChildViewById(rootView, id);
      if (btnException == null) {
        break missingId;
      }

      id = R.id.btnExpressManager;
      AppCompatRadioButton btnExpressManager = ViewBindings.findChildViewById(rootView, id);
      if (btnExpressManager == null) {
        break missingId;
      }

      id = R.id.btn_led_setting;
      AppCompatRadioButton btnLedSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnLedSetting == null) {
        break missingId;
      }

      id = R.id.btnNoBodySet;
      AppCompatRadioButton btnNoBodySet = ViewBindings.findChildViewById(rootView, id);
      if (btnNoBodySet == null) {
        break missingId;
      }

      id = R.id.btnQueryHistory;
      AppCompatRadioButton btnQueryHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryHistory == null) {
        break missingId;
      }

      id = R.id.button_light;
      RadioGroup buttonLight = ViewBindings.findChildViewById(rootView, id);
      if (buttonLight == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.llConnectComplete;
      // Fetched as a plain View, because only the included root is needed here; the typed wrapper
      // is built on the next line.
      View llConnectComplete = ViewBindings.findChildViewById(rootView, id);
      if (llConnectComplete == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // throws leaves this method directly and does not go through the missingId path.
      IncludeConnectCompleteBinding binding_llConnectComplete = IncludeConnectCompleteBinding.bind(llConnectComplete);

      // This id comes from com.talnelin.station.view.R, not this module's R, so renaming the title bar
      // id there breaks this lookup.
      id = com.talnelin.station.view.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The check order decides only which id is
      // named when several are missing.
      return new ActivitySettingBinding((FrameLayout) rootView, btnAbout, btnCoreSetting,
          btnException, btnExpressManager, btnLedSetting, btnNoBodySet, btnQueryHistory, buttonLight,
          fragmentContainer, binding_llConnectComplete, titleBar, tvExit);
    }
    // When the title bar is the missing view, id holds the station.view title_bar value, and the
    // same getResourceName call turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
