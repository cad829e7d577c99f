/*
 * Shows a local HTML page for depositing and withdrawing funds in a WebView, and lets the title
 * bar's submit button drive that page. onWellebexCreate configures the WebView and loads the page.
 * If the trade manager reports no login, it then opens the shared FutureTradeDialog. The dialog's
 * cancel button closes both the dialog and the screen. Its confirm button starts LoginActivity for
 * a result, and onActivityResult closes the dialog once that login returns RESULT_OK.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

public class CapitalAccessActivity extends AbstractActivity {
	public static String identity = "OnThing";

	protected Context context;
	private WebView mwebview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("NewApi")
	@Override
	public void onWellebexCreate(Bundle arg0) {
		setContentView(R.layout.activity_palm_hall);

		mwebview = (WebView) findViewById(R.id.palm_hall);
		// JavaScript must stay on because handleSubmitButton works by calling the page's submit()
		// function.
		mwebview.getSettings().setJavaScriptEnabled(true);

		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		mwebview.getSettings().setAppCachePath(appCachePath);
		mwebview.getSettings().setAllowFileAccess(true);
		mwebview.getSettings().setDomStorageEnabled(true);
		mwebview.getSettings().setAppCacheEnabled(true);
		mwebview.getSettings().setUseWideViewPort(true);

		// 设置此属性,可任意比例缩放。大视图模式
		if (Build.VERSION.SDK_INT >= 7) {
			mwebview.getSettings().setLoadWithOverviewMode(true);
		}
		if (Build.VERSION.SDK_INT >= 3) {
			// 设置webview是否支持缩放
			mwebview.getSettings().setBuiltInZoomControls(true);
		}
		// Pinch zoom stays available through setBuiltInZoomControls, but above API 11 the
		// on-screen zoom buttons are hidden.
		if (Build.VERSION.SDK_INT > 11) {

			mwebview.getSettings().setDisplayZoomControls(false);

		}
		mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mwebview.setWebChromeClient(new WebChromeClient());
		mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Page scripts can reach a MyWebChromeClient instance under the name "first".
		mwebview.addJavascriptInterface(new MyWebChromeClient(), "first");

		mwebview.loadUrl("file:///android_asset/"
				+ "www/hyqh/information/capitalAccess.html");

		mwebview.setWebChromeClient(new MyWebChromeClient());

		// Only users the trade manager reports as logged out see the login prompt; logged-in users
		// go straight to the page.
		if (!WinnerApplication.getInstance().getTradeManager().isLoggedIn()) {
			FutureTradeDialog.getInstance().createDialog(this, 1, "您还没有登录，请先登录再进行操作");
			FutureTradeDialog.getInstance().show();
			FutureTradeDialog.getInstance().setupButtons();
			FutureTradeDialog.getInstance().getCancelButton()
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							FutureTradeDialog.getInstance().dismiss();
							finish();
						}
					});
			
			// Confirm leaves the dialog open and launches LoginActivity with REORDER_TO_FRONT, so
			// an existing login screen is brought forward instead of a new one being stacked.
			FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(CapitalAccessActivity.this,
							LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivityForResult(intent, LOGIN_REQUEST_CODE);
				}
			});
			
			
		}

	}

	/**
	 * Request code that ties the LoginActivity launch to the check in onActivityResult.
	 */
	private final static int LOGIN_REQUEST_CODE = 3;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful login from that request closes the prompt; a cancelled login leaves it
		// showing so the user can choose again.
		if (requestCode == LOGIN_REQUEST_CODE
				&& resultCode == Activity.RESULT_OK) {
			FutureTradeDialog.getInstance().dismiss();
		}
	}

	@Override
	protected void createTitleView() {
		super.createTitleView();
		// Hides the search button and shows submit, which this screen routes to the page's
		// submit() function.
		getSearchBtn().setVisibility(View.GONE);
		getSubmit().setVisibility(View.VISIBLE);
	}

	static class MyWebChromeClient extends WebChromeClient {
	}

	@Override
	public void handleSubmitButton() {
		// Runs the submit() function defined by the loaded page; the Java side does nothing beyond
		// the call.
		mwebview.loadUrl("javascript:submit()");
	}

	@Override
	public String getCustomeTitle() {
		return "资金存取";
	}

}
