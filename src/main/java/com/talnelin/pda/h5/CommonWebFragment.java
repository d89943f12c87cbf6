/*
 * Web fragment for requests without headers: it only packs the WebExtras into the "extras"
 * argument and reports command level 1.
 */
package com.talnelin.pda.h5;

import android.os.Bundle;

import com.talnelin.pda.h5.base.YTOWebFragment;
import com.talnelin.pda.h5.utils.WebExtras;

public class CommonWebFragment extends YTOWebFragment {
	@Override
	public int getLayoutRes() {
		return R.layout.webview_fragment_common;
	}

	@Override
	public int getCommandLevel() {
		return 1;
	}

	public static CommonWebFragment newInstance(WebExtras extras) {
		CommonWebFragment fragment = new CommonWebFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("extras", extras);
		fragment.setArguments(bundle);
		return fragment;
	}
}
