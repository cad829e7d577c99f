/*
 * Shows one tab per money_type row from a single query response. onWellebexCreate asks the
 * ITradeMoney delegate, created reflectively in initBusiness, for a packet; it sends the packet
 * and records the packet's function id. If the delegate is missing, nothing is sent. handleEvent
 * accepts only responses with that id: it keeps the TradeQuery, adds the tabs, and opens the "0"
 * tab if one exists. onTabClicked scans the same stored query again to build the list adapter for
 * the chosen type.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.activitycontrol.ActivityStruct;
import com.wellebex.winner.application.activitycontrol.TradeActivityStruct;
import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.ITradeMoney;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ItemUtils;

public class WinnerTradeMoneyPage extends AbstractTradeTabListActivity {
	private TradeQuery mTradeQuery;
	/**
	 * Stays -1 until a packet is sent, and handleEvent compares every incoming event's function id
	 * against it.
	 */
	private int mMainFunctionId = -1;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		TablePacket packet = onCreatePacket();
		if (packet != null) {
			mMainFunctionId = packet.getFunctionId();
			RequestAPI.sendTradeQuery(packet, mHandler, true);
		}
	}
	private ITradeMoney tradeMoney;
	@Override
	protected void initBusiness() {
		// 使用动态加载类
		ActivityStruct struct = getActivityStruct();
		if(struct instanceof TradeActivityStruct) {
			Class<ITradeMoney> targetClass = ITradeMoney.class;
			Class pageClass = ((TradeActivityStruct)struct).getPageClass();
			// Construction works as in the other trade pages: a public constructor taking
			// AbstractTradePage is required, and a failure leaves tradeMoney null.
			if(targetClass.isAssignableFrom(pageClass)) {
				try {
					tradeMoney = (ITradeMoney)pageClass.getConstructor(new Class[]{AbstractTradePage.class}).newInstance(new Object[]{this});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 创建请求包，返回空时不发送请求
	 */
	protected TablePacket onCreatePacket() {
		if(tradeMoney != null) {
			return tradeMoney.onCreatePacket();
		}
		return null;
	}

	@Override
	protected void handleEvent(INetworkEvent event) {
		if (event.getFunctionId() == mMainFunctionId) {
			mTradeQuery = new TradeQuery(event.getMessageBody());
			boolean openDefault = false;
			mTradeQuery.rewind();
			while (mTradeQuery.moveNext()) {
				String type = mTradeQuery.getStringValue("money_type");
				// An empty money_type in a one-row result is treated as "0", so that single row
				// gets the default tab. With several rows, an empty type stays "" and gets a tab
				// of its own.
				if ("".equals(type) && mTradeQuery.getRowCount() == 1) {
					type = "0";
				}
				addTab(type, type);
				
				if ("0".equals(type)) {
					// The type "0" tab is opened once all tabs have been added.
					openDefault = true;
				}
			}
			if (openDefault) {
				onTabClicked("0");
			}
			checkTabs();
		}
	}

	@Override
	protected void onTabClicked(Object value) {
		if (value == null) {
			return;
		}
		// Uses the same empty-to-"0" mapping as handleEvent, so tab values match. setAdapter runs
		// once for each matching row, using the query positioned at that row.
		mTradeQuery.rewind();
		while (mTradeQuery.moveNext()) {
			String type = mTradeQuery.getStringValue("money_type");
			if ("".equals(type) && mTradeQuery.getRowCount() == 1) {
				type = "0";
			}
			if (value.equals(type)) {
				setAdapter(ItemUtils.createAdapter(getApplicationContext(), mTradeQuery));
			}
		}
	}
}
