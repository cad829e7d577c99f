package com.wellebex.winner.application.hsactivity.trade.base.model;

/**
 * The business fields of an entrust form; a TradeEntrustMainView maps each to its views.
 */
public enum Label {
	code, amount, price, contract, covered, treport, seat, protocol, relationName, relationTel,
	available_funds, available_buy_amount, type
}
