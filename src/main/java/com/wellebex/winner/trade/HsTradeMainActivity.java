/*
 * Hosts the trade main screen, a tab strip above a pager, with the pages and tab names supplied by
 * a TradeMainBusiness chosen by activity id. On each resume, and only while a trade session
 * exists, the title is set from the trade type (the intent's "type" extra, or the session's type)
 * and the selected page is restored. onTabChange lets a page ask for another page by title and
 * keeps the strip and the pager in step.
 */
package com.wellebex.winner.trade;

import android.os.Bundle;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.BusinessFactory;
import com.wellebex.winner.trade.main.TradeMainBusiness;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPageAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;
import com.wellebex.winner.views.tab.TabViewPagerController;

import java.io.Serializable;
import java.util.List;

/**
 * 交易主页面，顶部tab栏与下面的分页一一对应
 */
public class HsTradeMainActivity extends TradeAbstractActivity implements
		TabViewPagerController {
	
	private TradeMainBusiness mBusiness;
	TabView tabView;
	private TabViewPager mTabPager;

	/**
	 * -1 means no page chosen yet. It is filled first from the intent's "index" extra, then from
	 * the pager's current item, and is kept across resumes so that returning reopens the last tab.
	 */
	private int currentIndex = -1;
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.underline_tab_layout);
		// 从工厂中创建交易主页面业务层对象
		mBusiness = BusinessFactory.createMainBusiness(getActivityId());

		tabView = (TabView) findViewById(R.id.tab_view);
		mTabPager = (TabViewPager) findViewById(R.id.tab_pager);

		if (mBusiness != null) {
			List<TabPage> pages = mBusiness.getTabPages(this, this);
			List<String> names = mBusiness.getTabNames();
			tabView.setTabItems(names);
			TabPageAdapter adapter = new TabPageAdapter(pages);
			mTabPager.setAdapter(adapter);
		}
		mTabPager.setTabView(tabView);
	}

	@Override
	public void onResume(){
		super.onResume();
		// Without a current session, resume changes neither the title nor the page.
		if (WinnerApplication.getInstance().getTradeInfoConfig().hasCurrentSession()) {
			final int type = getIntent().getIntExtra("type", -1);
			if (currentIndex == -1) {
				currentIndex = getIntent().getIntExtra("index", -1);
			}
			// An explicit "type" extra overrides the session's type id, and any value other than 1
			// to 4 leaves the title unchanged.
			switch (type == -1 ? WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getTypeId() : type) {
			case 1:
				setCustomeTitle("普通交易");
				break;
			case 2:
				setCustomeTitle("期货");
				break;
			case 3:
				setCustomeTitle("融资融券");
			    break;
			case 4:
				setCustomeTitle("股票期权");
				break;
			}
			resumeTabPage();
		}
	}
	
	protected void resumeTabPage(){
		if ( currentIndex == -1 ) {
			currentIndex = getIntent().getIntExtra("index", -1);
		}
		if ( currentIndex == -1 ) {	// 如果currentIndex还等于-1，则取当前页索引
			currentIndex = mTabPager.getCurrentItem();
		}
		
		Serializable keyObj = getIntent().getSerializableExtra("stock_key");
		if (keyObj != null) {
			Stock k = (Stock) keyObj;
			Bundle bundle = new Bundle();
			bundle.putString("stock_code", k.getCode());
			// The extra is removed so that a later resume shows the page without passing the stock
			// code again.
			getIntent().removeExtra("stock_key");		// 移除
			mTabPager.showPage(currentIndex, bundle);
		} else {
			mTabPager.setCurrentItem(currentIndex);
		}
		
		tabView.setSelectIndex(currentIndex);
	}
	
	@Override
	public void onTabChange(final String pageTitle, Bundle bundle) {
		if (mBusiness != null) {
			// -1 means no page matches the title, and then nothing changes.
			final int index = mBusiness.getTabIndexByActivityId(pageTitle);
			if (index != -1) {
				mTabPager.showPage(index, bundle);
				currentIndex = index;
				tabView.setSelectIndex(currentIndex);
			}
		}
	}
	
	public TabPage getCurrentTabPage() {
		// Returns null when the pager has no adapter or no page list. The local currentIndex reads
		// the pager's own position, not the field.
		TabPageAdapter tabPageAdapter = (TabPageAdapter) mTabPager.getAdapter();
		if (tabPageAdapter != null && tabPageAdapter.getPages() != null) {
			int currentIndex = mTabPager.getCurrentItem();
			if ( -1 != currentIndex ) {
				return (TabPage) tabPageAdapter.getPages().get(currentIndex);
			}
		}
		return null;
	}
}
