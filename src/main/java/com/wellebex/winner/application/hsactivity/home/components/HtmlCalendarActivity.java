/*
 * Shows a web page in a WebView with JavaScript, DOM storage and an app cache enabled, and exposes
 * a small script bridge named PhoneNum. onWellebexCreate stores the tradecalendar_url parameter in
 * murl, configures the view, shows a loading dialog and loads the key_url extra. Link clicks load
 * in place only when CompanyDynamicActivity.isSameOrigin accepts them against the current page.
 * The home button returns to murl before it finishes the activity. onWellebexCreate must run
 * before handleLeftHomeButton, goback or onPause, since all three use webView.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.tools.HsLog;

@SuppressLint("NewApi")
public class HtmlCalendarActivity extends AbstractActivity {
	
	
	private String titleStr = null;
	private String murl;// 交易日历的跳转地址
	/**
	 * WebView
	 */
	WebView webView;
	
	 public class MyWebChromeClient extends WebChromeClient {  
	        @JavascriptInterface  
	        public void closeActivity(){  
	            HtmlCalendarActivity.this.finish();
	          };  
	    
	    @JavascriptInterface
	    public String getTelephone(){
	        return WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_telephone");
	      }
	    
	    @JavascriptInterface
	    public String getNewsId(){
	        return EnterHY.getNewsId();
	      }

	    }  

	/**
	 * 请求码
	 */
	public final static int REQUEST_CODE = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		searchBtn.setVisibility(View.GONE);
	}

	@Override
	@SuppressLint("NewApi")
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.html_activity);
		HsLog.error("我崩了",getWinnerApplication().getParamConfig().getString("tradecalendar_url"));
		// murl is both the page goback returns to and the page at which handleLeftHomeButton
		// finishes the activity.
		murl = getWinnerApplication().getParamConfig().getString("tradecalendar_url");
		webView = (WebView) findViewById(R.id.help_contents);
		webView.setWebViewClient(new HelpClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		WebSettings webSettings = webView.getSettings();
		webSettings.setDomStorageEnabled(true);
		
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);

		if (Build.VERSION.SDK_INT >= 7) {
			webSettings.setLoadWithOverviewMode(true);
		}
		if (Build.VERSION.SDK_INT >= 3) {
			webSettings.setBuiltInZoomControls(true);
		}

		if (Build.VERSION.SDK_INT > 11) {
			webSettings.setDisplayZoomControls(false);
		}
		Intent intent = getIntent();
		String url = intent.getStringExtra("key_url");
		titleStr = intent.getStringExtra("activity_title_key");
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		/**
		 * 开启缓存
		 */
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.addJavascriptInterface(new MyWebChromeClient(), "PhoneNum");
		
		// Replaces the client set earlier. This subclass keeps HelpClient's onPageFinished but
		// only loads a link when isSameOrigin accepts it against the current URL; returning true
		// keeps the WebView from loading any other link itself.
		webView.setWebViewClient(new HelpClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url != null && CompanyDynamicActivity.isSameOrigin(url, view.getUrl())) {
					webView.loadUrl(url);
				}
				return true;
			}
		});
		// Without a key_url extra, a fixed fallback address is loaded.
		if (url == null) {
			url = "http://www.baidu.com";
		}
		// HelpClient.onPageFinished dismisses this dialog only when there is no session or the
		// session's status is not "1".
		showCustomDialog();
		webView.loadUrl(url);
	}

	private String completeFileName(String downloadPath, String dstPath) {
		// An extension counts as present only when the last dot is past index 0; otherwise the
		// download path's extension is appended. Example: dstPath "report" with downloadPath
		// "a/b.pdf" gives "report.pdf".
		int length = dstPath.lastIndexOf(".");
		if (length < 1)
			return dstPath
					+ downloadPath
							.substring(downloadPath.lastIndexOf("."));
		return dstPath;
	}

	@Override
	public CharSequence getCustomeTitle() {
		if(titleStr == null){
			return super.getCustomeTitle();
		}
		return titleStr;
	}
 
	@Override
	public void handleLeftHomeButton() {
		// Example: on a page other than murl, the first press loads murl, and a press while murl
		// is showing finishes the activity.
		if (webView.getUrl() == null || webView.getUrl().equals(this.getJump())) {

			finish();
		} else {
			goback();

		}
	}

	public void goback() {
		webView.loadUrl(murl);
	}
	public String getUrl(){
		return webView.getUrl();
	}

	public String getJump(){
		return murl;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	protected void onPause() {
		// Reloads the current page on each pause, before the superclass call.
		webView.reload();
		super.onPause();
	}
	private class HelpClient extends WebViewClient{

        @Override
        public void onPageFinished(WebView view, String url) {
            Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
            if(session == null || !session.getStatus().equals("1")){
            	dismissCustomDialog();
            }
        }

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
    }
}
