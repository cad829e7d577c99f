/*
 * Backs a list of trade rows. Each getView inflates the deal_query_item layout, points the shared
 * TextView fields at that row's tv1 to tv5 views, and fills them from the item. The item must be a
 * DealModel, or the cast in bindModel throws ClassCastException. Price is rounded to the
 * contract's scale, found through Tool.getCodeMessage. A six-digit time gets colons, and the
 * direction text is recolored by the entrustBs side.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.DealModel;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.TModel;
import com.wellebex.winner.model.CodeMessage;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.Tool;

import java.util.List;

/**
 * 
 * 成交Adapter
 * 
 */
public class DealAdapter extends BaseAdapter {

	private Context context;
	private List<TModel> items;
	private DealModel model;
	/**
	 * These point at the views of the most recently inflated row. createItemView rebinds them, so
	 * bindModel must run right after it.
	 */
	TextView nameView;
	TextView directionView;
	TextView priceView;
	TextView amountView;
	TextView timeView;

	public DealAdapter(Context context, List<TModel> items, TViewHolder holder) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TModel model = items.get(position);
		// A new row is inflated on every call, and bindModel then writes into the fields that
		// bindViews has just set for that row.
		View view = createItemView();
		bindModel(model);
		return view;
	}

	private void bindModel(TModel item) {
		model = (DealModel) item;
		nameView.setText(model.getContractName());
		directionView.setText(model.getFuturesDirection());
		priceView.setText(formatPrice(model.getContractName(), model.getDealPrice()));
		amountView.setText(model.getDealAmount());
		timeView.setText(formatTime(model.getEntrustTime()));
		// This runs last so the side color is the final text color of the direction view. An
		// entrustBs other than "买入" or "卖出" leaves the layout's color.
		setDirectionColor(model.getEntrustBs(), directionView);
	}

	private View createItemView() {
		View view = View.inflate(context, R.layout.deal_query_item, null);
		view.setBackgroundColor(ColorUtils.getSecondaryBgColor());
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		nameView = (TextView) view.findViewById(R.id.tv1);
		directionView = (TextView) view.findViewById(R.id.tv2);
		priceView = (TextView) view.findViewById(R.id.tv3);
		amountView = (TextView) view.findViewById(R.id.tv4);
		timeView = (TextView) view.findViewById(R.id.tv5);
	}

	public String formatPrice(String code, String price) {
		String decimalStr = "";
		CodeMessage codeMessage = Tool.getCodeMessage(code);
		if (codeMessage != null) {
			String scale = "" + codeMessage.getScale();
			decimalStr = Tool.getPrecisionText(scale);
		}
		// When no CodeMessage is found, decimalStr stays empty, and the digit count is whatever
		// Tool.toInt makes of an empty string.
		int decimal = Tool.toInt(decimalStr);

		// An empty price is returned unchanged. Any other value must parse as a double, or
		// Double.parseDouble throws NumberFormatException.
		return Tool.isEmpty(price) ? price : Tool.formatNumber(Double.parseDouble(price), decimal);
	}

	private static String formatTime(String time) {
		String str = "";
		if (Tool.isEmpty(time)) {
			// Empty input yields null rather than an empty string.
			return null;
		}
		// A five-digit time has lost its leading zero, so 93015 becomes 093015.
		if (time.length() == 5) {
			str = "0" + time;
		} else {
			str = time;
		}
		// HHmmss -> HH:mm:ss
		str = str.replaceAll("(.{2})", "$1:");
		// The regex adds a colon after every pair of characters, turning 093015 into 09:30:15:,
		// and this drops the trailing colon to leave 09:30:15.
		return str.subSequence(0, str.length() - 1).toString();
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

}
