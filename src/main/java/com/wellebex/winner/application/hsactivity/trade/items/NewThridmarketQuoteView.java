/*
 * Draws fixed-price trade rows in the six-button trade list. A row is red for a buy and green for
 * a sell. Its action button appears only when the row's trans_type normalizes to "6B" or "6S", and
 * it is labelled with the opposite action. getColorOf also hides the cancel button for rows with
 * an empty trans_type.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;

public class NewThridmarketQuoteView extends SixTradeButtonView {

	public NewThridmarketQuoteView(Context context) {
		super(context);
	}

	// 设置颜色
	@Override
	protected void setColor(TradeQuery packet) {
		// Runs the parent's coloring first, then overrides defaultColor. getColorOf reads whatever
		// row the packet currently points at; the position argument is not consulted.
		super.setColor(packet);
		defaultColor = getColorOf(packet, 0);
	}

	/**
	 * An empty type hides and disables the cancel button. A non-empty type re-shows it only if it
	 * is still enabled, so a button disabled earlier stays hidden.
	 */
	private void updateVisibility(String transTyped) {
		if (TextUtils.isEmpty(transTyped)) {
			cancelButton.setVisibility(View.GONE);
			cancelButton.setEnabled(false);
		} else {
			if (cancelButton.isEnabled()) {
				cancelButton.setVisibility(View.VISIBLE);
				cancelButton.setEnabled(true);
			}
		}
	}
	@Override
	protected boolean shouldShowButton(TablePacket packet) {
		// TextUtils.isEmpty treats a null trans_type as absent. For example, "定价卖" normalizes to
		// "6S" and shows the button, while "6X" normalizes to "" and hides it.
		String transType = packet.getStringValue("trans_type");
		if (TextUtils.isEmpty(transType)
				|| !("6B".equals(normalizeTransType(transType)) || "6S"
						.equals(normalizeTransType(transType)))) {
			return false;
		}
		return true;
	}
	
	@Override
	public void bindButton(TablePacket packet, int position, String text,
			View.OnClickListener l) {
		packet.setRowIndex(position);
		String transType = packet.getStringValue("trans_type");
		// The row index is set before trans_type is read. A buy row gets "定卖" and a sell row gets
		// "定买"; any other row keeps the caller's text.
		if ("6B".equals(NewThridmarketTradeView.normalizeTransType(transType))) {
			text = "定卖";
		} else if ("6S".equals(NewThridmarketTradeView
				.normalizeTransType(transType))) {
			text = "定买";
		}
		super.bindButton(packet, position, text, l);
	}

	@Override
	public int getColorOf(TradeQuery packet, int position) {
		String direction = packet.getStringValue("bs_name");
		if (!TextUtils.isEmpty(direction)) {
			if ("1".equals(direction) || "买".equals(direction)) {
				return Color.rgb(247, 23, 23);
			}
			if ("2".equals(direction) || "卖".equals(direction)) {
				return Color.rgb(31, 177, 37);
			}
		} else {
			direction = packet.getStringValue("entrust_bs_name");
			if (!TextUtils.isEmpty(direction)) {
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
			updateVisibility(transType);
			return Color.BLACK;
		}
	}

	/**
	 * Accepts either the code or the Chinese label. Anything else, including null, yields "".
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
