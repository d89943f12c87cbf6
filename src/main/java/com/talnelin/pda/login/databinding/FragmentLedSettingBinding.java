/*
 * Turns the fragment_led_setting layout into a set of typed view references. inflate builds the
 * view tree from the layout resource, can add it to a parent, and then hands the tree to bind.
 * bind looks up 15 descendant views by id, one after another. It returns a binding only when all
 * 15 are present, and otherwise throws at the first missing one. The resulting instance holds the
 * root NestedScrollView and each found view in final fields, and keeps no other state.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

/**
 * A view binding class for the layout 'fragment_led_setting.xml'.
 * @see R.layout#fragment_led_setting
 */
public final class FragmentLedSettingBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which returns it typed as NestedScrollView.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final AppCompatImageView btnAdd;

    @NonNull
    public final AppCompatImageView btnReduce;

    @NonNull
    public final RadioGroup buttonLightSecond;

    @NonNull
    public final LinearLayout llLightTest;

    @NonNull
    public final LinearLayout llLightTime;

    @NonNull
    public final LinearLayout llStation;

    @NonNull
    public final AppCompatRadioButton second120;

    @NonNull
    public final AppCompatRadioButton second15;

    @NonNull
    public final AppCompatRadioButton second30;

    @NonNull
    public final AppCompatRadioButton second60;

    /**
     * Typed as a ToggleButton, so its checked state toggles on each click, and the on and off
     * labels are ToggleButton properties.
     */
    @NonNull
    public final ToggleButton switchBtn;

    @NonNull
    public final AppCompatTextView tvAllClose;

    @NonNull
    public final AppCompatTextView tvAllLight;

    @NonNull
    public final AppCompatTextView tvConnectStatus;

    /**
     * An editable text field despite the tv prefix, so its content comes back as an Editable.
     */
    @NonNull
    public final AppCompatEditText tvLightSecond;

    /**
     * Private, so bind is the only way to get an instance, and an instance always carries every
     * view; the argument order must match the call in bind.
     */
    private FragmentLedSettingBinding(@NonNull NestedScrollView root,
            @NonNull AppCompatImageView btnAdd, @NonNull AppCompatImageView btnReduce,
            @NonNull RadioGroup buttonLightSecond, @NonNull LinearLayout llLightTest,
            @NonNull LinearLayout llLightTime, @NonNull LinearLayout llStation,
            @NonNull AppCompatRadioButton second120, @NonNull AppCompatRadioButton second15,
            @NonNull AppCompatRadioButton second30, @NonNull AppCompatRadioButton second60,
            @NonNull ToggleButton switchBtn, @NonNull AppCompatTextView tvAllClose,
            @NonNull AppCompatTextView tvAllLight, @NonNull AppCompatTextView tvConnectStatus,
            @NonNull AppCompatEditText tvLightSecond) {
        this.root = root;
        this.btnAdd = btnAdd;
        this.btnReduce = btnReduce;
        this.buttonLightSecond = buttonLightSecond;
        this.llLightTest = llLightTest;
        this.llLightTime = llLightTime;
        this.llStation = llStation;
        this.second120 = second120;
        this.second15 = second15;
        this.second30 = second30;
        this.second60 = second60;
        this.switchBtn = switchBtn;
        this.tvAllClose = tvAllClose;
        this.tvAllLight = tvAllLight;
        this.tvConnectStatus = tvConnectStatus;
        this.tvLightSecond = tvLightSecond;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentLedSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes have nothing to build LayoutParams
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLedSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's root and never the parent;
        // the parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_led_setting, parent, false);
        // A null parent combined with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view inflated from this layout; the lookups cover only the descendants of
     * rootView.
     */
    @NonNull
    public static FragmentLedSettingBinding bind(@NonNull View rootView) {
        // The first child view that is not found breaks out with its id for the error message.
        int id;
        // A break jumps past the return to the exception code after the block, and falling through
        // to the end of the block is the success path.
        missingId: {
            // Lookups run in this fixed order. For example, if ll_station and switch_btn are both
            // absent, only ll_station is reported.
            id = R.id.btn_add;
            // The generic result is cast to the declared type on assignment, so a view of the
            // wrong class throws ClassCastException here.
            AppCompatImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_reduce;
            AppCompatImageView btnReduce = ViewBindings.findChildViewById(rootView, id);
            if (btnReduce == null) {
                break missingId;
            }

            id = R.id.button_light_second;
            RadioGroup buttonLightSecond = ViewBindings.findChildViewById(rootView, id);
            if (buttonLightSecond == null) {
                break missingId;
            }

            id = R.id.ll_light_test;
            LinearLayout llLightTest = ViewBindings.findChildViewById(rootView, id);
            if (llLightTest == null) {
                break missingId;
            }

            id = R.id.ll_light_time;
            LinearLayout llLightTime = ViewBindings.findChildViewById(rootView, id);
            if (llLightTime == null) {
                break missingId;
            }

            id = R.id.ll_station;
            LinearLayout llStation = ViewBindings.findChildViewById(rootView, id);
            if (llStation == null) {
                break missingId;
            }

            id = R.id.second_120;
            AppCompatRadioButton second120 = ViewBindings.findChildViewById(rootView, id);
            if (second120 == null) {
                break missingId;
            }

            id = R.id.second_15;
            AppCompatRadioButton second15 = ViewBindings.findChildViewById(rootView, id);
            if (second15 == null) {
                break missingId;
            }

            id = R.id.second_30;
            AppCompatRadioButton second30 = ViewBindings.findChildViewById(rootView, id);
            if (second30 == null) {
                break missingId;
            }

            id = R.id.second_60;
            AppCompatRadioButton second60 = ViewBindings.findChildViewById(rootView, id);
            if (second60 == null) {
                break missingId;
            }

            id = R.id.switch_btn;
            ToggleButton switchBtn = ViewBindings.findChildViewById(rootView, id);
            if (switchBtn == null) {
                break missingId;
            }

            id = R.id.tv_all_close;
            AppCompatTextView tvAllClose = ViewBindings.findChildViewById(rootView, id);
            if (tvAllClose == null) {
                break missingId;
            }

            id = R.id.tv_all_light;
            AppCompatTextView tvAllLight = ViewBindings.findChildViewById(rootView, id);
            if (tvAllLight == null) {
                break missingId;
            }

            id = R.id.tv_connect_status;
            AppCompatTextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectStatus == null) {
                break missingId;
            }

            id = R.id.tv_light_second;
            AppCompatEditText tvLightSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvLightSecond == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView, and a root of any other class throws
            // ClassCastException.
            return new FragmentLedSettingBinding((NestedScrollView) rootView, btnAdd, btnReduce,
                    buttonLightSecond, llLightTest, llLightTime, llStation, second120, second15,
                    second30, second60, switchBtn, tvAllClose, tvAllLight, tvConnectStatus,
                    tvLightSecond);
        }
        // getResourceName converts the id of the failed lookup into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
