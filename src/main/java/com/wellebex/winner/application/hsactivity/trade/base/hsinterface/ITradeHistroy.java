package com.wellebex.winner.application.hsactivity.trade.base.hsinterface;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * The business of a WinnerTradeHistroyPage: the request for a date range, and the grouping column.
 */
public interface ITradeHistroy {
	TablePacket loadHistroy(String startDate, String endDate);

	String getGroup();
}
