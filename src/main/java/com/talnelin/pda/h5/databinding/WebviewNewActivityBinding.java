/*
 * Binds the webview_new_activity layout to typed fields for a FrameLayout, a ProgressBar, the
 * title bar and a BaseWebView. inflate inflates unattached, adds the root to parent only when
 * asked, and then calls bind. bind finds the four children by id in the order ll, pro_web,
 * title_bar, web_view_new and builds the binding only when every one is present; otherwise the
 * resource name of the first missing id goes into a NullPointerException.
 */
package com.talnelin.pda.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talnelin.pda.h5.R;
import com.talnelin.pda.h5.remotewebview.BaseWebView;
import com.talnelin.pda.h5.widgets.WebViewTitleBar;

public final class WebviewNewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ll;

  @NonNull
  public final ProgressBar proWeb;

  @NonNull
  public final WebViewTitleBar titleBar;

  @NonNull
  public final BaseWebView webViewNew;

  private WebviewNewActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ll,
      @NonNull ProgressBar proWeb, @NonNull WebViewTitleBar titleBar,
      @NonNull BaseWebView webViewNew) {
    this.rootView = rootView;
    this.ll = ll;
    this.proWeb = proWeb;
    this.titleBar = titleBar;
    this.webViewNew = webViewNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value, so bind receives the
    // ConstraintLayout and not parent.
    View root = inflater.inflate(R.layout.webview_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewNewActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the failing id; if ll and
    // pro_web exist but title_bar does not, the message names title_bar and web_view_new is never
    // looked up.
    missingId: {
      id = R.id.ll;
      FrameLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.pro_web;
      ProgressBar proWeb = rootView.findViewById(id);
      if (proWeb == null) {
        break missingId;
      }

      id = R.id.title_bar;
      WebViewTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view_new;
      BaseWebView webViewNew = rootView.findViewById(id);
      if (webViewNew == null) {
        break missingId;
      }

      return new WebviewNewActivityBinding((ConstraintLayout) rootView, ll, proWeb, titleBar,
          webViewNew);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
