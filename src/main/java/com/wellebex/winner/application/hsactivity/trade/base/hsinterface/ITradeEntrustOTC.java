package com.wellebex.winner.application.hsactivity.trade.base.hsinterface;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;

/**
 * An OTC entrust business that reshapes the list query before it is shown.
 */
public interface ITradeEntrustOTC {
	TradeQuery handleTradeQuery(TradeQuery query);
}
