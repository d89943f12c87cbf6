/*
 * Turns the fragment_hyco layout into a set of typed view references. Either inflate method builds
 * the view tree from the layout resource, can add it to a parent, and then passes the tree to
 * bind. bind looks up 22 descendant views by id and stops at the first lookup that returns null.
 * When every lookup succeeds, the private constructor stores the root NestedScrollView and each
 * found view in final fields, so callers read views from the fields instead of searching by id
 * again. The layout must therefore declare every id used here, with a view of a matching class.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
 * A view binding class for the layout 'fragment_hyco.xml'.
 * @see R.layout#fragment_hyco
 */
public final class FragmentHycoBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which returns it already typed as NestedScrollView
     * so callers need no cast.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final AppCompatImageView btnAdd;

    @NonNull
    public final RadioGroup btnLanguage;

    @NonNull
    public final AppCompatImageView btnReduce;

    @NonNull
    public final RadioGroup buttonLightSecond;

    @NonNull
    public final LinearLayout llVoiceLanguage;

    /**
     * Typed as a plain RadioButton, unlike the other radio buttons here, so only RadioButton
     * members can be used through this field without a cast.
     */
    @NonNull
    public final RadioButton second10;

    @NonNull
    public final AppCompatRadioButton second120;

    @NonNull
    public final AppCompatRadioButton second20;

    @NonNull
    public final AppCompatRadioButton second30;

    @NonNull
    public final AppCompatRadioButton second60;

    @NonNull
    public final AppCompatRadioButton selectChinese;

    @NonNull
    public final AppCompatRadioButton selectEnglish;

    @NonNull
    public final AppCompatRadioButton selectMix;

    @NonNull
    public final AppCompatTextView tvAllClose;

    @NonNull
    public final AppCompatTextView tvAllLight;

    @NonNull
    public final AppCompatTextView tvCheckUpdate;

    @NonNull
    public final AppCompatTextView tvConnect;

    @NonNull
    public final AppCompatTextView tvConnectStatus;

    @NonNull
    public final AppCompatTextView tvLight;

    @NonNull
    public final AppCompatTextView tvLightIp;

    /**
     * Declared as an editable text field despite the tv prefix, so it accepts user input and its
     * text is read as an Editable.
     */
    @NonNull
    public final AppCompatEditText tvLightSecond;

    @NonNull
    public final AppCompatTextView tvOutLogin;

    /**
     * Private, so bind is the only way to get an instance, and a caller holds either a complete
     * binding or none; the argument order must match the call at the end of bind.
     */
    private FragmentHycoBinding(@NonNull NestedScrollView root, @NonNull AppCompatImageView btnAdd,
            @NonNull RadioGroup btnLanguage, @NonNull AppCompatImageView btnReduce,
            @NonNull RadioGroup buttonLightSecond, @NonNull LinearLayout llVoiceLanguage,
            @NonNull RadioButton second10, @NonNull AppCompatRadioButton second120,
            @NonNull AppCompatRadioButton second20, @NonNull AppCompatRadioButton second30,
            @NonNull AppCompatRadioButton second60, @NonNull AppCompatRadioButton selectChinese,
            @NonNull AppCompatRadioButton selectEnglish, @NonNull AppCompatRadioButton selectMix,
            @NonNull AppCompatTextView tvAllClose, @NonNull AppCompatTextView tvAllLight,
            @NonNull AppCompatTextView tvCheckUpdate, @NonNull AppCompatTextView tvConnect,
            @NonNull AppCompatTextView tvConnectStatus, @NonNull AppCompatTextView tvLight,
            @NonNull AppCompatTextView tvLightIp, @NonNull AppCompatEditText tvLightSecond,
            @NonNull AppCompatTextView tvOutLogin) {
        // Nothing is null-checked here, because bind reaches this constructor only after every
        // lookup has returned a view.
        this.root = root;
        this.btnAdd = btnAdd;
        this.btnLanguage = btnLanguage;
        this.btnReduce = btnReduce;
        this.buttonLightSecond = buttonLightSecond;
        this.llVoiceLanguage = llVoiceLanguage;
        this.second10 = second10;
        this.second120 = second120;
        this.second20 = second20;
        this.second30 = second30;
        this.second60 = second60;
        this.selectChinese = selectChinese;
        this.selectEnglish = selectEnglish;
        this.selectMix = selectMix;
        this.tvAllClose = tvAllClose;
        this.tvAllLight = tvAllLight;
        this.tvCheckUpdate = tvCheckUpdate;
        this.tvConnect = tvConnect;
        this.tvConnectStatus = tvConnectStatus;
        this.tvLight = tvLight;
        this.tvLightIp = tvLightIp;
        this.tvLightSecond = tvLightSecond;
        this.tvOutLogin = tvOutLogin;
    }

    /**
     * Narrows the return type of the ViewBinding method, so callers receive the scroll view
     * directly.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHycoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes are not applied until some later caller attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHycoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root and never
        // the parent; the parent is used only to build matching LayoutParams.
        View root = inflater.inflate(R.layout.fragment_hyco, parent, false);
        // When attachToParent is true the parent must be non-null, because the addView call below
        // throws NullPointerException otherwise.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the same root view whether or not it was attached, so the lookups do not
        // depend on the parent.
        return bind(root);
    }

    /**
     * Accepts a view inflated elsewhere, provided it is the root of this layout; the lookups
     * search only below rootView.
     */
    @NonNull
    public static FragmentHycoBinding bind(@NonNull View rootView) {
        // The first child view that is not found breaks out with its id for the error message.
        int id;
        // Each lookup that succeeds falls through to the next one. A break skips the return
        // statement, so only the exception path after the block can run.
        missingId: {
            // The order of the lookups decides which id is reported. For example, if both
            // btn_reduce and tvOutLogin are absent, bind breaks at btn_reduce and tvOutLogin is
            // never searched.
            id = R.id.btn_add;
            // The generic result is cast to the declared type at this assignment, so a view of
            // another class under this id throws ClassCastException here instead of returning
            // null.
            AppCompatImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnLanguage;
            RadioGroup btnLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnLanguage == null) {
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

            id = R.id.llVoiceLanguage;
            LinearLayout llVoiceLanguage = ViewBindings.findChildViewById(rootView, id);
            if (llVoiceLanguage == null) {
                break missingId;
            }

            id = R.id.second_10;
            RadioButton second10 = ViewBindings.findChildViewById(rootView, id);
            if (second10 == null) {
                break missingId;
            }

            id = R.id.second_120;
            AppCompatRadioButton second120 = ViewBindings.findChildViewById(rootView, id);
            if (second120 == null) {
                break missingId;
            }

            id = R.id.second_20;
            AppCompatRadioButton second20 = ViewBindings.findChildViewById(rootView, id);
            if (second20 == null) {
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

            id = R.id.selectChinese;
            AppCompatRadioButton selectChinese = ViewBindings.findChildViewById(rootView, id);
            if (selectChinese == null) {
                break missingId;
            }

            id = R.id.selectEnglish;
            AppCompatRadioButton selectEnglish = ViewBindings.findChildViewById(rootView, id);
            if (selectEnglish == null) {
                break missingId;
            }

            id = R.id.selectMix;
            AppCompatRadioButton selectMix = ViewBindings.findChildViewById(rootView, id);
            if (selectMix == null) {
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

            id = R.id.tvCheckUpdate;
            AppCompatTextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckUpdate == null) {
                break missingId;
            }

            id = R.id.tv_connect;
            AppCompatTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvConnect == null) {
                break missingId;
            }

            id = R.id.tv_connect_status;
            AppCompatTextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectStatus == null) {
                break missingId;
            }

            id = R.id.tv_light;
            AppCompatTextView tvLight = ViewBindings.findChildViewById(rootView, id);
            if (tvLight == null) {
                break missingId;
            }

            id = R.id.tv_light_ip;
            AppCompatTextView tvLightIp = ViewBindings.findChildViewById(rootView, id);
            if (tvLightIp == null) {
                break missingId;
            }

            id = R.id.tv_light_second;
            AppCompatEditText tvLightSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvLightSecond == null) {
                break missingId;
            }

            id = R.id.tvOutLogin;
            AppCompatTextView tvOutLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvOutLogin == null) {
                break missingId;
            }

            // The cast to NestedScrollView throws ClassCastException if the root is another kind
            // of view, even when every child was found.
            return new FragmentHycoBinding((NestedScrollView) rootView, btnAdd, btnLanguage,
                    btnReduce, buttonLightSecond, llVoiceLanguage, second10, second120, second20,
                    second30, second60, selectChinese, selectEnglish, selectMix, tvAllClose,
                    tvAllLight, tvCheckUpdate, tvConnect, tvConnectStatus, tvLight, tvLightIp,
                    tvLightSecond, tvOutLogin);
        }
        // id still holds the value set just before the failing lookup, and getResourceName turns
        // it into the package:type/entry form, such as one ending in id/tv_light_ip.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException, not as an inflation error, and the
        // message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
