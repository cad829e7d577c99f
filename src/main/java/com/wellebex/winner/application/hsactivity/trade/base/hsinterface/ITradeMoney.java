package com.wellebex.winner.application.hsactivity.trade.base.hsinterface;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * The business of a WinnerTradeMoneyPage.
 */
public interface ITradeMoney {
	TablePacket onCreatePacket();
}
