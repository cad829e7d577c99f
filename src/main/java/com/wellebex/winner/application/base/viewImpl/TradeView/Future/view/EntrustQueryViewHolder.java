/*
 * Fills one row of the order query list for TAdapter. bindViews stores eight TextViews and the
 * root. bindModel resets the row colors, casts the item to EntrustModel, and writes the name,
 * status, side-and-offset label, scaled price, ordered, dealt and withdrawn amounts, and time,
 * then recolors the direction text by side. The field references point at the most recently bound
 * row, so bindModel must follow bindViews for that row. getRowColor separately picks a text color
 * for one row index from raw TradeQuery fields: it checks the side code, then the name fields, and
 * falls back to black.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future.view;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.EntrustModel;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.TModel;
import com.wellebex.winner.model.CodeMessage;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

/**
 * 
 * 委托查询ViewHolder
 * 
 */
public class EntrustQueryViewHolder extends TViewHolder {

	protected double epsilon = 0.000001;
	/**
	 * Only the row whose index equals this value can get a side color from getRowColor; every
	 * other index gets black.
	 */
	public int highlightPosition = 0;
	public int defaultPosition = 1;

	private EntrustModel model;
	private TradeQuery query;

	TextView nameView;
	TextView statusView;
	TextView directionView;
	TextView priceView;
	TextView amountView;
	TextView dealAmountView;
	TextView withdrawAmountView;
	TextView timeView;
	/**
	 * The row root is saved so applyColors can reach the listview_item and selector views inside
	 * it.
	 */
	View itemView;

	@Override
	protected void bindViews(View view) {
		nameView = (TextView) view.findViewById(R.id.tv1);
		statusView = (TextView) view.findViewById(R.id.tv2);
		directionView = (TextView) view.findViewById(R.id.tv3);
		priceView = (TextView) view.findViewById(R.id.tv4);
		amountView = (TextView) view.findViewById(R.id.tv5);
		dealAmountView = (TextView) view.findViewById(R.id.tv6);
		withdrawAmountView = (TextView) view.findViewById(R.id.tv7);
		timeView = (TextView) view.findViewById(R.id.tv8);
		itemView = view;
	}

	/**
	 * These two ARGB literals are the same ones getRowColor returns for side codes 1 and 2, so
	 * both paths color a side alike.
	 */
	private void setDirectionColor(String direction, TextView directionView2) {
		if (!Tool.isEmpty(direction)) {
			if (direction.equals("买入")) {
				directionView2.setTextColor(0xFFF71717);
			}
			if (direction.equals("卖出")) {
				directionView2.setTextColor(0xFF1FB125);
			}
		}
	}

	private void applyColors(View item) {
		// listview_item and selector must exist in the inflated layout, or findViewById returns
		// null and the call throws.
		item.findViewById(R.id.listview_item).setBackgroundColor(ColorUtils.getPlaceholderColor());
		item.findViewById(R.id.selector).setBackgroundColor(ColorUtils.getPlaceholderColor());
		item.setBackgroundColor(ColorUtils.getPlaceholderColor());

		nameView.setBackgroundColor(ColorUtils.getOnDarkTextColor());
		statusView.setBackgroundColor(ColorUtils.getOnDarkTextColor());
		directionView.setBackgroundColor(ColorUtils.getOnDarkTextColor());
		priceView.setBackgroundColor(ColorUtils.getOnDarkTextColor());
		amountView.setBackgroundColor(ColorUtils.getOnDarkTextColor());
		dealAmountView.setBackgroundColor(ColorUtils.getOnDarkTextColor());
		withdrawAmountView.setBackgroundColor(ColorUtils.getOnDarkTextColor());
		timeView.setBackgroundColor(ColorUtils.getOnDarkTextColor());

		nameView.setTextColor(ColorUtils.getSuccessColorAlt());
		statusView.setTextColor(ColorUtils.getSuccessColorAlt());
		directionView.setTextColor(ColorUtils.getSuccessColorAlt());
		priceView.setTextColor(ColorUtils.getSuccessColorAlt());
		amountView.setTextColor(ColorUtils.getSuccessColorAlt());
		dealAmountView.setTextColor(ColorUtils.getSuccessColorAlt());
		withdrawAmountView.setTextColor(ColorUtils.getSuccessColorAlt());
		timeView.setTextColor(ColorUtils.getSuccessColorAlt());
	}

	@Override
	protected void bindModel(TModel item) {
		// This runs first because setDirectionColor at the end must override the uniform text
		// color set here.
		applyColors(itemView);
		model = (EntrustModel) item;
		nameView.setText(Tool.formatContractName(model.getContractName()));
		statusView.setText(model.getStatus());

		directionView.setText(getDirectionLabel(model, model.getFuturesDirection()));

		priceView.setText(formatPrice(model.getContractName(), model.getEntrustPrice()));
		amountView.setText(model.getEntrustAmount());
		dealAmountView.setText(model.getDealAmount());
		withdrawAmountView.setText(model.getWithdrawAmount());
		timeView.setText(formatTime(model.getEntrustTime()));
		setDirectionColor(model.getEntrustBs(), directionView);
	}

	/**
	 * Uses the same mapping as the deal holder. Side "买入" or "卖出" gives "买" or "卖", followed by
	 * "开" for "开仓" or "平" for "平仓" and "平今仓". For example, "卖出" with "平仓" gives "卖平".
	 * getEntrustBs() must be non-null.
	 */
	private String getDirectionLabel(EntrustModel item, String direction) {
		String bs = "";

		if (item.getEntrustBs().equals("买入")) {
			bs = "买";
			if (direction.equals("开仓")) {
				bs = bs + "开";
			} else if (direction.equals("平仓") || direction.equals("平今仓")) {
				bs = bs + "平";
			}
		}

		else if (item.getEntrustBs().equals("卖出")) {
			bs = "卖";
			if (direction.equals("开仓")) {
				bs = bs + "开";
			} else if (direction.equals("平仓") || direction.equals("平今仓")) {
				bs = bs + "平";
			}
		}
		return bs;
	}

	public void setQuery(TradeQuery query) {
		this.query = query;
	}

	public String formatPrice(String code, String price) {
		String decimalStr = "";
		CodeMessage codeMessage = Tool.getCodeMessage(code);
		if (codeMessage != null) {
			String scale = "" + codeMessage.getScale();
			decimalStr = Tool.getPrecisionText(scale);
		}
		int decimal = Tool.toInt(decimalStr);

		// An empty price is passed through. Otherwise it must parse as a double, or
		// NumberFormatException is thrown.
		return Tool.isEmpty(price) ? price : Tool.formatDecimal(Double.parseDouble(price),
				decimal);
	}

	public int getRowColor(TradeQuery query, int rowIndex) {
		if (rowIndex == highlightPosition) {
			String entrustBs = query.getStringValue("entrust_bs");
			// When entrust_bs is empty, bs_name is tried as the side instead.
			if (Tool.isEmpty(entrustBs)) {
				entrustBs = query.getStringValue("bs_name");
			}
			if (!Tool.isNullOrEmpty(entrustBs)) {
				// Accepts either a numeric code or a name containing the side character, so "1"
				// and "买入" both give the first color.
				if ("1".equals(entrustBs) || entrustBs.contains("买")) {
					return 0xFFF71717;
				} else if ("2".equals(entrustBs) || entrustBs.contains("卖")) {
					return 0xFF1FB125;
				}

			} else {
				// entrust_bs_name is consulted only when both earlier fields are null or empty,
				// and it must match "买入" or "卖出" exactly.
				String bsName = query.getStringValue("entrust_bs_name");
				if (!Tool.isNullOrEmpty(bsName)) {
					if ("买入".equals(bsName)) {
						return 0xFFF71717;
					} else if ("卖出".equals(bsName)) {
						return 0xFF1FB125;
					}
				}
			}
			// This is reached when a side value is present but matches neither side, or when no
			// name field matches. A non-empty, unmatched side value does not fall through to
			// entrust_bs_name.
			return Color.BLACK;
		} else {
			return Color.BLACK;
		}
	}

	private static String formatTime(String time) {
		// A time that already contains a colon is returned unchanged.
		if (time != null && time.contains(":")) {
			return time;
		}
		// A null time or one shorter than five characters yields "00:00:00" rather than null,
		// unlike the deal holder.
		if (time != null && time.length() >= 5) {
			if (time.length() == 5) {
				time = "0" + time;
			}
			// HHmmss -> HH:mm:ss
			time = time.replaceAll("(.{2})", "$1:");
			// For example, 93015 is padded to 093015, the regex makes 09:30:15:, and the trailing
			// colon is dropped here.
			return time.subSequence(0, time.length() - 1).toString();
		} else {
			return "00:00:00";
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.entrust_query_item;
	}

}
