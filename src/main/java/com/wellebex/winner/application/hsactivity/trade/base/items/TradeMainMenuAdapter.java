/*
 * Backs a menu list with a list of TradeSysConfigItem and draws each entry as padded black text
 * showing its name. setItems swaps the whole list and does not call notifyDataSetChanged, so the
 * list on screen changes only when the caller asks it to.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.winner.data.tradeconfig.TradeSysConfig.TradeSysConfigItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a trade menu (TradeSysConfig items), one name a row; getItem gives the item.
 */
public class TradeMainMenuAdapter extends BaseAdapter {
	private final Context context;
	private List<TradeSysConfigItem> items = new ArrayList<TradeSysConfigItem>();

	public TradeMainMenuAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<TradeSysConfigItem> items) {
		// A null list becomes an empty one, so getCount and getView never see null. A non-null
		// list is kept as the same object, so later changes to it show on the next redraw.
		this.items = items == null ? new ArrayList<TradeSysConfigItem>() : items;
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
		// convertView is reused only when it is a TextView. Text, colour, size and padding are all
		// set again on every call, so a reused view keeps nothing from its old row.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setText(items.get(position).getName());
		view.setTextColor(Color.BLACK);
		view.setTextSize(16);
		view.setPadding(24, 24, 24, 24);
		return view;
	}
}
