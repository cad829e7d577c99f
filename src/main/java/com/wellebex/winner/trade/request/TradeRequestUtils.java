/*
 * Starts the chain of fund, order, holding and deal queries after a deal report. Each query is
 * sent through one shared static handler, which stores the reply and sends the next request.
 */
package com.wellebex.winner.trade.request;

import android.annotation.SuppressLint;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;

public class TradeRequestUtils
{

	// 当前的handler
	@SuppressLint("HandlerLeak")
	protected static HsHandler handler = new TradeRequestUtils$1();

	public void initMainLooper() {
		WinnerApplication.getContext().getMainLooper();
	}

	/**
	 * Does nothing when there is no current session; otherwise the chain begins with the fund
	 * query.
	 */
	public static void onDealReturned() {
		HsLog.debug("MACsNetManager", "成交回报回来后开始请求持仓zijin");
		if (WinnerApplication.getInstance().getTradeManager().getCurrentSession() == null)
			return;
		requestFundQuery();
	}

	/** 请求查询资金,请求委托,请求持仓,请求成交 */
	private static void requestFundQuery() {
		HsLog.debug("交易请求", "1508发包");
		RequestAPI.queryFund(handler);
	}

	/** 请求查询委托 */
	static void requestOrderQuery() {
		HsLog.debug("交易请求", "1503发包");
		RequestAPI.queryOrders(handler);
	}
	
	/** 请求查询持仓 */
	static void requestHoldingQuery() {
		HsLog.debug("交易请求", "1504发包");
		RequestAPI.queryHoldings(handler);
	}
	
	/** 请求查询成交 */
	static void requestDealQuery() {
		HsLog.debug("交易请求", "1506    发包");
		RequestAPI.queryDeals(handler);
	}

}
