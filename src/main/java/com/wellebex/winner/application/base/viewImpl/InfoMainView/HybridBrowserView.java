/*
 * Shows a web page inside a WebView and lets that page open native screens through a JavaScript
 * bridge. For view id "1-18" the page address is built from configuration plus the user's open id,
 * and the page is loaded in init and again on every resume. The page calls the bridge object to
 * open a detail screen with a given address and title, or a PDF viewer with a link and a display
 * name. The PDF calls use the context captured by the constructor, while the detail calls use the
 * application context.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.YAZhonghzxDetial;
import com.wellebex.winner.application.hsactivity.info.activity.NewPDFViewActivity;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

/**
 * 信息系统
 */
public class HybridBrowserView extends BaseView{
	
	private WebView webView;
	private String url;
	private Dialog dialog;
	private Context context2;

	public HybridBrowserView(Context context, String viewId, Bundle bundle) {
		super(context, viewId, bundle);
		// Kept so the bridge's ShowPdf methods can start the PDF activity from this view's
		// context.
		this.context2=context;
		readDisplayMetrics(context);
		init();
	}

	@Override
	protected void init() {
		rootView = (LinearLayout) inflater.inflate(R.layout.info_hybrid_main_activity, null);
		webView = (WebView) findView(R.id.gapview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSavePassword(true);
		webSettings.setSaveFormData(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列显示
		// The page reaches the jsFunction methods under the global name WebViewJavascriptBridge;
		// only methods marked @JavascriptInterface are exposed.
		webView.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");
		
		// Only view "1-18" sets url here; the suffix begins with "&", so the configured address
		// must already carry a query string.
		if(viewId.equals("1-18")){
			String openid = WinnerApplication.getInstance().getRuntimeConfig().getOpenId();
			url = WinnerApplication.getInstance().getParamConfig().getConfig("composite_information_url") + "&user_impType=android&openid=" + openid;
			
		}
		webView.loadUrl(url);

	}

	private void readDisplayMetrics(Context mContext) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reloads the same address, so any navigation done inside the page is dropped when the
		// view comes back.
		webView.loadUrl(url);
	}

	@Override
	protected void initViews() {

	}

	/**
	 * WebView runs these methods on its own bridge thread, not the UI thread, so they only build
	 * intents and forward them.
	 */
	class jsFunction {
		@JavascriptInterface
		public void viewgone(String url2, String title) {
			Intent intent = new Intent(WinnerApplication.getAppContext(),YAZhonghzxDetial.class);
			// An empty title from the page falls back to the fixed label, so the detail screen
			// always has one.
			if (Tool.isEmpty(title)) {
				intent.putExtra("title", "期货资讯");
			} else {
				intent.putExtra("title", title);
			}
			intent.putExtra("URL", url2);
			ForwardUtils.forward(WinnerApplication.getAppContext(),"1-18-1-1",intent);
		}
		@JavascriptInterface
		public void viewvisible(String url2) {
			Intent intent = new Intent(WinnerApplication.getAppContext(),YAZhonghzxDetial.class);
			intent.putExtra("title", "期货资讯");
			intent.putExtra("URL", url2);
			ForwardUtils.forward(WinnerApplication.getAppContext(),"1-18-1-1",intent);
		}
		
		@JavascriptInterface
		public void ShowPdf(String pdfUrl) {
			Intent intent = new Intent(context2,NewPDFViewActivity.class);
			intent.putExtra("name", "期货资讯");
			intent.putExtra("link", pdfUrl);
			context2.startActivity(intent);
		}

		
		@JavascriptInterface
		public void ShowPdf(String pdfUrl,String pdfName) {
			Intent intent = new Intent(context2,NewPDFViewActivity.class);
			intent.putExtra("name", pdfName);
			intent.putExtra("link", pdfUrl);
			context2.startActivity(intent);
		}
	}
	
}
