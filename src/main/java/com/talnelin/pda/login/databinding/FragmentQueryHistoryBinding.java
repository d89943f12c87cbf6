/*
 * Gives typed access to the required views of the fragment_query_history layout, which include a
 * RecyclerView, a StationStatusView and an EditText. Inflating creates the view tree and passes
 * its root to bind. bind resolves every child by id before the private constructor stores them.
 * Any required child that is missing stops construction with a NullPointerException naming its id.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;
import com.talnelin.station.view.widgets.StationStatusView;

/**
 * Instances exist only after bind has found all five children, so every field is non-null.
 */
public final class FragmentQueryHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final StationStatusView statusView;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final EditText tvQueryContent;

  @NonNull
  public final TextView tvSearch;

  private FragmentQueryHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull StationStatusView statusView,
      @NonNull TextView tvClean, @NonNull EditText tvQueryContent, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.listView = listView;
    this.statusView = statusView;
    this.tvClean = tvClean;
    this.tvQueryContent = tvQueryContent;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; the parent, when
    // given, is used only for LayoutParams.
    View root = inflater.inflate(R.layout.fragment_query_history, parent, false);
    // A null parent combined with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in order listView, status_view, tvClean, tvQueryContent, tvSearch. If
   * listView is present but status_view is not, id holds R.id.status_view at the break and the
   * error names it.
   */
  @NonNull
  public static FragmentQueryHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StationStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvQueryContent;
      EditText tvQueryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryContent == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentQueryHistoryBinding((ConstraintLayout) rootView, listView, statusView,
          tvClean, tvQueryContent, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
