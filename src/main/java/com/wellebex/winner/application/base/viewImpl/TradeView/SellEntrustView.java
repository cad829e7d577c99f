/*
 * Specializes the entrust form for selling: it sets the button and labels, fills an empty price
 * from live quotes, and asks the server for the sellable amount when a price is applied.
 * applyPrice sends the query; a reply with function id 300 comes through handleUnhandledEvent, and
 * the first row's enable amount is shown, or 0 on an error or no rows. An account change
 * re-queries only with a positive price and a six-character code.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.armo.sdk.common.busi.trade.stock.EntrustStockPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

public class SellEntrustView extends EntrustView {

	public SellEntrustView(Context ctx, String code, Bundle p) {
		super(ctx, code, p);
	}

	@Override
	protected void init() {
		super.init();
		updateOkButton(1, "卖出");
		entrustLabel = "委托卖出";
		entrustAction.setEnableAmountLabel("可卖");
	}

	@Override
	protected void onQuoteFieldsUpdated(String now, String buyHighPrice, String sellLowPrice,
			String buyLowPrice, String sellHightPrice) {
		super.onQuoteFieldsUpdated(now, buyHighPrice, sellLowPrice, buyLowPrice, sellHightPrice);
		// 价格为空时, 依次取第一个大于0的行情价格
		if (Tool.isEmpty(entrustAction.getPrice())) {
			// Each price is parsed on its own, so a null or unparsable value counts as absent
			// without hiding the others. They are tried in order: now, sell low, buy low, sell
			// high. Values at or below 0.00001 count as absent.
			try {
				float nowFloat = parsePrice(now);
				float sellLowPriceFloat = parsePrice(sellLowPrice);
				float buyLowPriceFloat = parsePrice(buyLowPrice);
				float sellHightPriceFloat = parsePrice(sellHightPrice);

				// For example, now "0", sell low "abc" and buy low "12.30" give a price of
				// "12.30", passed on as the original string; if all four are absent the price
				// stays empty.
				if (!Tool.isEmpty(now) && nowFloat > 0.00001) {
					entrustAction.setPriceAndFocusAmount(now);
				} else if (!Tool.isEmpty(sellLowPrice) && sellLowPriceFloat > 0.00001) {
					entrustAction.setPriceAndFocusAmount(sellLowPrice);
				} else if (!Tool.isEmpty(buyLowPrice) && buyLowPriceFloat > 0.00001) {
					entrustAction.setPriceAndFocusAmount(buyLowPrice);
				} else if (!Tool.isEmpty(sellHightPrice) && sellHightPriceFloat > 0.00001) {
					entrustAction.setPriceAndFocusAmount(sellHightPrice);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Null or unparsable text gives 0, which the callers treat as no price.
	 */
	private static float parsePrice(String s) {
		try {
			return java.lang.Float.parseFloat(s);
		} catch (Exception e) {
			return 0.0f;
		}
	}

	@Override
	protected void applyPrice(String text) {
		RequestAPI.queryEnableAmount(false,
				messageHandler, entrustAction.getCode(), entrustAction.getStockAccount(), false,
				entrustAction.getExchangeType(), entrustAction.getEntrustProp(), text);
	}

	protected void handleEntrustPacket(EntrustStockPacket ep) {
		if (ep != null) {
			String errorNo = ep.getErrorNo();
			// Success needs at least one row and an error number that is empty or "0"; anything
			// else shows 0 so the previous amount does not remain.
			if (ep.getRowCount() > 0 && (Tool.isEmpty(errorNo) || "0".equals(errorNo))) {
				ep.setRowIndex(0);
				entrustAction.setEnableAmount(ep.getEnableAmount());
			} else {
				entrustAction.setEnableAmount("0");
			}
		}
	}

	@Override
	protected boolean handleUnhandledEvent(INetworkEvent sender) {
		if (300 == sender.getFunctionId()) {
			EntrustStockPacket ep = new EntrustStockPacket(sender.getMessageBody());
			handleEntrustPacket(ep);
			return true;
		}
		return false;
	}

	@Override
	protected void onAccountChanged(String account) {
		super.onAccountChanged(account);
		// An empty, unparsable or non-positive price returns early, so no amount query is sent
		// without a usable price.
		float price = 0.0f;
		try {
			price = Float.parseFloat(entrustAction.getPrice());
		} catch (Exception e) {
			return;
		}
		if (0.00001 > price) {
			return;
		}
		updateAccountValue();
	}

	protected void updateAccountValue() {
		String code = entrustAction.getCode();
		// Only six-character codes are re-queried.
		if (6 == code.length()) {
			applyPrice(entrustAction.getPrice());
		}
	}
}
