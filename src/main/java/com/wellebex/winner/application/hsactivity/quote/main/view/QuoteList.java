/*
 * Shows the quote list of one market in fourteen columns, taking the market name, market type,
 * up-down type and sort id from the launching Intent. initData fills the parallel column arrays
 * and picks the starting sort column, and onNewIntent rereads the Intent and switches the list to
 * the new market.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;

/**
 * 行情列表页面
 * 
 *         点击分类列表后，列出对应列表中的各项
 */
public class QuoteList extends AbstractSinglePageHListActivity {

	/**
	 * 市场名称
	 */
	private String marketName = "";
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent in initMarket would still return the first Intent.
		setIntent(intent);
		initMarket();
		setCustomeTitle(this.getHSTitle());
		changeShichangType(marketType, marketName);
	}
	
	@Override
	protected void initData() {
		title = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", 
				"成交量",
				"成交额", "最高", "最低", "振幅", "量比",
				"换手", "市盈", "市净率"};
		sequenceIds = new int[]{-1,10049,10050,10057,10059,
				-1,10067,10053,10054,10070,10060,
				10122,-1,-1};
		fileds = new byte[] { 1, 49, 2, 50, 51, 
				47, 48, 7, 40, 41,
				14, 12, 3, 93, 72 };
		showFields = new byte[] { 0, 1, 2, 3, 4, 
				5, 6, 7, 22, 23,
				10, 13, 12, 15, 16 };
	 	sortIndex = 3;
		
		initMarket();
		for (int i=0;i<sequenceIds.length;i++){
			// The loop does not stop at a match, so the last column with that id wins; the default
			// 10057 matches index 3, and an unmatched id leaves sortIndex at 3.
			if (sequenceId== sequenceIds[i]){
				sortIndex = i; 
			}
		}
	 	
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);		
		this.getHSTitle();
	}
	
	/**
	 * 初始化市场信息
	 */
	private void initMarket(){
		Intent intent = getIntent();
		marketName = intent.getStringExtra("market_name");
		titleNameA = marketName;
		marketType = intent.getIntExtra("market_type", 4865);
		upDownType = intent.getByteExtra("upDownType", (byte)0);
		sequenceId = intent.getIntExtra("sequenceId", 10057);
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return marketName;
	}

}
