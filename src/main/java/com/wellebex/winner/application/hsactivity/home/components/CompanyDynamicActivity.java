/*
 * Shows the web page passed in the "key_url" extra, titled by the "activity_title_key" extra when
 * present, in a WebView with JavaScript, DOM storage and app cache enabled. Page scripts can reach
 * two bridge objects. "PhoneNum" lets the page close the screen or read the stored phone number
 * and the current news id. "WebViewJavascriptBridge" opens a link in ConditionOrderQueryActivity.
 * A clicked link loads inside the WebView only when its host matches the starting page's host.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.ConditionOrderQueryActivity;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.ForwardUtils;

/**
 * 上市公司动态
 * 
 */
public class CompanyDynamicActivity extends AbstractActivity {
	public static final int REQUEST_CODE = 0;
	WebView webView;
	private String titleStr = null;

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

	}

	@SuppressLint("NewApi")
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.html_activity);
		webView = (WebView) findViewById(R.id.help_contents);
		webView.getSettings().setJavaScriptEnabled(true);
		// 给webView设置硬件加速的类型
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		WebSettings webSettings = webView.getSettings();
		// 启用JS，必选
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);

		// 设置此属性,可任意比例缩放。大视图模式
		if (Build.VERSION.SDK_INT >= 7) {
			webSettings.setLoadWithOverviewMode(true);
		}
		if (Build.VERSION.SDK_INT >= 3) {
			// 设置webview是否支持缩放
			webSettings.setBuiltInZoomControls(true);
		}
		if (Build.VERSION.SDK_INT > 11) {

			webSettings.setDisplayZoomControls(false);

		}
		// 获取Intent内容，取得加载路径
		final String helpUrl = getIntent().getStringExtra("key_url");
		titleStr = getIntent().getStringExtra(
				"activity_title_key");
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setDisplayZoomControls(false);

		webView.setWebChromeClient(new WebChromeClient());
		webView.addJavascriptInterface(new MyWebChromeClient(), "PhoneNum");
		webView.addJavascriptInterface(new jsFunction(),
				"WebViewJavascriptBridge");

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true always cancels the WebView's own navigation; a matching link is
				// then loaded explicitly, and any other link does nothing.
				if (url != null && isSameOrigin(url, helpUrl)) {
					webView.loadUrl(url);
				}
				return true;
			}
		});
		// 加载页面
		webView.loadUrl(helpUrl);
	}

	/**
	 * Compares hosts only, ignoring letter case, scheme, port and path, so hosts "A.Host" and
	 * "a.host" match. It returns false for a null baseUrl or a url with no host.
	 */
	public static boolean isSameOrigin(String url, String baseUrl) {
		if (baseUrl == null) {
			return false;
		}
		Uri target = Uri.parse(url);
		Uri base = Uri.parse(baseUrl);
		return target.getHost() != null
				&& target.getHost().equalsIgnoreCase(base.getHost());
	}

	@Override
	public CharSequence getCustomeTitle() {
		// Falls back to the base class title when no title extra was given.
		if (titleStr == null) {
			return super.getCustomeTitle();
		}
		return titleStr;
	}

	@Override
	public void handleLeftHomeButton() {
		// Lets the page run its closeoff() script before the activity finishes.
		webView.loadUrl("javascript:closeoff()");
		finish();
	}

	/**
	 * Static, so it holds no activity reference and builds its intent from the application
	 * context.
	 */
	static class jsFunction {
		@JavascriptInterface
		public void viewvisible(String url) {
			// Opens the given url in ConditionOrderQueryActivity with the title "资讯", routed
			// through ForwardUtils with route id "2-8-17".
			Intent intent = new Intent(WinnerApplication.getAppContext(),
					ConditionOrderQueryActivity.class);
			intent.putExtra("title", "资讯");
			intent.putExtra("URL", url);
			ForwardUtils.forward(WinnerApplication.getAppContext(), "2-8-17",
					intent);
		}
	}

	/**
	 * Declared as an inner class so Reback can finish this activity; pages reach it as "PhoneNum".
	 */
	public class MyWebChromeClient extends WebChromeClient {
		@JavascriptInterface
		public void Reback() {
			finish();
		}
		@JavascriptInterface
		public String getPhone() {

			// Returns whatever "user_telephone" value the user config holds.
			return WinnerApplication.getInstance().getUserConfig().getValue(
					"user_telephone");

		}
		
		@JavascriptInterface
		public String getNewsid() {

			// Gives the page the news id currently held by EnterHY.
			return EnterHY.getNewsId();

		}
	}
	
}
