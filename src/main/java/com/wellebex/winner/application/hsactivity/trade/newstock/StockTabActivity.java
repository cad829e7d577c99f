/*
 * Shows stock trading as six swipeable pages under a scrolling tab bar. init builds one BaseView
 * per page in INDEX order and gives their views to a ViewPager. The tab bar and the pager drive
 * each other, and currentIndex records the visible page. Only the selected page is resumed and the
 * others are paused. onResume restores the page from the intent's "index" extra and passes it the
 * "stock_key" extra.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.STChiCangView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.STWithrawView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.StockBuyView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.StockOtherFunctionView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.StockSellView;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuOnCheckedListenner;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.HsViewPagerAdapter;
import com.wellebex.winner.tools.HsLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票tab
 *
 */
public class StockTabActivity extends TradeAbstractActivity {

	/**
	 * These constants follow the order in which init adds pages and tab labels, so a pager
	 * position, a tab index and a baseViews index are the same number.
	 */
	public static final int INDEX_BUY = 0;
	public static final int INDEX_SELL = 1;
	public static final int INDEX_WITHDRAW = 2;
	public static final int INDEX_HOLD = 3;
	public static final int INDEX_QUERY = 4;
	public static final int INDEX_MORE = 5;
	
	ViewPager viewPager;
	ScrollMenuBar scrollMenuBar;
	/**
	 * -1 means no page has been chosen yet; onResume then reads the intent's "index" extra.
	 */
	int currentIndex = -1;
	List<BaseView> baseViews;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The content view is set before super and before init, which looks up top_bar and
		// viewpage in it.
		setContentView(R.layout.stock_tab_activity);
		super.onWellebexCreate(savedInstanceState);		
		
		init();
	}
	
	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	public void init(){

		scrollMenuBar = (ScrollMenuBar) findViewById(R.id.top_bar);
		viewPager = (ViewPager) findViewById(R.id.viewpage);
		
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int index) {
				// Keeps the tab bar in step when the user swipes.
				scrollMenuBar.setChecked(index);
				switch (index) {
				
				default:
					// Resumes the newly selected page and pauses every other page, so one page is
					// active after a swipe.
					for(int i=0;i<baseViews.size();i++){
						if(i==index){
							baseViews.get(i).onResume();
						}else{
							baseViews.get(i).onPause();
						}
					}
					currentIndex = index;
					HsLog.debug("onPageSelected..........");
					break;
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int index) {
				if(index == 0){
					HsLog.debug("onPageScrolled..........");
				}
			}
		});

		scrollMenuBar.setText(new String[] { "买入", "卖出", "撤单", "持仓",
				"查询", "更多" });

		scrollMenuBar.setFocColor(R.color._b4a46b);

		scrollMenuBar.setCheckedListener(new ScrollMenuOnCheckedListenner() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// The checked id is used directly as the page position, so the tab labels must
				// stay in page order.
				viewPager.setCurrentItem(checkedId);
				currentIndex = checkedId;
			}
		});

		baseViews = new ArrayList<BaseView>();
		ArrayList<View> views = new ArrayList<View>();
		
		Bundle buyBundle = new Bundle();
		StockBuyView buyView = new StockBuyView(this, "1-21-4-1", buyBundle);
		views.add(buyView.getView());
		baseViews.add(buyView);

		Bundle sellbundle = new Bundle();
		StockSellView sellview = new StockSellView(this, "1-21-4-2", sellbundle);
		views.add(sellview.getView());
		baseViews.add(sellview);

		Bundle withdrawbundle = new Bundle();
		STWithrawView withdrawView = new STWithrawView(this, "1-21-4-5", withdrawbundle);
		views.add(withdrawView.getView());
		baseViews.add(withdrawView);

		Bundle holdbundle = new Bundle();
		STChiCangView chicangview = new STChiCangView(this, "1-21-4-6", holdbundle);
		views.add(chicangview.getView());
		baseViews.add(chicangview);

		// The query and more pages share the StockOtherFunctionView class and id and differ only
		// in the bundle's "type" value, "query" or "other".
		Bundle querbundle = new Bundle();
		querbundle.putString("type","query");
		StockOtherFunctionView otherqueryview = new StockOtherFunctionView(this, "stock_query", querbundle);
		views.add(otherqueryview.getView());
		baseViews.add(otherqueryview);

		Bundle morebundle = new Bundle();
		morebundle.putString("type","other");
		StockOtherFunctionView otherview = new StockOtherFunctionView(this, "stock_query", morebundle);
		views.add(otherview.getView());
		baseViews.add(otherview);

		HsViewPagerAdapter adapter = new HsViewPagerAdapter();
		adapter.setViews(views);

		viewPager.setAdapter(adapter);
		
		
	}

	protected void createMenuItems() {
	}
	
	
	@Override
	public int getTitleView() {
		return R.layout.winner_title_trade;
	}
	
	@Override
	public void onResume() {
				
		super.onResume();
		// When not logged in to trade, nothing here runs, so the page and title stay as they were.
		if(WinnerApplication.getInstance().getTradeManager().isTradeLoggedIn()){
			// Type 1, 3 or 4 sets a title, and other values keep the current title; -1 falls back
			// to the session's trade type id.
			int type=this.getIntent().getIntExtra("type", -1);
			if (currentIndex == -1) {
				// The intent's index is read only while no page has been chosen, so later resumes
				// keep the page the user was on.
				currentIndex = this.getIntent().getIntExtra("index", -1);
			}
			if(type==-1){
				type=WinnerApplication.getInstance().getTradeManager().getCurrentSession().getTradeType().getTypeId();
			}
			
			// account type decides the title
			switch (type) {
			case 1:
				setCustomeTitle("普通交易");
				break;
			case 3:
				setCustomeTitle("融资融券");		
				break;
			case 4:
				setCustomeTitle("股票期权");
				break;

			default:
				break;
			}
			
			// A missing index of -1 falls back to page 0, the buy page.
			if (currentIndex < 0) {
				currentIndex = 0;
			}

			viewPager.setCurrentItem(currentIndex);
			
			// Only the current page's bundle receives stock_key, before it is resumed; with index
			// 1, for example, only the sell view gets it.
			baseViews.get(currentIndex).getBundle().putSerializable("stock_key", getIntent().getSerializableExtra("stock_key"));
			baseViews.get(currentIndex).onResume();
			
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// While logged in, every page is paused, not just the visible one; baseViews is null until
		// init has run.
		if(WinnerApplication.getInstance().getTradeManager().isTradeLoggedIn()&& baseViews!=null){
			for(BaseView view:baseViews){
				view.onPause();
			}
		}
	}
	
}
