/*
 * Gives typed access to nine parts of a RelativeLayout-rooted layout: four TextViews, two
 * LinearLayouts, a CalendarView and a QuickScrollView from this project's widgets packages, and
 * the root again as llTypeSelect. inflate builds the tree from the layout resource, optionally
 * attaches it, and passes it to bind. bind looks up eight children by id in declaration order,
 * reuses the root for the ninth, and returns a complete holder or throws naming the first missing
 * id. Every field is final and set once.
 */
package com.talnelin.station.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.station.view.R;
import com.talnelin.station.view.widgets.QuickScrollView;
import com.talnelin.station.view.widgets.calendar.CalendarView;

/**
 * Instances exist only through bind or inflate, since the constructor is private.
 */
public final class ViewSelectCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView calendarEndTime;

  @NonNull
  public final TextView calendarStartTime;

  /**
   * This is the project's calendar widget from the widgets.calendar package, not
   * android.widget.CalendarView, so its methods come from that class.
   */
  @NonNull
  public final CalendarView cvCalendarView;

  @NonNull
  public final LinearLayout llCalendarTime;

  @NonNull
  public final LinearLayout llPackOp;

  /**
   * Declared as RelativeLayout, unlike the same-named LinearLayout field in other bindings,
   * because here it is the root of this layout rather than a looked-up child.
   */
  @NonNull
  public final RelativeLayout llTypeSelect;

  @NonNull
  public final QuickScrollView qsvView;

  @NonNull
  public final TextView tvCalendarConfirm;

  @NonNull
  public final TextView tvCalendarReset;

  private ViewSelectCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView calendarEndTime, @NonNull TextView calendarStartTime,
      @NonNull CalendarView cvCalendarView, @NonNull LinearLayout llCalendarTime,
      @NonNull LinearLayout llPackOp, @NonNull RelativeLayout llTypeSelect,
      @NonNull QuickScrollView qsvView, @NonNull TextView tvCalendarConfirm,
      @NonNull TextView tvCalendarReset) {
    this.rootView = rootView;
    this.calendarEndTime = calendarEndTime;
    this.calendarStartTime = calendarStartTime;
    this.cvCalendarView = cvCalendarView;
    this.llCalendarTime = llCalendarTime;
    this.llPackOp = llPackOp;
    this.llTypeSelect = llTypeSelect;
    this.qsvView = qsvView;
    this.tvCalendarConfirm = tvCalendarConfirm;
    this.tvCalendarReset = tvCalendarReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as llTypeSelect, since bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static ViewSelectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_select_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null, so if both qsv_view and
    // tv_calendar_reset are absent the message names qsv_view.
    missingId: {
      id = R.id.calendar_end_time;
      TextView calendarEndTime = ViewBindings.findChildViewById(rootView, id);
      if (calendarEndTime == null) {
        break missingId;
      }

      id = R.id.calendar_start_time;
      TextView calendarStartTime = ViewBindings.findChildViewById(rootView, id);
      if (calendarStartTime == null) {
        break missingId;
      }

      id = R.id.cv_calendar_view;
      // The generic lookup takes its type from the variable, so a view with this id of another
      // class throws ClassCastException at this assignment rather than reaching the missing-view
      // path.
      CalendarView cvCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (cvCalendarView == null) {
        break missingId;
      }

      id = R.id.ll_calendar_time;
      LinearLayout llCalendarTime = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarTime == null) {
        break missingId;
      }

      id = R.id.ll_pack_op;
      LinearLayout llPackOp = ViewBindings.findChildViewById(rootView, id);
      if (llPackOp == null) {
        break missingId;
      }

      // The root fills llTypeSelect with no lookup and no id update, so a non-RelativeLayout root
      // fails here with ClassCastException instead of a named missing view.
      RelativeLayout llTypeSelect = (RelativeLayout) rootView;

      id = R.id.qsv_view;
      QuickScrollView qsvView = ViewBindings.findChildViewById(rootView, id);
      if (qsvView == null) {
        break missingId;
      }

      id = R.id.tv_calendar_confirm;
      TextView tvCalendarConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarConfirm == null) {
        break missingId;
      }

      id = R.id.tv_calendar_reset;
      TextView tvCalendarReset = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarReset == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the first and seventh constructor arguments are
      // the same view.
      return new ViewSelectCalendarBinding((RelativeLayout) rootView, calendarEndTime,
          calendarStartTime, cvCalendarView, llCalendarTime, llPackOp, llTypeSelect, qsvView,
          tvCalendarConfirm, tvCalendarReset);
    }
    // The resource name of the last id tried gives the message its readable entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
