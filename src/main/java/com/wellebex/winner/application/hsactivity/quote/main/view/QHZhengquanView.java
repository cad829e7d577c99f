/*
 * Shows a market web page in a WebView, chosen from four configured market URLs, and turns special
 * in-page links into native pages. The constructor builds urlList from the non-empty URLs,
 * appending "&user_impType=android&openid=" and the user's open id to each. It then calls init to
 * set up the WebView and its two JavaScript bridges. loadTab picks the URL to load and shows the
 * top loading bar, which the chrome client closes at full progress. A link containing "cxwToStock"
 * is held in selectedUrl and, at the next finished page load, parsed into a jsONObject that opens
 * page "1-13-16-3". showPopup opens a second WebView in a popup window.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class QHZhengquanView extends BaseView {

	WebView webView;

	String selectedUrl;

	Dialog dialog;

	PopupWindow popupWindow;

	private WebView popupWebView;

	private String[] marketUrls;
	String stockCode;
	String title;
	/**
	 * Read once when the view is built, so every URL in urlList carries this value.
	 */
	private String openId = WinnerApplication.getInstance().getRuntimeConfig().getOpenId();

	/**
	 * Position in urlList of the page shown; loadTab(-1) reloads it.
	 */
	int currentIndex;

	Handler jsHandler;
	/** 调用打图片、视频和其他文件路径的方法 **/
	private ValueCallback<Uri> uploadCallback;
	private ValueCallback<Uri[]> filePathCallback;

	public QHZhengquanView(Context context, String viewId, Bundle data) {
		super(context, viewId, data);
		marketUrls = new String[] { WinnerApplication.getInstance().getParamConfig().getString("shanghai_shenzhen_market_url"), WinnerApplication.getInstance().getParamConfig().getString("hongkong_market_url"),
				WinnerApplication.getInstance().getParamConfig().getString("american_market_url"), WinnerApplication.getInstance().getParamConfig().getString("shanghai_hongkong_market_url") };
		urlList = new ArrayList<String>();
		// JavaScript bridge calls arrive on a WebView thread, not the UI thread, so visibility
		// changes go through this handler: 0 shows the WebView and 1 hides it.
		jsHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					webView.setVisibility(View.VISIBLE);
				} else if (msg.what == 1) {
					webView.setVisibility(View.GONE);
				}
			};
		};

		// urlList is filled only when the bundle carries "index"; without it the list stays empty
		// and loadTab throws. Empty URLs are skipped, so positions shift: if the Hong Kong URL is
		// empty, index 1 is the American page.
		if (data.getString("index") != null) {
			currentIndex = Integer.parseInt(data.getString("index"));
			for (int i = 0; i < marketUrls.length; i++) {
				if (!"".equals(marketUrls[i]))
					urlList.add(marketUrls[i] + "&user_impType=android&openid=" + openId);
			}
		}
		init();
	}

	/**
	 * Message 0 shows the top loading bar, and any other value closes it.
	 */
	Handler loadingHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				TopManager.getInstance().showLoading();
			} else {
				TopManager.getInstance().closeLoading();
			}
		}
	};
	List<String> urlList;

	@Override
	@SuppressLint("NewApi")
	protected void init() {
		rootView = (LinearLayout) inflater.inflate(R.layout.ya_webview_layout, null);
        webView = (WebView) rootView.findViewById(R.id.yawebview);
		WebSettings settings = webView.getSettings();
		// JavaScript must be on for the pages to reach the two bridges added at the end of init.
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		if (Build.VERSION.SDK_INT >= 7) {
			webView.getSettings().setLoadWithOverviewMode(true);
		}
		if (Build.VERSION.SDK_INT >= 3) {
			webView.getSettings().setBuiltInZoomControls(true); // 支持缩放
		}

		if (Build.VERSION.SDK_INT > 11) {
			webView.getSettings().setDisplayZoomControls(false);// 隐藏缩放按钮
		}
		webView.setWebChromeClient(new MyWebChromeClient());
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true keeps the WebView on the current page. The link is only
				// remembered here and is handled in onPageFinished, not at click time.
				if (url.contains("cxwToStock")) {
					selectedUrl = url;
					return true;
				}
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Runs on the next finished load of any page after a cxwToStock link was caught.
				if (selectedUrl != null) {
					jsONObject jss = new jsONObject();
					
					Bundle b1 = new Bundle();
					// Values are cut by the positions of the key markers, each ending one
					// character before the next marker. For example, "in2=AB&in4=CD&in6=1" gives
					// AB, CD and index 1. The index runs from "in6=" to one character before
					// "in8=", or to the end, and in8 is read only when the index is above 1.
					int in6End = selectedUrl.indexOf("in8=") > 0 ? selectedUrl.indexOf("in8=") - 1 : selectedUrl.length();
					int index = Integer.parseInt((selectedUrl.substring(selectedUrl.indexOf("in6=") + 4, in6End)));
					if(index<=1){
						// When the index is 0 or 1, the third and fourth values are empty strings.
						jss.provideInfo(selectedUrl.substring(selectedUrl.indexOf("in2=") + 4, selectedUrl.indexOf("in4=") - 1), selectedUrl.substring(selectedUrl.indexOf("in4=") + 4, selectedUrl.indexOf("in6=") - 1),"","");
					}else{
						// in8 runs to the end of the URL, so anything after it becomes part of the
						// third value.
						jss.provideInfo(selectedUrl.substring(selectedUrl.indexOf("in2=") + 4, selectedUrl.indexOf("in4=") - 1), selectedUrl.substring(selectedUrl.indexOf("in4=") + 4, selectedUrl.indexOf("in6=") - 1),selectedUrl.substring(selectedUrl.indexOf("in8=") + 4),"");
					}
					b1.putSerializable("jsObject", jss);
					b1.putString("viewId", "1-13-16-3");
					UiManager.getInstance().openPage("1-13-16-3", b1);
					// Cleared so that later page loads do not open the page again.
					selectedUrl = null;
				}
			}
		});
		// WebViewJavascriptBridge lets the page hide or show this WebView, and "external" receives
		// a JSON string carrying title and stock_code.
		webView.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");

		webView.addJavascriptInterface(new NativeForJs_Return(), "external");
	}

	public void loadTab(int tabIndex) {
		// -1 reloads the remembered tab and calls TopManager.setDestory(false); any other value
		// loads that tab and remembers it. MyWebChromeClient closes the loading bar shown here
		// when progress reaches 100.
		if (tabIndex == -1) {
			webView.loadUrl(urlList.get(currentIndex));
			TopManager.getInstance().setDestory(false);
		} else {
			webView.loadUrl(urlList.get(tabIndex));
			currentIndex = tabIndex;
		}
		loadingHandler.sendEmptyMessage(0);
	}

	public static final int MSG_LOADED = 1;

	@Override
	public void onResume() {
		super.onResume();
	}

	public void showPopup() {
		// On the first call the popup is created before it is shown, centered over TopManager's
		// parent view.
		togglePopup();
		popupWindow.showAtLocation(TopManager.getInstance().getParentView(), Gravity.CENTER, 0, 0);

		popupWindow.setFocusable(true);
	}

	/** Dismisses the popup if it exists, otherwise creates it. */
	public void togglePopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		} else {
			createPopup();
		}
	}

	class NativeForJs_Return {
		@JavascriptInterface
		public void jstonative(String p) {
			JSONObject jss = null;
			try {
				// Runs on the bridge thread. A string that fails to parse is printed, and title
				// and stockCode keep their earlier values.
				jss = JSONObject.parseObject(p);
				title = jss.getString("title");
				stockCode = jss.getString("stock_code");
				
				

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	public class jsFunction {

		@JavascriptInterface
		public void viewgone() {
			jsHandler.sendEmptyMessage(1);

		}

		@JavascriptInterface
		public void viewvisible() {
			jsHandler.sendEmptyMessage(0);
		}

	}

	final class MyWebChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Closes the loading bar when any page using this client reaches full progress, and
			// the popup's WebView uses it too.
			if (newProgress == 100) {
				loadingHandler.sendEmptyMessage(1);
			}
			super.onProgressChanged(view, newProgress);
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback) {
			setUploadCallback(valueCallback);
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
			setUploadCallback(valueCallback);
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
			setUploadCallback(valueCallback);
		}

		@SuppressLint("NewApi")
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
			// Any pending callback is answered with null before the new one is kept, so the
			// earlier request ends. Returning true tells the WebView this client handles the
			// chooser.
			if (QHZhengquanView.this.filePathCallback != null) {
				QHZhengquanView.this.filePathCallback.onReceiveValue(null);
			}
			QHZhengquanView.this.filePathCallback = filePathCallback;
			return true;
		}

		private void setUploadCallback(ValueCallback<Uri> valueCallback) {
			if (QHZhengquanView.this.uploadCallback != null) {
				QHZhengquanView.this.uploadCallback.onReceiveValue(null);
			}
			QHZhengquanView.this.uploadCallback = valueCallback;
		}
	}

	

	@SuppressLint("NewApi")
	protected void createPopup() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View root = inflater.inflate(R.layout.ya_webview_layout, null);
		// Size
		List<?> list = Tool.getScreenSize(context, 1.0, 0.0);

		// Width is the first value of one Tool.getScreenSize call and height the second value of
		// another, both parsed from their string form.
		popupWindow = new PopupWindow(root, Integer.parseInt(list.get(0).toString()), Integer.parseInt(Tool.getScreenSize(context, 1.0, 1.0).get(1).toString()), true);

		// The background drawable is set so that touches outside the popup and the back key can
		// dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		popupWebView = (WebView) root.findViewById(R.id.yawebview);

		WebSettings settings = popupWebView.getSettings();
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		popupWebView.getSettings().setUseWideViewPort(true);
		if (Build.VERSION.SDK_INT >= 7) {
			popupWebView.getSettings().setLoadWithOverviewMode(true);
		}
		if (Build.VERSION.SDK_INT >= 3) {
			popupWebView.getSettings().setBuiltInZoomControls(true); // 支持缩放
		}

		if (Build.VERSION.SDK_INT > 11) {
			popupWebView.getSettings().setDisplayZoomControls(false);// 隐藏缩放按钮
		}

		popupWebView.setWebChromeClient(new MyWebChromeClient());
		popupWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.contains("cxwToStock")) {
					// Unlike the main WebView, the popup loads cxwToStock links itself instead of
					// opening a native page.
					view.loadUrl(url);
					return true;
				}
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {

			}

		});

		// The popup shares jsFunction, whose handler acts on the main webView, so the popup page
		// can show or hide the main WebView.
		popupWebView.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Removes the WebView from its parent and clears both fields, so the next
				// togglePopup builds a fresh popup.
				View parent = popupWebView;

				ViewGroup methods = (ViewGroup) parent.getParent();

				methods.removeAllViews();

				popupWebView = null;

				parent = null;

				popupWindow = null;
			}

		});
	}

	@Override
	protected void initViews() {
		
	}

}
