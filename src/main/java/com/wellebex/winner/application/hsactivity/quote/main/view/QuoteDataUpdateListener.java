package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * 更新行情数据监听表
 * 
 *
 */
public interface QuoteDataUpdateListener {
	
	/**
	 * 更新行情
	 */
	void update();

}
