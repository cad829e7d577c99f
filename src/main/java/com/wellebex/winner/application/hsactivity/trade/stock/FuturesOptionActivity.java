/*
 * Hosts two OptionTransferView pages in a ViewPager under a custom tab strip: the page at index 0
 * is built with mode 1 and the one at index 1 with mode 2. Swiping and tapping a tab both end in
 * onPageSelected, which refreshes the balance of the page shown. The first page's balance is also
 * refreshed once at setup. The title bar gains a button that forwards to screen "1-21-6-6" titled
 * 查单, and the activity finishes on resume when no session exists.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesBankTabView;
import com.wellebex.winner.application.hsactivity.trade.futures.OptionTransferView;
import com.wellebex.winner.tools.ForwardUtils;

import java.util.ArrayList;

/**
 * 期权转入转出窗口
 * 
 */
public class FuturesOptionActivity extends AbstractActivity implements
		View.OnClickListener {

	/**
	 * 自定义顶部标题
	 */
	FuturesBankTabView tabViewtitle;
	/**
	 * 标题列表
	 */
	private ArrayList<String> titles;
	/**
	 * 版面列表
	 */
	private ArrayList<View> tabViews;
	/**
	 * 期货转期权界面
	 */
	OptionTransferView futureToOptionView;
	/**
	 * 期权转期货界面
	 */
	OptionTransferView optionToFutureView;
	/**
	 * 查单
	 */
	private Button checkButton;
	/**
	 * viewpager
	 */
	ViewPager viewPager;
	/**
	 * Scrolling is forwarded, so the tab indicator follows the swipe. Selecting a page by swipe
	 * also refreshes that page's balance.
	 */
	ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int arg0) {
			// Index 0 is futureToOptionView and index 1 is optionToFutureView, matching the order
			// they were added to tabViews.
			if (arg0 == 0 && futureToOptionView != null)
				futureToOptionView.refreshBalance();
			if (arg0 == 1 && optionToFutureView != null)
				optionToFutureView.refreshBalance();
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// Passes the live scroll offset so the tab indicator tracks a swipe in progress.
			tabViewtitle.onPageScrolled(position, positionOffset);

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout must be set before the lookups, and InitializeTransferInformation needs both
		// the pager and the tab strip found.
		setContentView(R.layout.futures_bank_view);
		viewPager = (ViewPager) findViewById(R.id.future_bank_viewpager);
		tabViewtitle = (FuturesBankTabView) findViewById(R.id.future_bank_tab);
		InitializeTransferInformation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
			finish();
		}
	}

	/**
	 * 初始化转帐/转出界面
	 */
	private void InitializeTransferInformation() {
		// Titles and pages are added in the same order, so tab index and page index refer to the
		// same view.
		tabViews = new ArrayList<View>();
		titles = new ArrayList<String>();
		titles.add("期货转期权");
		titles.add("期权转期货");
		tabViewtitle.setTitles(titles);
		tabViewtitle.buildTabs(0);
		tabViewtitle.setBackgroundColor(getResources().getColor(
				R.color.color_f6f6f8));
		futureToOptionView = new OptionTransferView(this, 1);
		optionToFutureView = new OptionTransferView(this, 2);
		tabViews.add(futureToOptionView);
		tabViews.add(optionToFutureView);
		// The adapter reads tabViews, so the list is filled before it is attached.
		viewPager.setAdapter(new ViewPagerAdapter());
		viewPager.setOnPageChangeListener(changeListener);
		tabViewtitle.setTitleClickListener(new FuturesBankTabView.onTitleClickListener() {

			@Override
			public void onTitleClick(int position) {
				// ViewPager does not report a selection when the item is already current, so a tap
				// on the visible tab calls the listener directly to still refresh its balance.
				boolean samePage = viewPager.getCurrentItem() == position;
				viewPager.setCurrentItem(position);   // calls onPageSelected, which reloads, when the page changes
				if (samePage)
					changeListener.onPageSelected(position);

			}
		});
		// At setup, page 0 gets no onPageSelected callback, so its balance is loaded here.
		futureToOptionView.refreshBalance();
	}

	@Override
	protected void createTitleView() {
		// This custom title bar is built only when onCreateTitleView returns false.
		if (!onCreateTitleView()) {
			View view = View.inflate(this, getTitleView(), null);
			mytitlelayout.addView(view);
			titleWidget = (RelativeLayout) view.findViewById(R.id.screen);
			titleTv = (TextView) view.findViewById(R.id.title_text);
			titleChild = (TextView) view.findViewById(R.id.title_child);
			homeBtn = (ImageButton) view.findViewById(R.id.left_back_button);
			// The congzhi_button view is reused as the 查单 button, which onClick forwards to the
			// order query screen.
			checkButton = (Button) view.findViewById(R.id.congzhi_button);
			checkButton.setText("查单");
			checkButton.setVisibility(View.VISIBLE);
			checkButton.setOnClickListener(this);
			if (homeBtn != null) {
				homeBtn.setOnClickListener(getHomeBtnListener());
			}

			searchBtn = (ImageButton) view.findViewById(R.id.search_button);
			if (searchBtn != null) {
				searchBtn.setVisibility(View.GONE);
			}
			if (titleTv != null) {
				// A "title" extra in the launching intent takes priority over getCustomeTitle.
				String title = getIntent().getStringExtra("title");
				if (title != null)
					titleTv.setText(title);
				else
					titleTv.setText(getCustomeTitle().toString().trim());
			}

		}

	}

	/**
	 * Serves the two prebuilt pages from tabViews. instantiateItem returns the view itself, which
	 * is why isViewFromObject compares by identity.
	 */
	class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return tabViews.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(tabViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(tabViews.get(position));
			return tabViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// account_button and congzhi_button lead to the same destination.
		case R.id.account_button:
		case R.id.congzhi_button:
			intent = new Intent();
			intent.putExtra("title", "查单");
			ForwardUtils.forward(this, "1-21-6-6", intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Left empty, so the right home button has no action on this screen.
	 */
	@Override
	public void handleRightHomeButton() {
	}

}
