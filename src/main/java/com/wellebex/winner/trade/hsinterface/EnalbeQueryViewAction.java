/*
 * Contract for a query view that can be shown, hidden and told to load data.
 */
package com.wellebex.winner.trade.hsinterface;

public interface EnalbeQueryViewAction {
	public void setViewVisibility(int vis);

	public boolean loadData();

}
