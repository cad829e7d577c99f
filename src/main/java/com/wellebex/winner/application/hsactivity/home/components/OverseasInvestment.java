/*
 * Shows a web page whose address comes from the parameter configuration key
 * overseas_inverstment_url, with scripting on and zoom buttons hidden.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.BottomManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;

public class OverseasInvestment extends BaseView {
	private String title;

	private WebView webView;

	private boolean isNeedLogin = false;

	public OverseasInvestment(Context context, String titleID, Bundle bundle) {
		super(context, titleID, bundle);
		init();
	}

	@Override
	protected void init() {
		rootView = (LinearLayout) inflater
				.inflate(R.layout.ya_webview_layout, null);
		webView = (WebView) rootView.findViewById(R.id.yawebview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDisplayZoomControls(false);

		 String url= WinnerApplication.getInstance().getParamConfig().getValue("overseas_inverstment_url");
		webView.loadUrl(url);
	}

	@Override
	protected void initViews() {

	}

	/**
	 * 当前界面可用时被重新调用
	 */
	@Override
	public void onResume() {
		// Hides the shared bottom bar while this page is visible and clears the loaded flag.
		BottomManager.getInstance().hideLayout();
		loaded = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Runs init again after pausing, which inflates a new rootView and WebView and loads the
		// configured URL again.
		init();
	}

	/**
	 * True when the runtime configuration holds a non-empty client_id.
	 */
	public boolean hasClientId() {
		return !Tool.isEmpty(WinnerApplication.getInstance()
				.getRuntimeConfig().getValue("client_id"));
	}

	private boolean loaded = false;

	public static class Utils {
		private static long lastClickTime;
		/**
		 * Returns true within 1000 ms of the last accepted call and then leaves the mark
		 * unchanged; otherwise it records now and returns false, e.g. accepted at t=0, rejected at
		 * 999, accepted at 1000.
		 */
		public synchronized static boolean isFastClick() {
			long time = System.currentTimeMillis();
			if ( time - lastClickTime < 1000) {
				return true;
			}
			lastClickTime = time;
			return false;
		}
	}
}
