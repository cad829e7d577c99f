/*
 * Hosts a WebView as the page's root view, with JavaScript and DOM storage on, and loads the
 * bundle's "url" if it has one. When the page asks for a file, the chrome client stores the
 * callback and starts the chooser intent with request code 10086. The host activity must pass its
 * result to handleActivityResult, which parses the chosen URIs and hands them to that callback
 * once.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.application.base.BaseView;

/**
 * A web page shown inside the main shell (page URL in the bundle's "url"); a file the page asks
 * for is picked by another app and handed back through handleActivityResult.
 */
public class YASJwebview extends BaseView {
	public static final int FILE_CHOOSER_REQUEST = 10086;
	private WebView webView;
	private ValueCallback<Uri[]> fileCallback;

	public YASJwebview(Context context, String viewId, Bundle bundle) {
		super(context, viewId, bundle);
	}

	@Override
	protected void initViews() {
		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
				// Only one callback is held, so a second request made before a result arrives
				// replaces the first.
				fileCallback = callback;
				((Activity) context).startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
				// Returning true takes charge of the callback, which handleActivityResult answers
				// later.
				return true;
			}
		});
		rootView = webView;
		// init reads webView, so it is called only after webView has been created above.
		init();
	}

	@Override
	protected void init() {
		String url = bundle == null ? null : bundle.getString("url");
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for other request codes, or with no pending callback, are ignored.
		if (requestCode != FILE_CHOOSER_REQUEST || fileCallback == null) {
			return;
		}
		fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
		// Cleared so that a repeated or late result cannot answer the same callback twice.
		fileCallback = null;
	}
}
