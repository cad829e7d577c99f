/*
 * Handles cancelling a stock order picked from a list of open orders. getPacket takes the request
 * from a query business built by the factory and, for trade types 1 and 3, points it at function
 * 401 on sub-system 103 or 112 with action_in "1". handleEvent keeps a 401 reply as the shared
 * tradeQuery and turns a 304 reply into a TypeName of code and message. withdraw, getStockCode and
 * getDialogFields all move that table's cursor to the chosen row, so a 401 reply must have arrived
 * before any of them is called. Title and list rows come from the query business.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.CancelEntrustPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.BusinessFactory;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.trade.model.TypeName;
import com.wellebex.winner.trade.query.TradeQueryBusiness;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawBusiness;
import com.wellebex.winner.trade.views.listview.TitleListViewItem;
import com.wellebex.winner.trade.views.listview.TitleListViewTitle;

import java.util.List;

/**
 * 股票撤单
 */
public class TradeStockWithdrawEntrust implements TradeWithdrawBusiness {
	/**
	 * Last 401 reply; stays null until handleEvent sees one, and its row cursor is shared by every
	 * method that reads a row.
	 */
	private TradeQuery tradeQuery;
	/**
	 * Built by the factory from an empty key; getPacket, getTitle and getItems all go through it.
	 */
	private TradeQueryBusiness business = BusinessFactory.createQueryBusiness("");

	@Override
	public TypeName handleEvent(INetworkEvent event) {
		// A 401 reply is stored and null is returned; a 304 reply is the cancel result; any other
		// function id also gives null.
		if (401 == event.getFunctionId()) {
			tradeQuery = new TradeQuery(event.getMessageBody());
		} else if (304 == event.getFunctionId()) {
			// A return code of 0 can still carry a business error in error_no, e.g. error_no "12"
			// gives ("12", the packet's error info), while empty or "0" gives ("0", success text).
			if (event.getReturnCode() == 0) {
				TablePacket resultPacket = new TablePacket(event.getMessageBody());
				String errorNo = resultPacket.getStringValue("error_no");
				if (!TextUtils.isEmpty(errorNo) && !"0".equals(errorNo)) {
					return new TypeName(errorNo, resultPacket.getErrorInfo());
				}
				return new TypeName("0", "撤单成功");
			} else {
				// A nonzero return code becomes the type string, e.g. -1 gives "-1" with the
				// event's error info.
				return new TypeName(String.valueOf(event.getReturnCode()), event.getErrorInfo());
			}
		}
		return null;
	}

	@Override
	public void withdraw(Context context, int selectedRow, Handler handler) {
		// Moves the shared cursor to the picked row before reading the account, exchange type and
		// order number that the cancel packet carries.
		tradeQuery.setRowIndex(selectedRow);
		CancelEntrustPacket cancel = new CancelEntrustPacket();
		cancel.setStockAccount(tradeQuery.getStringValue("stock_account"));
		cancel.setExchangeType(tradeQuery.getStringValue("exchange_type"));
		cancel.setEntrustNo(tradeQuery.getStringValue("entrust_no"));
		
		// The cancel goes to sub-system 112 only when the session's info "sub_system_no" says 112; otherwise the
		// packet keeps its own default.
		if ("112".equals(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getValue("sub_system_no"))) {
			cancel.setSubSystemNo(112);
		}
		RequestAPI.sendRequest(cancel, handler);
	}

	@Override
	public String getStockCode(int selectedRow) {
		tradeQuery.setRowIndex(selectedRow);
		return tradeQuery.getStringValue("stock_code");
	}

	@Override
	public String[] getDialogFields(int selectedRow) {
		tradeQuery.setRowIndex(selectedRow);
		// Slot 0 holds the confirm text, slots 1, 2 and 5 to 7 hold values of the picked row, and
		// slots 3 and 4 stay null here.
		String[] values = new String[8];
		values[0] = "确定撤单";
		values[1] = tradeQuery.getStringValue("stock_code");
		values[2] = tradeQuery.getStringValue("stock_name");
		values[5] = tradeQuery.getStringValue("entrust_price");
		values[6] = tradeQuery.getStringValue("entrust_amount");
		values[7] = tradeQuery.getStringValue("stock_account");
		return values;
	}

	@Override
	public TablePacket getPacket() {
		if (business == null) {
			return null;
		}
		TablePacket packet = business.getPacket();
		Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
		// The trade type comes from the session, so with no session no request is built.
		if (session == null) {
			HsLog.print("session", "session is null");
			return null;
		}
		int market = session.getTradeType().getTypeId();
		if (packet != null && packet instanceof TradeQuery) {
			TradeQuery query = (TradeQuery) packet;
			// Type 1 maps to sub-system 103 and type 3 to 112, both with function 401 and
			// action_in "1"; any other type, or a packet that is not a TradeQuery, is returned as
			// the business built it.
			if (market == 1) {
				query.setSubSystemNo(103);
				query.setFunctionId(401);
				query.putString("action_in", "1");
			} else if (market == 3) {
				query.setSubSystemNo(112);
				query.setFunctionId(401);
				query.putString("action_in", "1");
			}
		}
		return packet;
	}

	/**
	 * Title and items are passed through from the query business, or null when it is absent.
	 */
	@Override
	public TitleListViewTitle getTitle() {
		if (business == null) {
			return null;
		}
		return business.getTitle();
	}

	@Override
	public List<TitleListViewItem> getItems(INetworkEvent event) {
		if (business == null) {
			return null;
		}
		return business.getItems(event);
	}

}
