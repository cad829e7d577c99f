/*
 * Presents two bundled HTML pages as swipeable tabs under a two-column title bar. init first
 * builds both WebViews through addWebView, then the titles and HelpEnterHY helpers. Last it wires
 * the ViewPager adapter, the page-change listener and title clicks so the bar and pager follow
 * each other. Swiping or tapping records the current index in the bundle when one is present. Each
 * WebView exposes the stored telephone number to page scripts and routes links containing the
 * YA_KYC id to the YA_CUSTOM page or to login; the WebViews are destroyed along with the view.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.BottomManager;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.I_REG_PAGE;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.main.view.QHZhengquanView;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.widget.QuoteMinTitleHscollw;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class OptionWorld extends BaseView {
	private String[] titleNames = new String[] { "期权入门", "投资策略" };

	/**
	 * Both entries are files in the app's assets; the loop in addWebView reads them by index 0 and
	 * 1.
	 */
	private String[] pageUrls = new String[] {
			"file:///android_asset/www/hyqh/information/shareOptionsrumen.html",
			"file:///android_asset/www/hyqh/information/shareOptionscelue.html" };

	private List<QHZhengquanView> zhengquanViews = new ArrayList<QHZhengquanView>();
	HelpEnterHY helpEnter;
	ViewPager viewPager;
	QuoteMinTitleHscollw titleBar;
	List<String> titles;
	private List<View> webViews;
	private WebView webView;

	public OptionWorld(Context activity, String titleId, Bundle bundle) {
		super(activity, titleId, bundle);
		// Builds the whole view tree here; onResume and the page listener rely on helpEnter and
		// titles having been set by this call.
		init();
	}



	@Override
	public void init() {
		rootView = (LinearLayout) inflater.inflate(R.layout.quote_main_activity,
				null);
		viewPager = (ViewPager) findView(R.id.hs_view_page);
		titleBar = (QuoteMinTitleHscollw) findView(R.id.quote_main_title);
		webViews = new ArrayList<View>();

		titles = new ArrayList<String>();
		titles.add("期权入门");
		// Must run before the adapter is set at the end of init, since getCount reads
		// webViews.size().
		addWebView();

		helpEnter = new HelpEnterHY(context);
		helpEnter.setLoad(true);
		Bundle bundle1 = new Bundle();
		zhengquanViews
				.add(new QHZhengquanView(context, "", bundle1));
		bundle1.putString("index", "0");
		titles.add("投资策略");

		helpEnter = new HelpEnterHY(context);
		helpEnter.setLoad(true);
		zhengquanViews
				.add(new QHZhengquanView(context, "", bundle1));

		// Column count is capped at two: with the two titles added here it is 2, and a single
		// title would give 1.
		if (titles.size() > 1) {
			titleBar.setColumnCount(2);
		} else {
			titleBar.setColumnCount(titles.size());
		}
		titleBar.setTitles(titles);

		titleBar.initTitles();
		viewPager.setAdapter(new ViewPagerAdapter());
		viewPager.setOnPageChangeListener(pageChangeListener);
		// A title tap moves the pager to that page, and the pager then reports the change through
		// pageChangeListener.
		titleBar.setTitleClickListener(new QuoteMinTitleHscollw.onTitleClickListener() {
			@Override
			public void onTitleClick(int position) {
				viewPager.setCurrentItem(position);
				if (bundle != null) {
					bundle.putInt("index", position);
				}
			}
		});

	}

	@Override
	public void onResume() {
		// helpEnter is created in init, so this depends on the constructor having run it.
		helpEnter.refresh();
		viewPager.requestLayout();
		BottomManager.getInstance().hideLayout();
		TopManager.getInstance().updateTitleBar();
	}

	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			// Keeps the title bar's indicator in step with the swipe offset and records the
			// left-hand page as the index.
			titleBar.onPageScrolled(arg0, arg1);
			if (bundle != null) {
				bundle.putInt("index", arg0);
			}
		}

		// The load flag makes each action happen once per visit. Page 0 refreshes the helper only
		// if it was released, and any other page releases it only if it is loaded.
		@Override
		public void onPageSelected(int position) {
			// 第一页加载数据，切到其他页时释放
			if (position == 0) {
				if (!helpEnter.isLoad()) {
					helpEnter.refresh();
					helpEnter.setLoad(true);
				}
			} else {
				if (helpEnter.isLoad()) {
					helpEnter.release();
					helpEnter.setLoad(false);
				}
			}
			// Except on the last page, the bar scrolls by half the window width per page; e.g. on
			// a 1080-pixel-wide window page 0 scrolls to x=0, while page 1, the last of two,
			// leaves the bar where it is.
			if (position != titles.size() - 1) {
				int winWidth = ((Activity) context).getWindowManager()
						.getDefaultDisplay().getWidth();
				titleBar.scrollTo((winWidth / 2) * position,
						titleBar.getScrollY());
			}

		}
	};

	@SuppressLint("NewApi")
	private void addWebView() {
		// Creates one WebView per entry of pageUrls; the bound 2 must not exceed that array's
		// length.
		for (int i = 0; i < 2; i++) {
			webView = new WebView(context);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
			// 设置 Application Caches 缓存目录
			String cacheDirPath = context.getApplicationContext().getCacheDir()
					.getAbsolutePath();
			webView.getSettings().setAppCachePath(cacheDirPath);
			webView.getSettings().setAllowFileAccess(true);
			// 开启 Application Caches 功能
			webView.getSettings().setAppCacheEnabled(true);
			webView.getSettings().setUseWideViewPort(true);
			if (Build.VERSION.SDK_INT >= 7) {
				webView.getSettings().setLoadWithOverviewMode(true);
			}
			if (Build.VERSION.SDK_INT >= 3) {
				webView.getSettings().setBuiltInZoomControls(true);
			}
			if (Build.VERSION.SDK_INT > 11) {
				webView.getSettings().setDisplayZoomControls(false);
			}
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			webView.setWebChromeClient(new WebChromeClient());
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			webView.getSettings().setAllowFileAccess(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setAppCacheEnabled(true);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setDisplayZoomControls(false);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setAllowFileAccess(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setBuiltInZoomControls(true);
			// Exposes MyWebChromeClient to page scripts under the name PhoneNum, so a script can
			// call PhoneNum.getPhone().
			webView.addJavascriptInterface(new MyWebChromeClient(),
					"PhoneNum");
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Only URLs containing the YA_KYC id act. With a stored client_id, the
					// YA_CUSTOM page opens through a session forward with yaType 3; otherwise the
					// login screen opens for result code 1, with YA_CUSTOM as next_activity_id.
					// The context must be an Activity for that cast.
					if (url.contains(I_REG_PAGE.INTENT_ID.YA_KYC)) {
						if (!Tool.isEmpty(WinnerApplication.getInstance()
								.getRuntimeConfig().getValue("client_id"))) {
							Intent intent = new Intent();
							intent.putExtra("next_activity_id", I_REG_PAGE.INTENT_ID.YA_CUSTOM);
							intent.putExtra("yaType", 3);
							ForwardUtils.forwardWithSession(context, I_REG_PAGE.INTENT_ID.YA_CUSTOM, intent);

						} else {
							Intent intent = new Intent(context,
									LoginActivity.class);
							intent.putExtra("next_activity_id",
									I_REG_PAGE.INTENT_ID.YA_CUSTOM);
							intent.putExtra("activity_id", "1-21-1");
							intent.putExtra("isYA", true);
							((Activity) context).startActivityForResult(intent, 1);
						}
					}
					// Returning true for every URL means the WebView never follows a link from
					// these pages by itself.
					return true;
				}
			});
			webView.loadUrl(pageUrls[i]);
			webViews.add(webView);
			HsLog.debug("我给你的电话号码是",
					WinnerApplication.getInstance().getRuntimeConfig()
							.getValue("user_telephone"));
		}
	}

	@Override
	public void onDestory() {
		// The WebViews are destroyed before the superclass teardown runs.
		EnterHY.destroyWebViews(webViews);
		super.onDestory();
	}
	static class MyWebChromeClient extends WebChromeClient {
		/**
		 * The annotation is what lets script code reach this method on API 17 and later; the
		 * method returns user_telephone from the runtime configuration.
		 */
		@JavascriptInterface
		public String getPhone(){
			return  WinnerApplication.getInstance()
					.getRuntimeConfig().getValue("user_telephone");
		}
	}

	class ViewPagerAdapter extends PagerAdapter {

		@Override
		public void destroyItem(ViewGroup container, int position, Object arg2) {
			HsLog.debug("我执行了", position + "我消失了");
			// Only detaches the view; it stays in webViews, so instantiateItem can attach the same
			// WebView again without reloading it.
			container.removeView(webViews.get(position));
		}

		@Override
		public int getCount() {
			return webViews.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Pages are prebuilt, so instantiation just attaches the WebView at this position and
			// returns it as its own key, which isViewFromObject matches by identity.
			HsLog.debug("我执行了", position + "我看见了");
			((ViewPager) container).addView(webViews.get(position));
			return webViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

	@Override
	protected void initViews() {

	}

}
