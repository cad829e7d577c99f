/*
 * Shows the home-page news card: it inflates a layout into the given container, loads a web list
 * page into an embedded WinnerWebView, and wires tap targets that forward to other screens. The
 * list URL is the configured "home_information_url" with the platform type and device id appended,
 * plus a page size of 3 for this card. Page script calls back through the inner jsFunction bridge,
 * either to open an article, to open a document, or to report its content height so the card is
 * resized. getView must run before reload, because reload uses the web view that getView finds.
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
import com.wellebex.winner.application.hsactivity.info.activity.NewPDFViewActivity;
import com.wellebex.winner.application.hybrid.FileDisplayActivity;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ForwardUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 首页资讯公告
 * 
 */
public class HomeNewsLayoutWidget extends DataInterface implements AutoPushListener{

	/**
	 * Device id read once in the constructor and appended as the openid parameter to every URL
	 * this widget builds.
	 */
	private String imei;
	private ViewGroup container;
	private ImageView moreNews;
	private TextView more_text;
	WinnerWebView home_hotstockweb;
	LinearLayout new_linlayout;
	
	public HomeNewsLayoutWidget(Activity activity, Handler handler,
                                ScrollView vScrollView) {
		super(activity, handler);
		imei = WinnerApplication.getInstance().getRuntimeConfig().getDeviceId();
	}

	@Override
	public void onCreate() {
		resetLayout();
	}

	@Override
	public void onResume() {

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
		// Because inflate is given a root, it attaches the layout to the passed container and
		// returns that container, so this.container is the parent and the findViewById calls below
		// search all of it.
		this.container = (ViewGroup) inflater.inflate(
				R.layout.home_newzixunlayout_yh, container);
		home_hotstockweb = (WinnerWebView) this.container.findViewById(R.id.home_newstockweb);
		// Two separate bridge objects are registered under two names, so page script can reach the
		// same methods through either name; both act on this widget's fields.
		home_hotstockweb.addJavascriptInterface(new jsFunction(), "WebViewJavascriptBridge");
		home_hotstockweb.addJavascriptInterface(new jsFunction(), "AppGetHeight");
		new_linlayout=(LinearLayout) this.container.findViewById(R.id.new_linlayout);
		 String title= WinnerApplication.getInstance().getParamConfig().getString("home_banner_info_title");
		moreNews = (ImageView)this.container.findViewById(R.id.morenews);
		more_text = (TextView)this.container.findViewById(R.id.morenews_text);
		((TextView)this.container.findViewById(R.id.home_textonclick)).setText(title);
		// The image and the text beside it lead to the same place: the same activity and the same
		// forward code go through ForwardUtils.
		moreNews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(WinnerApplication.getAppContext(),YACODATAFORWARDactivity.class);
				ForwardUtils.forward(container.getContext(), "2-17-23-16",intent);
			}
		});
		more_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(WinnerApplication.getAppContext(),YACODATAFORWARDactivity.class);
				ForwardUtils.forward(container.getContext(), "2-17-23-16",intent);
			}
		});
		this.container.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The "more" arrow opens the detail screen on the full list URL, which carries no
				// pageSize limit, unlike the 3-item list embedded in the card.
				Intent intent = new Intent(WinnerApplication.getAppContext(), YAZhonghzxDetial.class);
				intent.putExtra("title", "期货资讯");
				String URL = WinnerApplication.getInstance().getParamConfig().getString("home_information_url")
						+ "&user_impType=android&openid=" +
						imei;
				intent.putExtra("URL", URL);
				ForwardUtils.forward(container.getContext(), "1-18-1-1", intent);
			}
		});

		// The appended parameters start with "&", so the configured base URL must already contain
		// a query string; for the card, pageSize=3 caps the list at three items.
		String url=WinnerApplication.getInstance().getParamConfig().getString("home_information_url") +
				"&user_impType=android&openid=" +
				imei +
				"&pageSize=3";
		home_hotstockweb.loadPage(url);
	}


	@Override
	public void receiveData(INetworkEvent event) {

	}

	@Override
	public synchronized void receiveAuto(Realtime realtime) {

	}

	/**
	 * Rebuilds the same 3-item URL as getView and reloads it; calling this before getView fails
	 * because home_hotstockweb is still null.
	 */
	public void reload() {
		String url=WinnerApplication.getInstance().getParamConfig().getString("home_information_url") +
				"&user_impType=android&openid=" +
				imei +
				"&pageSize=3";
		home_hotstockweb.loadPage(url);
	}

	public class jsFunction {
		@JavascriptInterface
		public void viewvisible(String url) {
			Intent intent = new Intent(WinnerApplication.getAppContext(), YAZhonghzxDetial.class);
			intent.putExtra("title", "期货资讯");
			intent.putExtra("URL", url);
			ForwardUtils.forward(container.getContext(), "1-18-1-1", intent);
		}

		@JavascriptInterface
		public void resize(final float height) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					float h = height;
					if (h == 0) {
						h = 480;
					}
					// A reported height of 0 falls back to 480; 50 dp is then added and the result
					// is scaled by density. For example, height 100 at density 2 gives (100+50)*2
					// = 300 px for the web view and 308 px for the surrounding layout.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, (int) ((h + 50) * activity.getResources().getDisplayMetrics().density));
					home_hotstockweb.setLayoutParams(layoutParams);

					LinearLayout.LayoutParams linLayoutParams = new LinearLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, (int) ((h + 50) * activity.getResources().getDisplayMetrics().density + 8));
					new_linlayout.setLayoutParams(linLayoutParams);

					// After both sizes change, mHandler receives an empty message with what = 0.
					mHandler.sendEmptyMessage(0);
				}
			}, 100);

		}

		@JavascriptInterface
		public void ShowPdf(final String pdfurl){
			// Any URL containing "pdf" anywhere, in any letter case, goes to the PDF viewer, and
			// all others go to the generic file display; pdfurl must not be null because
			// toLowerCase is called on it.
			if (pdfurl.toLowerCase().contains("pdf")) {
				Intent pdfintent = new Intent(WinnerApplication.getAppContext(),NewPDFViewActivity.class);
				pdfintent.putExtra("name","期货资讯");
				pdfintent.putExtra("link",pdfurl);
				activity.startActivity(pdfintent);
			}else{
				Intent fileintent = new Intent(WinnerApplication.getAppContext(), FileDisplayActivity.class);
				fileintent.putExtra("name", "期货资讯");
				fileintent.putExtra("link", pdfurl);
				activity.startActivity(fileintent);
			}
		}

		@JavascriptInterface
		public void ShowPdf(final String pdfurl,String name){
			Intent pdfintent = new Intent(WinnerApplication.getAppContext(),NewPDFViewActivity.class);
			pdfintent.putExtra("name",name);
			pdfintent.putExtra("link",pdfurl);
			activity.startActivity(pdfintent);
		}

	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		return null;
	}

	final static class MyWebChromeClient extends WebChromeClient{

		public void openFileChooser(ValueCallback<Uri> uploadFile) {
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
		}

		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
		}

	}

}
