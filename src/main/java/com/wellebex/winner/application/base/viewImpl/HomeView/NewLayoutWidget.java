/*
 * Shows a home-page web card: getView inflates the layout into the given container, finds the
 * embedded WinnerWebView, registers the jsFunction bridge and sets the title from
 * "home_banner_info_title". The web page is loaded in onResume and reload from
 * "home_information_url" with the platform type and device id appended, without a page-size limit.
 * Page script calls the bridge to open an article's detail screen or to report its content height
 * for resizing. getView must run before onResume or reload, because both use the web view it
 * finds.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.YAZhonghzxDetial;
import com.wellebex.winner.application.hsactivity.home.components.DataInterface;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ForwardUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 专家大咖组件
 * 
 */
public class NewLayoutWidget extends DataInterface implements AutoPushListener{


	private String imei;
    WinnerWebView webView;
	LinearLayout linearLayout;
	private ViewGroup container;
	private TextView titleText;
	private ImageView moreNewsImage;
	public NewLayoutWidget(Activity activity, Handler handler,
                           ScrollView vScrollView) {
		super(activity, handler);
		// The device id is read once here and appended as openid to each page load.
		imei = WinnerApplication.getInstance().getRuntimeConfig().getDeviceId();
	}

	@Override
	public void onCreate() {
		resetLayout();
	}

	/**
	 * Reloads the page on every resume; webView is null until getView has run.
	 */
	@Override
	public void onResume() {
		String url =WinnerApplication.getInstance().getParamConfig().getString("home_information_url") +
				"&user_impType=android&openid=" +
				imei;
		webView.loadPage(url);
	}

	@Override
	public void onPause() {
		AutoPushUtil.removeListener(this);
	}

	private void resetLayout() {
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(metrics);
	}

	@SuppressLint("JavascriptInterface")
	@Override
	public void getView(ViewGroup container) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		// Given a root, inflate attaches the layout and returns that root, so this.container is
		// the parent container and lookups search all of it.
		this.container = (ViewGroup) inflater.inflate(
			R.layout.home_newzixunlayout_yh, container);
        webView = (WinnerWebView) this.container.findViewById(R.id.home_newstockweb);
		// The same bridge methods are exposed under two script names, each through its own
		// instance.
		webView.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");
		webView.addJavascriptInterface(new jsFunction(), "AppGetHeight");

        linearLayout=(LinearLayout) this.container.findViewById(R.id.new_linlayout);
		titleText = (TextView)this.container.findViewById(R.id.home_textonclick);
        String titleResult= WinnerApplication.getInstance().getParamConfig().getString("home_banner_info_title");
		titleText.setText(titleResult);
		moreNewsImage = (ImageView)this.container.findViewById(R.id.morenews);

		// Only the image has a tap handler here; the title text set above does not.
		moreNewsImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(WinnerApplication.getAppContext(),YACODATAFORWARDactivity.class);
				ForwardUtils.forward(container.getContext(), "2-17-23-16",intent);
			}
		});

	}


	@Override
	public void receiveData(INetworkEvent event) {

	}

	@Override
	public synchronized void receiveAuto(Realtime realtime) {

	}

	/**
	 * Builds the same URL as onResume, so calling either one loads the same page.
	 */
	public void reload(){
		webView.loadPage(WinnerApplication.getInstance().getParamConfig().getString("home_information_url") +
				"&user_impType=android&openid=" +
				imei);
	}

	public class jsFunction {
		@JavascriptInterface
		public void openDetail(String newID){
			Intent intent = new Intent(WinnerApplication.getAppContext(), YAZhonghzxDetial.class);
			intent.putExtra("title", "期货资讯");
			String URL =newID;
			intent.putExtra("URL", URL);
			ForwardUtils.forward(container.getContext(), "1-18-1-1", intent);
		}

		@JavascriptInterface
		public void resize(final float height) {
			// Runs 100 ms later through mHandler, off the bridge thread. A height of 0 becomes
			// 480; for example, 200 at density 1.5 gives (200+50)*1.5 = 375 px for the web view
			// and 383 px for the layout.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					float h = height;
					if (h == 0) {
						h = 480;
					}
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels,(int) ((h + 50) * activity.getResources().getDisplayMetrics().density));
					webView.setLayoutParams(layoutParams);

					LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels,(int) ((h + 50) * activity.getResources().getDisplayMetrics().density + 8));
					linearLayout.setLayoutParams(linLayoutParams);

					mHandler.sendEmptyMessage(0);
				}
			}, 100);

		}
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		return null;
	}

	final static class MyWebChromeClient extends WebChromeClient {

		public void openFileChooser(ValueCallback<Uri> uploadFile) {
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
		}

	}

}
