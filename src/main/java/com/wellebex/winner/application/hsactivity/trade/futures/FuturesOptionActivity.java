/*
 * Shows a two-page screen for moving funds between the futures and options accounts. A ViewPager
 * holds one OptionTransferView per direction, with a tab bar above it. Page 0 is direction 1 and
 * page 1 is direction 2, and the tab titles, the adapter list and the page listener all use that
 * same index, so the three must stay in the same order. Tab taps and swipes both end in
 * onPageSelected, which makes the shown page reload its balance. The screen closes on resume when
 * there is no trade session, and the title bar's extra button opens the order query screen.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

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
import com.wellebex.winner.tools.ForwardUtils;

import java.util.ArrayList;

public class FuturesOptionActivity extends AbstractActivity implements
		View.OnClickListener {
	ViewPager viewPager;
	FuturesBankTabView tabViewtitle;
	OptionTransferView futureToOptionView;
	OptionTransferView optionToFutureView;
	/**
	 * Title-bar button that createTitleView relabels; its clicks arrive in onClick.
	 */
	private Button checkButton;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.futures_bank_view);
		viewPager = (ViewPager) findViewById(R.id.future_bank_viewpager);
		tabViewtitle = (FuturesBankTabView) findViewById(R.id.future_bank_tab);
		InitializeTransferInformation();
	}

	private void InitializeTransferInformation() {
		// Each index is one page: titles.get(i) labels the view at tabViews.get(i).
		tabViews = new ArrayList<View>();
		titles = new ArrayList<String>();
		titles.add("期货转期权");
		titles.add("期权转期货");
		tabViewtitle.setTitles(titles);
		// Builds the tab row with the first tab selected, matching the pager's starting page 0.
		tabViewtitle.buildTabs(0);
		tabViewtitle.setBackgroundColor(getResources().getColor(
				R.color.color_f6f6f8));
		// The int is the transfer direction, which the view uses for its labels, for its balance
		// query and as the drawer_direction it sends.
		futureToOptionView = new OptionTransferView(this, 1);
		optionToFutureView = new OptionTransferView(this, 2);
		tabViews.add(futureToOptionView);
		tabViews.add(optionToFutureView);
		viewPager.setAdapter(new ViewPagerAdapter());
		viewPager.setOnPageChangeListener(changeListener);
		tabViewtitle.setTitleClickListener(new FuturesBankTabView.onTitleClickListener() {

			@Override
			public void onTitleClick(int position) {
				// A tab tap reloads that page's balance, through onPageSelected, which also
				// reloads it when the page is reached by a swipe.
				boolean samePage = viewPager.getCurrentItem() == position;
				viewPager.setCurrentItem(position);   // calls onPageSelected, which reloads, when the page changes
				if (samePage)
					changeListener.onPageSelected(position);
			}
		});
		// ViewPager fires no onPageSelected for the page it starts on, so the first page's balance
		// is requested here directly.
		futureToOptionView.refreshBalance();
	}

	/**
	 * Both lists are filled in InitializeTransferInformation; the adapter reads tabViews, so it
	 * must be set before setAdapter.
	 */
	private ArrayList<View> tabViews;
	private ArrayList<String> titles;

	/**
	 * Created with the activity, before onWellebexCreate builds the pages, which is why
	 * onPageSelected checks each view for null.
	 */
	ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int arg0) {
			// Only indices 0 and 1 exist; any other value reloads nothing.
			if (arg0 == 0 && futureToOptionView != null)
				futureToOptionView.refreshBalance();
			if (arg0 == 1 && optionToFutureView != null)
				optionToFutureView.refreshBalance();
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			// Hands the current page index and the fraction scrolled toward the next page to the
			// tab bar.
			tabViewtitle.onPageScrolled(arg0, arg1);
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, not only at creation, so the screen also closes when it returns
		// to the front with no current trade session.
		if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
			finish();
		}

	}

	/**
	 * Serves the two prebuilt page views instead of creating pages. instantiateItem adds the
	 * stored view and returns that view as the page key, which is why isViewFromObject compares by
	 * identity. destroyItem only detaches the view, so the same instance is added again later.
	 */
	class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return tabViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(tabViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			((ViewPager) container).addView(tabViews.get(position));// 添加页卡
			return tabViews.get(position);
		}

	}

	@Override
	public void handleRightHomeButton() {

	}

	@Override
	protected void createTitleView() {

		// Builds the default title bar only when onCreateTitleView reports that it made none.
		if (!this.onCreateTitleView()) {
			View v = View.inflate(this, this.getTitleView(), null);
			this.mytitlelayout.addView(v);

			this.titleWidget = (RelativeLayout) v.findViewById(R.id.screen);
			this.titleTv = (TextView) v.findViewById(R.id.title_text);
			this.titleChild = (TextView) v.findViewById(R.id.title_child);
			this.homeBtn = (ImageButton) v.findViewById(R.id.left_back_button);
			// Reuses the layout's congzhi_button as the order query button; onClick handles its
			// taps.
			this.checkButton = (Button) v.findViewById(R.id.congzhi_button);
			this.checkButton.setText("查单");
			this.checkButton.setVisibility(View.VISIBLE);
			this.checkButton.setOnClickListener(this);
			if (this.homeBtn != null) {
				this.homeBtn.setOnClickListener(this.getHomeBtnListener());
			}
			this.searchBtn = (ImageButton) v.findViewById(R.id.search_button);
			if (this.searchBtn != null)
				searchBtn.setVisibility(View.GONE);
			// A "title" extra in the starting Intent takes priority over the activity's configured
			// title.
			if (titleTv != null) {
				String ti = getIntent().getStringExtra("title");
				if (ti != null) {
					titleTv.setText(ti);
				} else {
					titleTv.setText(this.getCustomeTitle().toString().trim());
				}
			}

		}

	}

	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		// Both button ids open the same target with the same title extra; the forward key is
		// passed to ForwardUtils as it stands.
		switch (viewID) {
		case R.id.account_button:
			Intent intent = new Intent();
			intent.putExtra("title", "查单");
			ForwardUtils.forward(this, "1-21-6-6", intent);
			break;

		case R.id.congzhi_button:
			intent = new Intent();
			intent.putExtra("title", "查单");
			ForwardUtils.forward(this, "1-21-6-6", intent);
			break;

		default:
			break;
		}
	}

}
