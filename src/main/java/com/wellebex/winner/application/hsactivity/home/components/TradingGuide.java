/*
 * Shows a bundled trading-guide HTML page in a WebView and exposes a JavaScript bridge named
 * "first" whose phone method lets the page place a call. Links the page opens are intercepted:
 * tel: URLs open the dialer, and any other URL is loaded back into the same WebView. phone shows a
 * toast for an empty number and otherwise starts a direct call intent. Exceptions from starting
 * either intent are caught and ignored, so a failed launch leaves the page as it was.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

public class TradingGuide extends AbstractActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	private WebView mwebview;

	@Override
	public void onWellebexCreate(final Bundle savedInstanceState) {
		setContentView(R.layout.activity_software_open);
		mwebview = (WebView) findViewById(R.id.web_view);
		mwebview.getSettings().setJavaScriptEnabled(true);
		mwebview.getSettings().setDomStorageEnabled(true);
		mwebview.getSettings().setAppCacheEnabled(true);
		mwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mwebview.loadUrl("file:///android_asset/www/hyqh/information/tradingGuide.html");
		mwebview.addJavascriptInterface(new MyWebChromeClient(),"first");
		// Returning true in both branches means this method, not the WebView's default handling,
		// decides every navigation.
		mwebview.setWebViewClient(new WebViewClient() {// 当有新的界面打开的时候依然会在自己的WebView里面显示
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {

						//打电话拦载设置
						if (url.startsWith("tel:")){
							Intent intent = new Intent(Intent.ACTION_DIAL, Uri
									.parse(url));
							try {
                                ForwardUtils.startIntent(TradingGuide.this,intent);
							} catch (Exception ex) {
							}
						} else {
							// Any other URL is loaded here so that it stays inside this screen.
							view.loadUrl(url);
						}

						return true;
					}

					@Override
					public void onPageFinished(WebView view, String url) {
						if (!view.getSettings().getLoadsImagesAutomatically()) {
							view.getSettings().setLoadsImagesAutomatically(true);
						}

					}
				});
	}

	@Override
	protected void createTitleView(){
		super.createTitleView();
		getSearchBtn().setVisibility(View.GONE);
	}

	final class MyWebChromeClient extends WebChromeClient {
		@JavascriptInterface
		public void phone(String parm){
			if(TextUtils.isEmpty(parm)){
				Tool.showToast("号码为空");
			}else{
				// ACTION_CALL places the call without going through the dialer, and it needs the
				// CALL_PHONE permission; if it is refused, the exception is swallowed and nothing
				// visible happens. For example, parm "12345" becomes the URI tel:12345.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+parm));
				try {
					ForwardUtils.startIntent(TradingGuide.this,intent);
				} catch (Exception e) {

				}
			}
		}
	}

	@Override
	public String getCustomeTitle() {
		return "交易指南";
	}

}
