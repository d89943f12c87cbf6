/*
 * Binds the fragment_about layout: bind finds five TextViews below the LinearLayout root by id and
 * exposes them as public final fields, while the root stays private behind getRoot. Both inflate
 * overloads end in bind, so a binding obtained either way has passed the same checks; a layout
 * lacking any of the five ids yields a NullPointerException naming the first one absent in lookup
 * order.
 */
package com.talnelin.pda.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnelin.pda.login.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAppCode;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvDeviceNo;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvStationCode;

  private FragmentAboutBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvAppCode,
      @NonNull TextView tvCheckUpdate, @NonNull TextView tvDeviceNo, @NonNull TextView tvIcp,
      @NonNull TextView tvStationCode) {
    this.rootLayout = rootLayout;
    this.tvAppCode = tvAppCode;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvDeviceNo = tvDeviceNo;
    this.tvIcp = tvIcp;
    this.tvStationCode = tvStationCode;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent still supplies layout parameters, and
    // attaching happens by hand only when requested.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // Lookup order is tv_app_code, tv_check_update, tv_device_no, tvIcp, tv_station_code; if both
    // tv_device_no and tvIcp are absent, the error names tv_device_no because the block exits at
    // the first null.
    missingId: {
      id = R.id.tv_app_code;
      TextView tvAppCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCode == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_device_no;
      TextView tvDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNo == null) {
        break missingId;
      }

      id = R.id.tvIcp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tv_station_code;
      TextView tvStationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStationCode == null) {
        break missingId;
      }

      return new FragmentAboutBinding((LinearLayout) rootView, tvAppCode, tvCheckUpdate, tvDeviceNo,
          tvIcp, tvStationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
