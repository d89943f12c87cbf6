/*
 * Hosts a web fragment under a title bar, built from the WebExtras found in the "extras" intent
 * extra. onCreate checks the extras, colours the status bar, sets up the title bar, and, when the
 * title is not fixed, registers a command that lets the page update the title. It then adds the
 * fragment and an optional cover view. Back presses, permission results and JavaScript evaluation
 * are forwarded to the fragment. Subclasses can supply a JavaScript interface and a cover layout
 * through the public hook methods.
 */
package com.talnelin.pda.h5;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talnelin.pda.h5.base.YTOWebFragment;
import com.talnelin.pda.h5.command.base.Command;
import com.talnelin.pda.h5.command.base.ResultBack;
import com.talnelin.pda.h5.command.webviewprocess.WebViewProcessCommandManager;
import com.talnelin.pda.h5.remotewebview.jsinterface.IWebViewJSInterface;
import com.talnelin.pda.h5.utils.WebExtras;
import com.talnelin.pda.h5.utils.WebStatusBarUtil;
import com.talnelin.pda.h5.widgets.WebTitleBarConfig;
import com.talnelin.pda.h5.widgets.WebViewTitleBar;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class YTOWebActivity extends AppCompatActivity {

	public static final String TAG = "YTOWebActivity";

	private YTOWebFragment webFragment;

	private WebViewTitleBar titleBar;

	private WebExtras webExtras;

	private String pageTitle;

	/**
	 * Copied from WebExtras.titleFix; when true, the title command is neither registered nor
	 * obeyed.
	 */
	private boolean titleFixed = false;

	/**
	 * update_title command
	 */
	private final Command updateTitleCommand = createUpdateTitleCommand(this);

	/**
	 * Holds the activity only through a WeakReference, so the registered command does not keep a
	 * finished activity alive. Once the activity is collected, title updates are dropped.
	 */
	private static Command createUpdateTitleCommand(YTOWebActivity activity) {
		final WeakReference<YTOWebActivity> activityRef = new WeakReference<>(activity);
		return new Command() {

			@SuppressWarnings("unchecked")
			@Override
			public void exec(Context context, Map params, ResultBack resultBack) {
				// Only a params map containing this key changes the title. Its value must be a
				// String, or the cast throws ClassCastException.
				if (params.containsKey("yto_webview_update_title_params_title")) {
					String title = (String) params.get("yto_webview_update_title_params_title");
					YTOWebActivity target = activityRef.get();
					if (target != null) {
						target.onTitleChanged(title);
					}
				}
			}

			@Override
			public String name() {
				return "yto_webview_update_title";
			}
		};
	}

	/**
	 * Hook for subclasses; onCreate passes the default null to addJavascriptInterface.
	 */
	public IWebViewJSInterface getJavascriptInterface() {
		return null;
	}

	/**
	 * Returning 0 means no cover view is inflated; a subclass can return a layout id to fill
	 * fl_custom_container.
	 */
	public int getCoverViewLayoutId() {
		return 0;
	}

	public void initCoverView(View coverView) {
	}

	/**
	 * Works only after onCreate has assigned titleBar.
	 */
	public void hideTitleBar(boolean hidden){
		if(hidden){
			titleBar.setVisibility(View.GONE);
		}else {
			titleBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The dialog cannot be cancelled, so the only way out is the exit button, which finishes the
	 * activity.
	 */
	private void showInvalidPageDialog() {
		AlertDialog mDialog = new AlertDialog.Builder(this)
				.setMessage("无效的网页展示")
				.setCancelable(false)
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).create();
		mDialog.show();
	}

	@Override
	public void onBackPressed() {
		// The fragment gets the first chance to handle back; the activity closes only when the
		// fragment returns false.
		if (webFragment != null && webFragment.onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity_common);

		// The title bar is set up before the extras are checked, so it is in place even when the
		// invalid-page dialog follows.
		titleBar = findViewById(R.id.title_bar);
		titleBar.setLeftImageResource(R.drawable.webview_ic_title_back_white);
		titleBar.setLeftText("返回");
		titleBar.setLeftClickListener(v -> onBackPressed());

		Intent intent = getIntent();
		if (intent == null) {
			showInvalidPageDialog();
			return;
		}
		webExtras = (WebExtras) intent.getSerializableExtra("extras");
		if (webExtras == null) {
			showInvalidPageDialog();
			return;
		}
		String url = webExtras.url;
		if (TextUtils.isEmpty(url)) {
			showInvalidPageDialog();
			return;
		}

		String title = (String) webExtras.title;
		this.pageTitle = title;
		titleFixed = webExtras.titleFix;
		if (title != null) {
			titleBar.setTitle(title);
		}
		if (webExtras.config != null) {

            // Status bar colour order: an explicit colour, else a colour resource, else
            // webview_colorPrimary. A value of 0 counts as unset for both config fields.
            if (webExtras.config.getBackgroundColor() != 0) {
				WebStatusBarUtil.setColor(YTOWebActivity.this, webExtras.config.getBackgroundColor());
            }else if (webExtras.config.getBackgroundResId() != 0){
				WebStatusBarUtil.setColor(YTOWebActivity.this, getResources().getColor(webExtras.config.getBackgroundResId()));

			} else {
				WebStatusBarUtil.setColor(YTOWebActivity.this, getResources().getColor(R.color.webview_colorPrimary));
			}
			if (webExtras.config.isShowClose()) {
				showCloseView();
			}
        } else {
			WebStatusBarUtil.setColor(YTOWebActivity.this, getResources().getColor(R.color.webview_colorPrimary));
		}
        titleBar.setUp(webExtras.config);

		HashMap<String, String> headers = webExtras.headers;

		if (!titleFixed) {
			WebViewProcessCommandManager.getInstance().registerCommand(0, updateTitleCommand);
		}

		// Uses the same header rule as DefaultRequest.buildFragment: any non-null map picks
		// AccountWebFragment, which may also sync cookies.
		if (headers == null) {
			webFragment = CommonWebFragment.newInstance(webExtras);
		} else {
			webFragment = AccountWebFragment.newInstance(webExtras);
		}
		// The interface is handed to the fragment before the transaction adds it to the container.
		webFragment.addJavascriptInterface(getJavascriptInterface());
		getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.fl_web_container, webFragment, "web")
				.commit();

		int layoutId = getCoverViewLayoutId();
		if (layoutId != 0) {
			FrameLayout container = findViewById(R.id.fl_custom_container);
			// With attachToRoot true, inflate returns the container rather than the inflated
			// layout's root, so initCoverView receives fl_custom_container itself.
			View child = getLayoutInflater().inflate(layoutId, container, true);
			initCoverView(child);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (webFragment != null) {
			webFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Page titles are ignored when the title is fixed, when an explicit title came with the
	 * extras, or when the new title is null. Only in the remaining case does the title bar follow
	 * the page.
	 */
	public void onTitleChanged(String title) {
		if (titleFixed) {
			return;
		}
		if (pageTitle == null && title != null) {
			titleBar.setTitle(title);
		}
	}

	public WebExtras getWebExtras(){
		return webExtras;
	}
	/**
	 * The "关闭" action runs onBackPressed, so the fragment can still consume it before the activity
	 * finishes.
	 */
	public void showCloseView() {
		if (titleBar != null) {
			titleBar.addAction(new WebViewTitleBar.TextAction("关闭") {
				@Override
				public void performAction(View view) {
					onBackPressed();
				}
			});
		}
	}

	/**
	 * Evaluates JavaScript in the context of the current page.
	 * Running on a worker thread will post the evaluation to the UI thread.
	 *
	 * @param javascript String containing the JavaScript to evaluate
	 */
	public void evaluateJavascript(String javascript) {
		evaluateJavascript(javascript, null);
	}

	/**
	 * Does nothing while webFragment is null. The null check runs on the calling thread, before
	 * anything is posted.
	 */
	public void evaluateJavascript(final String javascript, @Nullable final ValueCallback<String> resultCallback) {
		if (webFragment != null) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				runJavascript(javascript, resultCallback); //the same thread, directly doing
			} else {
				runOnUiThread(()->runJavascript(javascript, resultCallback)); //in different threads, posting to the UI thread
			}
		}
	}

	private void runJavascript(String javascript, ValueCallback valueCallback) {
		webFragment.evaluateJavascript(javascript, valueCallback);
	}
}
