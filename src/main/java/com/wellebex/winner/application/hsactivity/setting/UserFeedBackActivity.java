/*
 * Shows the bundled feedback page in a WebView and gives it a JavaScript bridge named "reBack".
 * Through the bridge the page can close this screen or read the stored phone number.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * 意见反馈
 * 
 */
public class UserFeedBackActivity extends AbstractActivity {
	private WebView mwebview;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Same layout and WebView id as TradingMaintenanceActivity.
		setContentView(R.layout.activity_palm_hall);
		mwebview = (WebView) findViewById(R.id.palm_hall);
		WebSettings settings = mwebview.getSettings();
		settings.setJavaScriptEnabled(true);
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		mwebview.getSettings().setAppCachePath(appCachePath);
		mwebview.getSettings().setAllowFileAccess(true);
		mwebview.getSettings().setDomStorageEnabled(true);
		mwebview.getSettings().setAppCacheEnabled(true);
		// 设置webview支持js脚本输入框的弹出
		mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mwebview.setWebChromeClient(new WebChromeClient());
		mwebview.loadUrl("file:///android_asset/www/hyqh/personalcentre/Feedback.html");
		// The page calls reBack.Reback() or reBack.getPhone().
		mwebview.addJavascriptInterface(new MyWebChromeClient(), "reBack");
	}

	@Override
	protected void createTitleView() {
		super.createTitleView();
		// Hides the search button so the title bar has no search action.
		getSearchBtn().setVisibility(View.GONE);
	}
	public class MyWebChromeClient extends WebChromeClient {
		@JavascriptInterface
		public void Reback() {
			// Closing the activity is the page's only way back.
			finish();
		}
		/**获取客户手机号*/
		@JavascriptInterface
		public String getPhone() {
			// Hands the page the "user_telephone" runtime config value, unchanged.
			String pho = WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_telephone");
			return pho;
		}
	}
	@Override
	public String getCustomeTitle() {
		return "意见反馈";
	}
}
