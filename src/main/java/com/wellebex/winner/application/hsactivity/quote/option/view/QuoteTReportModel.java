package com.wellebex.winner.application.hsactivity.quote.option.view;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.application.hsactivity.trade.base.model.TReportItem;

import java.util.ArrayList;

/**
 * The rows of an option T-report: one row per strike price, the call (认购) on one side and the
 * put (认沽) on the other. An option is a put when its name holds "沽".
 */
public class QuoteTReportModel {

	private final ArrayList<TReportItem> items = new ArrayList<TReportItem>();

	public ArrayList<TReportItem> getItems() {
		return items;
	}

	public void addItem(String strikePrice, String contractUnit, String buyPrice, String buyAmount,
			String sellPrice, String sellAmount, CodeInfo codeInfo, String name, String newPrice,
			String preClose) {
		TReportItem item = null;
		for (TReportItem it : items) {
			if (it.getStrikePrice().equals(strikePrice)) {
				item = it;
				break;
			}
		}
		if (item == null) {
			item = new TReportItem(contractUnit, newPrice);
			item.setStrikePrice(strikePrice);
			item.setSortValue(strikePrice);
			items.add(item);
		}
		if (name != null && name.contains("沽")) {
			item.setPutName(name);
			item.setPutBuyPrice(buyPrice);
			item.setPutBuyAmount(buyAmount);
			item.setPutSellPrice(sellPrice);
			item.setPutSellAmount(sellAmount);
			item.setPutPreClose(preClose);
			item.setPutAmount(newPrice);
			item.setPutCodeInfo(codeInfo);
		} else {
			item.setCallName(name);
			item.setCallBuyPrice(buyPrice);
			item.setCallBuyAmount(buyAmount);
			item.setCallSellPrice(sellPrice);
			item.setCallSellAmount(sellAmount);
			item.setCallPreClose(preClose);
			item.setCallAmount(newPrice);
			item.setCallCodeInfo(codeInfo);
		}
	}
}
