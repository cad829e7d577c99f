/*
 * Shows a raw ArrayList as black padded text rows, using String.valueOf on each element. Any
 * object shows as its toString(), and a null element shows as "null".
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The rows of a SpinnerPopwindow: each item's text.
 */
public class SpinnerAdapter extends BaseAdapter {
	private final ArrayList items;

	public SpinnerAdapter(ArrayList items) {
		// A null list becomes an empty one. A non-null list is kept as the same object, so changes
		// made to it outside still show after notifyDataSetChanged.
		this.items = items == null ? new ArrayList() : items;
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
		// New rows take the parent's context, because this adapter holds no context of its own.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
		view.setText(String.valueOf(items.get(position)));
		view.setTextColor(Color.BLACK);
		view.setPadding(20, 16, 20, 16);
		return view;
	}
}
