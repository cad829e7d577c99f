/*
 * Fills one row of the deal query list for TAdapter. bindViews stores the row's five TextViews and
 * its root. bindModel then recolors the row, casts the item to DealModel, and writes the contract
 * name, a combined side-and-offset label, the scaled price, the amount and the time. The holder
 * keeps references only to the last bound row, so each bindModel must follow the bindViews for the
 * same row. Times that already contain a colon are shown as given, and six-digit ones are split
 * into HH:mm:ss.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future.view;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.DealModel;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.TModel;
import com.wellebex.winner.model.CodeMessage;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

/**
 * 
 * 成交查询ViewHolder
 * 
 */
public class DealQueryViewHolder extends TViewHolder {
	private DealModel model;
	TextView nameView;
	TextView directionView;
	TextView priceView;
	TextView amountView;
	TextView timeView;
	/**
	 * The row root is kept so bindModel can recolor the whole row without being handed the view.
	 */
	View itemView;

	@Override
	protected void bindViews(View view) {
		nameView = (TextView) view.findViewById(R.id.tv1);
		directionView = (TextView) view.findViewById(R.id.tv2);
		priceView = (TextView) view.findViewById(R.id.tv3);
		amountView = (TextView) view.findViewById(R.id.tv4);
		timeView = (TextView) view.findViewById(R.id.tv5);
		itemView = view;
	}

	private void applyColors(View item) {
		item.setBackgroundColor(ColorUtils.getPlaceholderColor());
		// The layout must contain listview_item and selector views. Otherwise findViewById returns
		// null and this line throws NullPointerException.
		item.findViewById(R.id.listview_item).setBackgroundColor( ColorUtils.getPlaceholderColor());
		item.findViewById(R.id.selector).setBackgroundColor( ColorUtils.getPlaceholderColor());
		
		nameView.setBackgroundColor(ColorUtils.getOnDarkTextColor());
		directionView.setBackgroundColor(ColorUtils.getOnDarkTextColor());
		priceView.setBackgroundColor(ColorUtils.getOnDarkTextColor());
		amountView.setBackgroundColor(ColorUtils.getOnDarkTextColor());
		timeView.setBackgroundColor(ColorUtils.getOnDarkTextColor());

		nameView.setTextColor(ColorUtils.getSuccessColorAlt());
		directionView.setTextColor(ColorUtils.getSuccessColorAlt());
		priceView.setTextColor(ColorUtils.getSuccessColorAlt());
		amountView.setTextColor(ColorUtils.getSuccessColorAlt());
		timeView.setTextColor(ColorUtils.getSuccessColorAlt());
	}

	@Override
	protected void bindModel(TModel item) {
		// Colors are reset first because setDirectionColor at the end overrides the direction text
		// color. Swapping the order would lose the side color.
		applyColors(itemView);
		model = (DealModel) item;
		nameView.setText(Tool.formatContractName(model.getContractName()));

		directionView.setText(getDirectionLabel(model, model.getFuturesDirection()));

		priceView.setText(formatPrice(model.getContractName(), model.getDealPrice()));
		amountView.setText(model.getDealAmount());
		timeView.setText(formatTime(model.getEntrustTime()));
		setDirectionColor(model.getEntrustBs(), directionView);
	}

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

	/**
	 * Builds a label from the side and the offset. For example, "买入" with "开仓" gives "买开", and
	 * "卖出" with "平今仓" gives "卖平". An unknown offset leaves only the side character, and an unknown
	 * side gives an empty string. getEntrustBs() must not be null, and direction must not be null
	 * when the side matches.
	 */
	private String getDirectionLabel(DealModel item, String direction) {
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

	public String formatPrice(String code, String price) {
		String decimalStr = "";
		CodeMessage codeMessage = Tool.getCodeMessage(code);
		if (codeMessage != null) {
			String scale = "" + codeMessage.getScale();
			decimalStr = Tool.getPrecisionText(scale);
		}
		int decimal = Tool.toInt(decimalStr);

		// Unlike DealAdapter, rounding goes through Tool.formatDecimal. An empty price is returned
		// as is, and a non-numeric one throws NumberFormatException.
		return Tool.isEmpty(price) ? price : Tool.formatDecimal(Double.parseDouble(price), decimal);
	}

	private static String formatTime(String time) {
		String str = "";
		if (Tool.isEmpty(time)) {
			return null;
		}
		// A value that already has a colon is treated as formatted and returned unchanged.
		if (time.contains(":")) {
			return time;
		}
		if (time.length() == 5) {
			str = "0" + time;
		} else {
			str = time;
		}
		// HHmmss -> HH:mm:ss
		str = str.replaceAll("(.{2})", "$1:");
		// For 093015 the regex yields 09:30:15:, and the last colon is cut here.
		return str.subSequence(0, str.length() - 1).toString();
	}

	@Override
	protected int getLayoutId() {
		// TAdapter inflates this layout when it has no recycled view for a row.
		return R.layout.deal_query_item;
	}

}
