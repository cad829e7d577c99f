/*
 * Colors fixed-price trade rows in the six-button trade list, red for a buy and green for a sell,
 * and black when no direction can be found. It uses the same field precedence as the quote
 * variant, but it leaves the buttons alone.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.graphics.Color;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;

public class NewThridmarketTradeView extends SixTradeButtonView {
	public NewThridmarketTradeView(Context context) {
		super(context);
	}
	
	@Override
	protected void setColor(TradeQuery packet) {
		super.setColor(packet);
		// defaultColor is taken from whichever row the packet currently points at.
		defaultColor = getColorOf(packet, 0);
	}

	@Override
	public int getColorOf(TradeQuery packet, int position) {
		String direction = packet.getStringValue("bs_name");
		// entrust_bs_name is consulted only when bs_name is empty. A non-empty but unrecognized
		// bs_name falls through to trans_type.
		if (direction.length() != 0) {
			if ("1".equals(direction) || "买".equals(direction)) {
				return Color.rgb(247, 23, 23);
			}
			if ("2".equals(direction) || "卖".equals(direction)) {
				return Color.rgb(31, 177, 37);
			}
		} else {
			direction = packet.getStringValue("entrust_bs_name");
			if (direction.length() != 0) {
				if ("买入".equals(direction)) {
					return Color.rgb(247, 23, 23);
				}
				if ("卖出".equals(direction)) {
					return Color.rgb(31, 177, 37);
				}
			}
		}
		String transType = packet.getStringValue("trans_type");
		if ("6B".equals(normalizeTransType(transType))) {
			return Color.rgb(247, 23, 23);
		} else if ("6S".equals(normalizeTransType(transType))) {
			return Color.rgb(31, 177, 37);
		} else {
			return Color.BLACK;
		}
	}

	/**
	 * Maps "6B"/"定价买" to "6B" and "6S"/"定价卖" to "6S". Everything else gives "". The quote view
	 * also calls this when labelling buttons.
	 */
	public static String normalizeTransType(String transType) {
		if ("6B".equals(transType) || "定价买".equals(transType)) {
			return "6B";
		}
		if ("6S".equals(transType) || "定价卖".equals(transType)) {
			return "6S";
		}
		return "";
	}

}
