/*
 * Shows the web page passed in the intent's "key_url" extra in a WebView with zoom, DOM storage,
 * geolocation and JavaScript turned on. onWellebexCreate takes the product name from the URL's
 * prod_name parameter, decodes it as UTF-8 and falls back to the "key_url_title" extra, then sets
 * the main title and a subtitle cut from the first query value. Before loading, it appends the
 * client type and the IMEI read in the constructor. Pages can call the jsFunction methods under
 * the name "WebViewJavascriptBridge" to open a detail screen. getCustomeTitle prefers the decoded
 * name, then the "activity_title_key" extra.
 */
package com.wellebex.winner.application.hsactivity.browser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.YAZhonghzxDetial;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.net.URLDecoder;

public class PersonalStaticWebHtmlActivity extends AbstractActivity {
	public WebView webView;
	private String titleStr = null;
	private String mUrlName;
	private String mUrlCode;
	private String mName;

	/**
	 * activity请求id
	 */
	public static final int REQUEST_CODE = 0;
	private String imei;

	public PersonalStaticWebHtmlActivity() {
		super();
		// Read once at construction and appended to the loaded URL as openid.
		imei = WinnerApplication.getInstance().getRuntimeConfig().getImei();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		searchBtn.setVisibility(View.GONE);
	}

	@SuppressLint("JavascriptInterface")
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.html_activity_person);
		webView = (WebView) findViewById(R.id.help_contents);
		WebSettings settings = webView.getSettings();
		if (android.os.Build.VERSION.SDK_INT >= 7) {
			settings.setLoadWithOverviewMode(true);
		}
		if (android.os.Build.VERSION.SDK_INT >= 3) {
			settings.setBuiltInZoomControls(true);
		}
		if (android.os.Build.VERSION.SDK_INT > 11) {
			settings.setDisplayZoomControls(false);
		}
		String url = getIntent().getStringExtra(
				"key_url");
		String urlTitle = getIntent().getStringExtra(
				"key_url_title");
		titleStr = getIntent().getStringExtra("activity_title_key");
		// The transparent background is used only when no explicit title extra was passed.
		if (titleStr == null) {
			webView.setBackgroundColor(getResources().getColor(
					R.color.transparent));
		}
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setGeolocationEnabled(true); // 设置允许地图定位
		settings.setJavaScriptEnabled(true);
		// Splits on '&' and keeps everything after "prod_name=". For
		// "a.html?code=600000&prod_name=%E5%9F%BA" this gives "%E5%9F%BA". If several parts match,
		// the last one wins. If none matches, mUrlName stays null, decode throws, and the catch
		// leaves mName null.
		String[] mark = url.split("&");
		for (int i = 0; i < mark.length; i++) {
			if (mark[i].contains("prod_name=")) {
				int index = mark[i]
						.indexOf("prod_name=");
				mUrlName = mark[i].substring(index)
						.substring("prod_name=".length());
			}
		}
		try {
			mName = java.net.URLDecoder.decode(mUrlName, "UTF-8");
			HsLog.log("PersonalWebHtml", "mUrlName=" + mName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (Tool.isEmpty(mName))
			mName = urlTitle;
		if (titleStr != null) {
			setCustomeTitle(titleStr);
			setChildTitleBoolean(false);
		}

		// The subtitle is the text between the first '=' and the next '&', or the string end if
		// there is no '&'. For "a.html?code=600000&prod_name=x" it is "600000".
		if (mName != null) {
			int start = url.indexOf("=") + 1;
			int end = url.indexOf("&", start);
			mUrlCode = url.substring(start, end < 0 ? url.length() : end);
			setChildTitle(mUrlCode);
			setChildTitleBoolean(true);
		}

		// Always joined with '&', so the incoming URL is expected to carry a query already.
		url = url + "&user_impType=android&openid=" + imei;
		webView.addJavascriptInterface(new jsFunction(),"WebViewJavascriptBridge");
		webView.loadUrl(url);
	}

	// activity标题重写

	@Override
	public CharSequence getCustomeTitle() {
		if (mName != null) {
			return mName;
		}
		if (titleStr != null) {
			return titleStr;
		}
		return super.getCustomeTitle();
	}

	@Override
	public void handleLeftHomeButton() {
		finish();
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The activity finishes on back, and the key is still passed to super.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Methods are called from page JavaScript and build intents from the application context, not
	 * from this activity.
	 */
	public class jsFunction {
		
		@JavascriptInterface
		public void viewgone(String s1, String s2){
			Intent intent = new Intent(WinnerApplication.appContext, YAZhonghzxDetial.class);
			intent.putExtra("title", s2);
			intent.putExtra("URL", s1);
			ForwardUtils.forward(WinnerApplication.appContext, "1-18-1-1", intent);
		}

		@JavascriptInterface
		public void viewvisible(String s){
			Intent intent = new Intent(WinnerApplication.appContext, YAZhonghzxDetial.class);
			intent.putExtra("title", "资讯");
			intent.putExtra("URL", s);
			ForwardUtils.forward(WinnerApplication.appContext, "1-18-1-1", intent);
		}
		
	}

}
