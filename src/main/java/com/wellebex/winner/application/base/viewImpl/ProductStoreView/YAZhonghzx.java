/*
 * Hosts a web page in a WebView, showing a loading dialog while it loads and letting the page's
 * JavaScript open other screens. onWellebexCreate configures the WebView and resolves the URL.
 * onResume loads the page and posts message 0 to DialogHandler, and the chrome client posts
 * message 1 at full progress, so the dialog field is shared with the handler. The page reaches
 * Java through the bridge object, whose two methods forward to other activities.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.ConditionOrderQueryActivity;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;

public class YAZhonghzx extends AbstractActivity {
	/**
	 * Read once at construction and appended as openid to the default URL.
	 */
	private String imei = WinnerApplication.getInstance().getRuntimeConfig().getImei();
	private WebView webview;
	private static final String TAG = "QhWpWebView";
	private ValueCallback<Uri> mUploadMessage;
	private String murl;
	/**
	 * Created while the activity is built, so its messages run on that thread even when posted
	 * from WebView callbacks.
	 */
	private Handler mHandler = new DialogHandler(this);
	/**
	 * Written only by DialogHandler on message 0.
	 */
	Dialog dialog;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageButton homeIconId = (ImageButton) this
				.findViewById(R.id.search_button);
		homeIconId.setVisibility(View.GONE);
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onWellebexCreate(Bundle icicle) {
		
		setContentView(R.layout.condition_order_query);
		webview= (WebView) findViewById(R.id.webview);
		
		
		WebSettings settings = webview.getSettings();
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSavePassword(true);
		settings.setSaveFormData(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setDisplayZoomControls(false); 
			
		
		
		// The default URL is the configured base plus platform and device id; an intent extra
		// "URL" replaces it entirely.
		murl = WinnerApplication.getInstance().getParamConfig().getConfig("composite_information_url")+"&user_impType="+ "android"+"&openid="+imei;
		Intent intent = getIntent();
		if(intent.getStringExtra("URL")!=null){
			murl = intent.getStringExtra("URL");
		}
		
		
		webview.setWebChromeClient(new MyWebChromeClient());
		// Page scripts call the jsFunction methods under the name WebViewJavascriptBridge.
		webview.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");
	} 

	
	@Override
	protected void onResume() {
		super.onResume();
		// Loading here reloads the page each time the activity returns to the foreground.
		webview.loadUrl(murl);
		// shows the loading dialog until the page reports full progress
		mHandler.sendEmptyMessage(0);
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}
	
	
	final class MyWebChromeClient extends WebChromeClient{

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			HsLog.log(TAG, "WebView onProgressChanged:" + newProgress);
			
			// Only full progress dismisses the dialog; intermediate values are just logged.
			if (newProgress == 100) {
				mHandler.sendEmptyMessage(1);
				
			}
			super.onProgressChanged(view, newProgress);
		}
		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			HsLog.log(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg)");

			replaceUploadMessage(uploadMsg);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
			HsLog.log(TAG, "openFileChoose( ValueCallback uploadMsg, String acceptType )");
			replaceUploadMessage(uploadMsg);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			HsLog.log(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
			replaceUploadMessage(uploadMsg);
		}

		/**
		 * A pending callback is answered with null before it is replaced, so the page is not left
		 * waiting on it.
		 */
		private void replaceUploadMessage(ValueCallback<Uri> uploadMsg) {
			if (mUploadMessage != null) {
				mUploadMessage.onReceiveValue(null);
			}
			mUploadMessage = uploadMsg;
		}
	}
	@Override
	public void handleRightHomeButton() {
		
	}
	/**
	 * Static, so it holds no activity reference and starts screens from the application context.
	 */
	static class jsFunction {
		@JavascriptInterface
		public void viewgone(String outUrl,String title) {
			Intent intent=new Intent(WinnerApplication.getAppContext(),YAZhonghzxDetial.class);
			intent.putExtra("title",title);
			intent.putExtra("URL", outUrl);
			ForwardUtils.forward(WinnerApplication.getAppContext(), "1-18-1-1", intent);
			
		}
		@JavascriptInterface
		public void viewvisible(String outUrl) {
			Intent intent=new Intent(WinnerApplication.getAppContext(),ConditionOrderQueryActivity.class);
			intent.putExtra("title", "资讯");
			intent.putExtra("URL", outUrl);
			ForwardUtils.forward(WinnerApplication.getAppContext(), "2-8-17", intent);
			
		}
	}
	
}
