/*
 * Turns the fragment_net_test layout into a set of typed view references. inflate builds the view
 * tree, can add it to a parent, and passes the tree to bind. bind resolves six descendant views by
 * id. It returns a binding only when all six are present, and otherwise throws and names the first
 * missing id. The instance stores the root LinearLayout and the six views in final fields.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

/**
 * A view binding class for the layout 'fragment_net_test.xml'.
 * @see R.layout#fragment_net_test
 */
public final class FragmentNetTestBinding implements ViewBinding {

    /**
     * Private and exposed through getRoot as a LinearLayout, so the layout's root must be a
     * LinearLayout for bind to succeed.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView commonRecycler;

    @NonNull
    public final ConstraintLayout netTestResult;

    @NonNull
    public final AppCompatTextView testResult;

    @NonNull
    public final AppCompatTextView tvNetTestCountResultName;

    @NonNull
    public final AppCompatTextView tvNetTips;

    @NonNull
    public final AppCompatTextView tvNetWorkTest;

    private FragmentNetTestBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView commonRecycler, @NonNull ConstraintLayout netTestResult,
            @NonNull AppCompatTextView testResult, @NonNull AppCompatTextView tvNetTestCountResultName,
            @NonNull AppCompatTextView tvNetTips, @NonNull AppCompatTextView tvNetWorkTest) {
        this.root = root;
        this.commonRecycler = commonRecycler;
        this.netTestResult = netTestResult;
        this.testResult = testResult;
        this.tvNetTestCountResultName = tvNetTestCountResultName;
        this.tvNetTips = tvNetTips;
        this.tvNetWorkTest = tvNetWorkTest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentNetTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_ attributes get no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNetTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root; attaching is done below
        // so that bind always receives that root.
        View root = inflater.inflate(R.layout.fragment_net_test, parent, false);
        // The parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetTestBinding bind(@NonNull View rootView) {
        // The first child view that is not found breaks out with its id for the error message.
        int id;
        // A failed lookup breaks out of this block and skips the return, leaving only the
        // exception path.
        missingId: {
            // Only the view reference is taken here; no adapter or layout manager is set on the
            // RecyclerView.
            id = R.id.common_recycler;
            // The generic result is cast to the declared type on assignment, so a view of another
            // class throws ClassCastException.
            RecyclerView commonRecycler = ViewBindings.findChildViewById(rootView, id);
            if (commonRecycler == null) {
                break missingId;
            }

            id = R.id.netTestResult;
            ConstraintLayout netTestResult = ViewBindings.findChildViewById(rootView, id);
            if (netTestResult == null) {
                break missingId;
            }

            id = R.id.test_result;
            AppCompatTextView testResult = ViewBindings.findChildViewById(rootView, id);
            if (testResult == null) {
                break missingId;
            }

            id = R.id.tvNetTestCountResultName;
            AppCompatTextView tvNetTestCountResultName = ViewBindings.findChildViewById(rootView, id);
            if (tvNetTestCountResultName == null) {
                break missingId;
            }

            id = R.id.tvNetTips;
            AppCompatTextView tvNetTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNetTips == null) {
                break missingId;
            }

            id = R.id.tvNetWorkTest;
            AppCompatTextView tvNetWorkTest = ViewBindings.findChildViewById(rootView, id);
            if (tvNetWorkTest == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, and a root of any other class throws
            // ClassCastException.
            return new FragmentNetTestBinding((LinearLayout) rootView, commonRecycler,
                    netTestResult, testResult, tvNetTestCountResultName, tvNetTips, tvNetWorkTest);
        }
        // id holds the failed lookup's value, and its resource name, such as one ending in
        // id/tvNetTips, becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
