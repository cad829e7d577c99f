package com.wellebex.winner.application.hsactivity.trade.base.model;

/**
 * What an entrust form asks of its page when a field changes.
 */
public enum Action {
	VIEW_INIT, QUERY_CODE, QUERY_CONTRACT, QUERY_AVAILABLE_FUNDS, QUERY_AVAILABLE_BUY_AMOUNT,
	CONVENTION_DATE_CHANGE, CONVENTION_TYPE_CHANGE
}
