/*
 * Declares stock field accessors on top of the financial ones: prices as float, with string forms
 * for several of them, plus volume, limits, spreads and share-capital figures.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 行情字段数据包中的股票字段（含财务数据字段）。
 */
public interface StockFieldsPacket extends FinanceFieldsPacket {

	float getNewPrice();

	String getNewPriceStr();

	float getMaxPrice();

	String getMaxPriceStr();

	float getMinPrice();

	String getMinPriceStr();

	float getOpenPrice();

	String getOpenPriceStr();

	float getPreClosePrice();

	String getPreClosePriceStr();

	String getStockName();

	float getDownLimit();

	long getFiveDayVol();

	float getMoney();

	float getUpLimit();

	long getVolume();

	/**
	 * The only int accessor here; volume and five-day volume are long, and the inherited
	 * publication date is also int.
	 */
	int getHand();

	float getBestBuyPrice();

	String getBestBuyPriceStr();

	float getBuySpead();

	float getSellSpead();

	float getCurrentQuarter();

	float getCapitalizationB();

	float getCapitalizationCorporation();

	float getCapitalizationEmployee();

	float getCapitalizationNational();

	float getCapitalizationH();

	float getCapitalizationInitiator();

	float getCapitalizationPassA();

	float getCapitalizationTotal();
}
