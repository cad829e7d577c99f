/*
 * Contract for one query screen: getPacket builds the request, getItems turns its reply into rows,
 * and getTitle gives the column headings.
 */
package com.wellebex.winner.trade.query;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.trade.views.listview.TitleListViewItem;
import com.wellebex.winner.trade.views.listview.TitleListViewTitle;

import java.util.List;

public interface TradeQueryBusiness {
	/**
	 * 获取请求
	 * @return
	 */
	public TablePacket getPacket();
	
	/**
	 * 获取标题
	 * @return
	 */
	public TitleListViewTitle getTitle();
	
	/**
	 * 获取项目
	 * @param event
	 * @return
	 */
	public List<TitleListViewItem> getItems(INetworkEvent event);
}
