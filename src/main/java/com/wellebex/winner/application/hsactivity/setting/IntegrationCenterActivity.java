/*
 * Shows a bundled HTML points-center page in a WebView with JavaScript, DOM storage, file access
 * and an app cache in the app's cache directory. A bridge object named "info" gives the page two
 * calls. infoSF opens the screen with code "1-20-1-5" through ForwardUtils, and getPhone returns
 * the stored user_telephone value. The page is loaded during creation and loaded again on every
 * resume. The title bar hides the search and save buttons and shows the points-query button.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.ForwardUtils;

public class IntegrationCenterActivity extends AbstractActivity {
	
	private WebView mwebview;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_palm_hall);
		mwebview=(WebView) this.findViewById(R.id.palm_hall);
		mwebview.getSettings().setJavaScriptEnabled(true); 
		mwebview.getSettings().setDisplayZoomControls(false);
		//设置webview缓存的
		String cacheDIr=getApplicationContext().getCacheDir().getAbsolutePath();
		// Points the WebView's application cache at the app's private cache directory.
		mwebview.getSettings().setAppCachePath(cacheDIr);
		mwebview.getSettings().setAllowFileAccess(true);
		//启用DOM存储
		mwebview.getSettings().setDomStorageEnabled(true);
		mwebview.getSettings().setAppCacheEnabled(true);
		mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		mwebview.setWebChromeClient(new WebChromeClient());
		mwebview.loadUrl("file:///android_asset/www/hyqh/personalcentre/integrationCenter.html");
		// Injected objects become visible to JavaScript only from the next page load, such as the
		// reload in onResume.
		mwebview.addJavascriptInterface(new MyWebChromeClient(), "info");
	}
	 public class MyWebChromeClient extends WebChromeClient {
		 
		 @JavascriptInterface
	        public void infoSF(){
			 ForwardUtils.forwardTo(IntegrationCenterActivity.this, "1-20-1-5");
	        }
		 @JavascriptInterface
	        public String getPhone(){
			 	return  WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_telephone");
	        }
		
			}

	@Override
	protected void createTitleView() {
		super.createTitleView();
		getSearchBtn().setVisibility(View.GONE);
		getSaveHtml().setVisibility(View.GONE);
		getQueryIntegral().setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the page on each return to this screen, for example after coming back from the
		// screen that infoSF opened.
		mwebview.loadUrl("file:///android_asset/www/hyqh/personalcentre/integrationCenter.html");
	}

	@Override
	public String getCustomeTitle() {
		return "积分中心";
	}
}
