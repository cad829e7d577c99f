/*
 * A BaseView screen with a title strip above a ViewPager of five WebViews: three load app asset
 * pages and two load remote pages. init inflates the layout, builds the WebViews through
 * addWebView and fills the titles. It then links the strip and the pager both ways: a title tap
 * selects a page, and page scrolling moves the strip. Page selection switches a HelpEnterHY
 * between refreshed on page 0 and released on the others. Asset pages get a JavaScript bridge
 * whose saveNewsid writes the static newsId, which onDestory clears while destroying the WebViews.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.main.view.QHZhengquanView;
import com.wellebex.winner.application.widget.QuoteMinTitleHscollw;
import com.wellebex.winner.tools.HsLog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class EnterHY extends BaseView {

	ViewPager viewPager;
	List<String> titles;
	QuoteMinTitleHscollw quoteMianTitle;
	HelpEnterHY qhmainview;
	private List<View> views;
	/**
	 * Entry i is loaded into the WebView at pager position i, matching the title added at that
	 * position. addWebView reads exactly five entries.
	 */
	private String[] murl = { "file:///android_asset/www/hyqh/information/introduce.html",
			"file:///android_asset/www/hyqh/information/trendsSize.html",
			"file:///android_asset/www/hyqh/information/branch.html",
			"http://www.futures-info.example/main/zjhy/cpyc/index.shtml",
			"http://www.futures-info.example/main/a/20160422/29868.shtml"

	};

	/**
	 * Holds only the WebView created last by addWebView; every page is kept in views.
	 */
	private WebView webView;

	/**
	 * Static, so it is shared by all EnterHY instances and by the bridge objects. It is set from
	 * page JavaScript and cleared on destroy.
	 */
	private static String newsId;

	/**
	 * 期货行情tab
	 */
	private List<QHZhengquanView> qhZhengquanViewList = new ArrayList<QHZhengquanView>();

	public EnterHY(Context context, String index, Bundle args) {
		super(context, index, args);
		init();
	}

	@Override
	protected void initViews() {

	}

	@Override
	public void init() {
		// The refresh flag is raised on each init; onPause rebuilds while TopManager reports a
		// refresh is due, then lowers the flag.
		TopManager.getInstance().setRefreshFlag(true);
		rootView = (LinearLayout) inflater.inflate(
				R.layout.quote_main_activity, null);
		viewPager = (ViewPager) findView(R.id.hs_view_page);
		quoteMianTitle = (QuoteMinTitleHscollw) findView(R.id.quote_main_title);
		views = new ArrayList<View>();
		titles = new ArrayList<String>();
		titles.add("远帆介绍");
		addWebView();
		qhmainview = new HelpEnterHY(context);
		qhmainview.setLoad(true);
		Bundle bundle = new Bundle();
		qhZhengquanViewList.add(new QHZhengquanView(context, "", bundle));
		bundle.putString("index", "0");
		titles.add("公司动态");
		qhmainview = new HelpEnterHY(context);
		qhmainview.setLoad(true);
		qhZhengquanViewList.add(new QHZhengquanView(context, "", bundle));
		bundle.putString("index", "0");
		titles.add("营业网点");
		bundle.putString("index", "0");
		titles.add("诚聘英才");
		bundle.putString("index", "0");
		titles.add("从业人员");
		bundle.putString("index", "0");
		// With the five titles added above, this always picks 5 columns; fewer than four titles
		// would get one column per title.
		if (titles.size() > 3) {
			quoteMianTitle.setColumnCount(5);
		} else {
			quoteMianTitle.setColumnCount(titles.size());
		}
		quoteMianTitle.setTitles(titles);
		quoteMianTitle.initTitles();
		viewPager.setAdapter(new ViewPagerAdapter());
		viewPager.setOnPageChangeListener(changeListener);
		quoteMianTitle.setTitleClickListener(new QuoteMinTitleHscollw.onTitleClickListener() {

			@Override
			public void onTitleClick(int position) {
				viewPager.setCurrentItem(position);
			}
		});
	}

	@Override
	public void onPause() {
		// Rebuilds the whole screen, including new WebViews. The flag is then lowered so the next
		// pause does not rebuild again unless something raises it.
		if (TopManager.getInstance().shouldRefresh()) {
			init();
			TopManager.getInstance().setRefreshFlag(false);
		}
	}

	@Override
	public void onResume() {
		qhmainview.refresh();
		viewPager.requestLayout();
		BottomManager.getInstance().hideLayout();
		TopManager.getInstance().refreshTop();
	}

	@SuppressLint("NewApi")
	private void addWebView() {

		for (int i = 0; i < 5; i++) {
			webView = new WebView(context);

			webView.getSettings().setJavaScriptEnabled(true);// 可用JS

			webView.getSettings().setDomStorageEnabled(true); // 设置适应Html5

			String cacheDirPath = context.getApplicationContext().getCacheDir().getAbsolutePath();

			webView.getSettings().setAppCachePath(cacheDirPath);

			webView.getSettings().setAllowFileAccess(true); // 可以读取文件缓存

			webView.getSettings().setAppCacheEnabled(true);

			webView.getSettings().setUseWideViewPort(true);// 设置内容自适应屏幕大小。

			if (Build.VERSION.SDK_INT >= 7) {
				webView.getSettings().setLoadWithOverviewMode(true);
			}
			if (Build.VERSION.SDK_INT >= 3) {
				webView.getSettings().setBuiltInZoomControls(true);
			}
			if (Build.VERSION.SDK_INT > 11) {
				webView.getSettings().setDisplayZoomControls(false);
			}
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
					true); // 与js交互

			webView.setWebChromeClient(new WebChromeClient());

			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
					true);

			webView.getSettings().setAllowFileAccess(true);

			webView.getSettings().setDomStorageEnabled(true);

			webView.getSettings().setAppCacheEnabled(true);

			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
					true);

			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
					true);

			webView.getSettings().setUseWideViewPort(true);

			webView.getSettings().setDisplayZoomControls(false);

			webView.getSettings().setJavaScriptEnabled(true);

			webView.getSettings().setAllowFileAccess(true);

			webView.getSettings().setUseWideViewPort(true); // 设置内容自适应屏幕大小。

			webView.getSettings().setLoadWithOverviewMode(true);

			webView.getSettings().setBuiltInZoomControls(true);

			// Only the three asset pages get the "PhoneNum" bridge; the remote pages load without
			// it.
			if (isAssetUrl(murl[i])) {
				webView.addJavascriptInterface(new MyWebChromeClient(),"PhoneNum");
			}

			// Setting a WebViewClient, even an empty one, keeps link navigation inside this
			// WebView rather than handing it to another app.
			webView.setWebViewClient(new WebViewClient() {
			});
			webView.loadUrl(murl[i]);

			views.add(webView);
			HsLog.debug("我给你的电话号码是", WinnerApplication.getInstance()
					.getRuntimeConfig().getConfig("user_telephone"));
		}
	}

	private static boolean isAssetUrl(String url) {
		return url != null && url.startsWith("file:///android_asset/");
	}

	ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int position, float arg1, int arg2) {
			quoteMianTitle.onPageScrolled(position, arg1);
		}

		@Override
		public void onPageSelected(int position) {
			// Page 0 refreshes the helper view only if it was released, and any other page
			// releases it only if it is loaded. The isLoad and setLoad pair keeps repeated
			// selections from repeating the call.
			if (position == 0) {
				if (!qhmainview.isLoad()) {
					qhmainview.refresh();
					qhmainview.setLoad(true);
				}
			} else {
				if (qhmainview.isLoad()) {
					qhmainview.release();
					qhmainview.setLoad(false);
				}
			}

			// Scrolls the strip by one fifth of the screen width per page: a width of 1080 gives
			// 216, so page 2 scrolls to 432. The last page leaves the scroll as it was. The
			// context must be an Activity for this cast.
			if (position != titles.size() - 1) {
				int scrollLength = ((Activity) context).getWindowManager()
						.getDefaultDisplay().getWidth() / 5;
				quoteMianTitle.scrollTo(scrollLength * position,
						quoteMianTitle.getScrollY());
			}

		}

	};
	/**
	 * ViewPage的适配器
	 */
	class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Pages come from the prebuilt views list, so the count is the number of WebViews,
			// five after init.
			return views.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			HsLog.debug("我执行了", position + "我消失了");
			// This only detaches the page. The view stays in views with its loaded page, so
			// instantiateItem can add the same object back.
			container.removeView(views.get(position));// 删除页卡
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) { // 这个方法用来实例化页卡
			HsLog.debug("我执行了", position + "我看见了");
			((ViewPager) container).addView(views.get(position));// 添加页卡

			return views.get(position); // 返回该view对象，作为key
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// The key returned by instantiateItem is the page View itself, so an identity check
			// matches them.
			return arg0 == arg1;
		}

	}

	@Override
	public void onDestory() {

		// Clears the shared static id before the WebViews are torn down.
		setNewsId(null);
		destroyWebViews(views);

	}

	/** Detaches each page and stops and destroys its WebViews; the web-tab screens call it as they are destroyed. */
	static void destroyWebViews(List<View> views) {
		if (views == null) {
			return;
		}
		for (View v : views) {
			// Each page is detached from its parent before it is stopped and destroyed; views that
			// are not WebViews are only detached.
			if (v.getParent() instanceof ViewGroup) {
				((ViewGroup) v.getParent()).removeView(v);
			}
			if (v instanceof WebView) {
				((WebView) v).stopLoading();
				((WebView) v).destroy();
			}
		}
	}

	public static void setNewsId(String newsId) {
		EnterHY.newsId = newsId;
	}

	public static String getNewsId() {
		return newsId;
	}

	/**
	 * Bridge exposed to asset pages as "PhoneNum": getPhone returns the "user_telephone" runtime
	 * setting, and saveNewsid stores into EnterHY.newsId. EnterHYActivity also hands this class to
	 * its pages.
	 */
	static class MyWebChromeClient extends WebChromeClient {

		@JavascriptInterface
		public String getPhone() {
			return WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_telephone");

		}

		@JavascriptInterface
		public void saveNewsid(String newsId){
			EnterHY.setNewsId(newsId);
		}

	}

}
