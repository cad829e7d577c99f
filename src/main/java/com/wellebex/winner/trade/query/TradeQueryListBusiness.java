/*
 * Supplies the entries of a query menu and the activity id they belong to.
 */
package com.wellebex.winner.trade.query;

import com.wellebex.winner.trade.model.TypeName;

import java.util.List;

public interface TradeQueryListBusiness {
	/**
	 * 所有子项
	 */
	public List<TypeName> getItems();
	
	/**
	 * 获取所属uid
	 * @return
	 */
	public String getActivityId();
}
