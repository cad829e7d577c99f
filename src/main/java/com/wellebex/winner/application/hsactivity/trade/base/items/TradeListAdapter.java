package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;

import java.util.List;

/**
 * The rows of a trade query: each row shows the chosen columns in pairs, one pair per cell (first
 * value over second), under the page's "title1/title2" headers. getItem gives the query set to
 * that row.
 */
public class TradeListAdapter extends BaseAdapter {
	protected final Context context;
	protected TradeQuery query;
	protected List<Integer> indexList;

	public TradeListAdapter(Context context) {
		this.context = context;
	}

	public void setQuery(TradeQuery query, List<Integer> indexList) {
		this.query = query;
		this.indexList = indexList;
	}

	/** The query row shown at the given list position. */
	public int getQueryPosition(int position) {
		return position;
	}

	@Override
	public int getCount() {
		return query == null || query.getRowCount() < 0 ? 0 : query.getRowCount();
	}

	@Override
	public Object getItem(int position) {
		if (query != null) {
			query.setRowIndex(getQueryPosition(position));
		}
		return query;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : new LinearLayout(context);
		row.removeAllViews();
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setPadding(0, 12, 0, 12);
		query.setRowIndex(getQueryPosition(position));
		int size = indexList == null ? 0 : indexList.size();
		for (int i = 0; i < size; i += 2) {
			String text = value(i);
			if (i + 1 < size) {
				text += "\n" + value(i + 1);
			}
			TextView cell = new TextView(context);
			cell.setText(text);
			cell.setGravity(Gravity.CENTER);
			cell.setTextColor(Color.BLACK);
			row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		return row;
	}

	private String value(int i) {
		String value = query.getFieldValue(indexList.get(i));
		return value == null ? "" : value.trim();
	}
}
