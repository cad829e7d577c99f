/*
 * Exposes the option information of a stock option field packet.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.OptionInfo;

/**
 * 行情字段数据包中的股票期权字段。
 */
public interface StockOptionFieldsPacket {

	OptionInfo getOptionInfo();
}
