package com.wellebex.winner.trade.main;

import android.app.Activity;

import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabViewPagerController;

import java.util.List;

/**
 * Tab pages, tab names and the index from getTabIndexByActivityId all refer to the same tab order.
 */
public interface TradeMainBusiness  {
	/**
	 * 获取所有TabPage页面
	 * 
	 * @param tabController
	 * @return
	 */
	public List<TabPage> getTabPages(Activity activity, TabViewPagerController tabController);

	/**
	 * 获取所有TabPage的名称
	 * 
	 * @return
	 */
	public List<String> getTabNames();

	/**
	 * 获取标题
	 * 
	 * @return
	 */
	public String getTitle();

	/**
	 * 根据activity uid获取TabPage索引位置
	 * 
	 * @param activityUid
	 * @return
	 */
	public int getTabIndexByActivityId(String activityUid);
}
