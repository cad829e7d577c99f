/*
 * Shows a fixed web page in a WebView and intercepts navigation to the YA_KYC id. When a client id
 * is stored, that link goes to the YA_CUSTOM page through a session forward; otherwise it opens
 * the login screen first. Any other link is loaded inside the same WebView. A static throttle
 * drops repeat taps on the YA_KYC link that come within one second.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.BottomManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.I_REG_PAGE;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

public class OptionSchool extends BaseView {
	private String title;

	WebView webView;

	private boolean isNeedLogin = false;

	public OptionSchool(Context context, String titleID, Bundle bundle) {
		super(context, titleID, bundle);
		init();
	}

	private String schoolUrl = "http://info.example/qhzxduoqudao-front/model/general_model.html?chnl=channel&levelType=1";

	@Override
	@SuppressLint("NewApi")
	protected void init() {
		rootView = (LinearLayout) inflater
				.inflate(R.layout.ya_webview_layout, null);
		webView = (WebView) rootView.findViewById(R.id.yawebview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.loadUrl(schoolUrl);
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Short-circuiting keeps isFastClick from running, and from moving its clock, on
				// any URL except the exact YA_KYC id; a repeat within one second is consumed with
				// no action.
				if(I_REG_PAGE.INTENT_ID.YA_KYC.equals(url) && Utils.isFastClick()) {
					return true;
				}
				if (I_REG_PAGE.INTENT_ID.YA_KYC.equals(url)) {
					if (hasClientId()) {
						Intent intent = new Intent();
						intent.putExtra("next_activity_id", I_REG_PAGE.INTENT_ID.YA_CUSTOM);
						intent.putExtra("yaType", 3);
						ForwardUtils.forwardWithSession(context, I_REG_PAGE.INTENT_ID.YA_CUSTOM, intent);

					} else {
						// The context must be an Activity for the cast below; the result returns
						// to that activity's onActivityResult with request code 11.
						Intent intent=new Intent(context, LoginActivity.class);
						intent.putExtra("isYA", true);
						intent.putExtra("next_activity_id",
								I_REG_PAGE.INTENT_ID.YA_CUSTOM);
						((Activity) context).startActivityForResult(intent, 11);
					}
				}else{
					webView.loadUrl(url);
				}
				// Returning true tells WebView the host handled the URL, so the explicit loadUrl
				// above is what navigates.
				return true;
			}
		});
	}

	@Override
	protected void initViews() {

	}

	/**
	 * 当前界面可用时被重新调用
	 */
	@Override
	public void onResume() {
		BottomManager.getInstance().hideLayout();
		loaded = false;
	}

	@Override
	public void onPause() {
		super.onPause();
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
		 * Returns true when less than 1000 ms have passed since the last accepted click, and then
		 * leaves the mark unchanged; e.g. with a click accepted at t=0, a tap at 500 is rejected,
		 * while one at 1200 is accepted and becomes the new mark.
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
