/*
 * Only one instance exists, so a list can mark its loading row with this object and test for it by
 * identity.
 */
package com.wellebex.winner.model;

/**
 * 列表末尾"加载中"一项：翻页列表在取下一页时显示。
 */
public class StockLoading {
	/**
	 * Created eagerly when the class loads; the private constructor blocks any other instance.
	 */
	private static final StockLoading instance = new StockLoading();

	public static StockLoading getInstance() {
		return instance;
	}

	private StockLoading() {
	}
}
