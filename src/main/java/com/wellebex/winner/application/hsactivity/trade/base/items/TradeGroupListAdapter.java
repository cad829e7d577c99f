/*
 * Lets the base adapter keep the query, then builds a position map that interleaves header entries
 * with query row indices. The count, the enabled state, the view type and getView all read that
 * map. Headers are disabled and use view type 1, so list recycling never hands a row view to a
 * header.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * A TradeListAdapter for history queries: the rows are grouped by the value of one column (the
 * date), each group under a header row showing that value.
 */
public class TradeGroupListAdapter extends TradeListAdapter {
	/**
	 * The name of the grouping column; when it is null no headers are made and the positions are
	 * simply 0..n-1.
	 */
	private final String group;
	/** For each list position: the query row, or -1 - (index of the group) for a header. */
	private final List<Integer> positions = new ArrayList<Integer>();
	private final List<String> groups = new ArrayList<String>();

	public TradeGroupListAdapter(Context context, String group) {
		super(context);
		this.group = group;
	}

	@Override
	public void setQuery(TradeQuery query, List<Integer> indexList) {
		super.setQuery(query, indexList);
		positions.clear();
		groups.clear();
		String last = null;
		for (int i = 0; query != null && i < query.getRowCount(); i++) {
			query.setRowIndex(i);
			String value = group == null ? null : query.getStringValue(group);
			// A header is added whenever the value differs from the previous row's: dates A, A, B
			// give positions -1, 0, 1, -2, 2 and groups A, B.
			if (group != null && (last == null || !last.equals(value))) {
				groups.add(value == null ? "" : value);
				positions.add(-groups.size());
				last = value == null ? "" : value;
			}
			positions.add(i);
		}
	}

	@Override
	public int getQueryPosition(int position) {
		int row = positions.get(position);
		// A header maps to the row after it, which always exists because each header is added just
		// before its first row.
		return row < 0 ? positions.get(position + 1) : row;
	}

	@Override
	public int getCount() {
		return positions.size();
	}

	@Override
	public boolean isEnabled(int position) {
		return positions.get(position) >= 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return positions.get(position) < 0 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int row = positions.get(position);
		if (row >= 0) {
			return super.getView(position, convertView, parent);
		}
		TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// -row - 1 recovers the group index: an entry of -2 shows groups[1].
		header.setText(groups.get(-row - 1));
		header.setTextColor(Color.DKGRAY);
		header.setBackgroundColor(Color.LTGRAY);
		header.setPadding(16, 6, 16, 6);
		return header;
	}
}
