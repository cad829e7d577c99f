/*
 * Shows TypeName entries in a list, one black TextView of size 16 per row with the entry's name.
 * The type is not shown, but getItem returns the whole TypeName.
 */
package com.wellebex.winner.trade.query;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.winner.trade.model.TypeName;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a trade query menu, one name a row.
 */
public class TradeQueryAdapter extends BaseAdapter {
	private final Context context;
	private List<TypeName> items = new ArrayList<TypeName>();

	public TradeQueryAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<TypeName> items) {
		// Keeps the given list itself, not a copy, and does not notify observers, so
		// notifyDataSetChanged must follow. A null list becomes an empty one.
		this.items = items == null ? new ArrayList<TypeName>() : items;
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
		// A recycled row is reused only if it is a TextView. Its text and style are set again
		// every time, so no old values show.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setText(items.get(position).getName());
		view.setTextColor(Color.BLACK);
		view.setTextSize(16);
		view.setPadding(30, 28, 30, 28);
		return view;
	}
}
