/*
 * Declares futures field accessors: limits, historic extremes and position counts as int,
 * settlement and close prices as float, plus a string form of the close price.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

/**
 * 行情字段数据包中的期货字段。
 */
public interface FuturesFieldsPacket {

	float getPrevSettlementPrice();

	int getHighLimit();

	int getHisHigh();

	int getHisLow();

	int getLowLimit();

	float getCurrentClosePrice();

	String getCurrentClosePriceStr();

	int getNominalFlat();

	int getNominalOpen();

	int getPositionOpen();

	int getPositionFlat();

	int getPreChiCang();
}
