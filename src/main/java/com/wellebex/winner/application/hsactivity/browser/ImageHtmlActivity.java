/*
 * Shows one local image in a WebView by wrapping the file path from the "img_url" extra in a small
 * HTML page. After each page finishes loading, it runs a script that limits every image to the
 * view's width and keeps its aspect ratio.
 */
package com.wellebex.winner.application.hsactivity.browser;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * 图片显示
 */
public class ImageHtmlActivity extends AbstractActivity {
	
	private WebView image_web;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.image_webview);
		image_web = (WebView) this.findViewById(R.id.image_web);
		image_web.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		image_web.setWebViewClient(new MyWebViewClient());
		image_web.getSettings().setJavaScriptEnabled(true);
		
		Intent intent = getIntent();
		String imageURL = intent.getStringExtra("img_url");
		String img_name = intent.getStringExtra("img_name");
		openLocalImage(imageURL,img_name);
	}
	
	/**
	 * 加载内容本地打开
	 * @param fileName  路径名
	 * @param img 标题名
	 */
	private void openLocalImage(String fileName, String img) {
		String mimeType = "text/html";
		String encoding = "UTF-8";
		String imageUrl = "file://"+fileName;

		String html = "<!DOCTYPE html>";
		html += "<head><title>Loading files from SDCard</title></head>";
		html += "<body>";
		html += "<img src=\"" + imageUrl + "\" />";
		html += "</html>";

		image_web.loadDataWithBaseURL("", html, mimeType, encoding, null);
	}
	
	/**
	 * 图片缩放
	 */
	private void imgReset() {
		// Runs as a javascript: URL, which only works because JavaScript is enabled in
		// onWellebexCreate. It sets max-width to 100% and height to auto on every img element.
		image_web
				.loadUrl("javascript:(function(){"
						+ "var objs = document.getElementsByTagName('img'); "
						+ "for(var i=0;i<objs.length;i++)  " + "{"
						+ "var img = objs[i];"
						+ "    img.style.maxWidth = '100%';img.style.height='auto';" + "}"
						+ "})()");
	}
	
	/*
	 * 自定义webview
	 * 跳转 并且 图片缩放
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Links open inside the same view rather than in an outside browser.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// html加载完成之后，调用imgReset()方法
			imgReset();
		}
	}

}
