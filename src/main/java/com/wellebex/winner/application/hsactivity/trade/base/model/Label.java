package com.wellebex.winner.application.hsactivity.trade.base.model;

/**
 * The business fields of an entrust form; each TradeEntrustMainView maps them to its own views.
 */
public enum Label {
	code, name, amount, price, contract, covered, treport, type, date, start_date, end_date, hope_date,
	stockaccount, moneytype, prop, rate, rate_row, enable_row, enable_balance, enableamount, yield,
	available_funds, available_buy_amount, available_sale_amount, available_shares, mAmountLabel,
	purchaseamountlable, prodta_no, entrustno, flag, oppno, reason, seat, protocol, relationName, relationTel
}
