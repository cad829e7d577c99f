/*
 * Holds a list of TReportItem and builds every row anew as a horizontal layout with the call cell
 * at weight 2, the strike cell at weight 1 and the put cell at weight 2. For each side that has a
 * CodeInfo, it wraps the code and the name in a Stock and binds that Stock to the cell's tap and
 * long-press handlers. The listener fields are read at tap time, so listeners set after the rows
 * are built still take effect.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.application.hsactivity.trade.base.model.TReportItem;
import com.wellebex.winner.application.hsactivity.trade.items.TradeTReportView;
import com.wellebex.winner.model.Stock;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an option T-report: call side, strike price, put side. A tap on a side hands that
 * contract to the click listener, a long press to the long-click listener.
 */
public class TReportAdapter extends BaseAdapter {
	protected final Context context;
	protected List<TReportItem> items = new ArrayList<TReportItem>();
	public TradeTReportView.OnTReportItemClickListener clickListener;
	public TradeTReportView.OnTReportItemOnLongClickListener longClickListener;

	public TReportAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<TReportItem> items) {
		// A null list becomes an empty one, so getCount never fails; unlike clear, this does not
		// call notifyDataSetChanged, so the caller must refresh the list.
		this.items = items == null ? new ArrayList<TReportItem>() : items;
	}

	public void clear() {
		items = new ArrayList<TReportItem>();
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(TradeTReportView.OnTReportItemClickListener listener) {
		this.clickListener = listener;
	}

	public void setOnItemLongClickListener(TradeTReportView.OnTReportItemOnLongClickListener listener) {
		this.longClickListener = listener;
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
		// A null item still yields a row, with three empty cells.
		TReportItem item = items.get(position);
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.addView(side(item == null ? null : item.getCallCodeInfo(), item == null ? null : item.getCallName(), item == null ? "" : item.getCallAmount()),
				new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
		TextView price = new TextView(context);
		price.setGravity(Gravity.CENTER);
		price.setTextColor(Color.BLACK);
		price.setText(item == null ? "" : item.getPrice());
		row.addView(price, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		row.addView(side(item == null ? null : item.getPutCodeInfo(), item == null ? null : item.getPutName(), item == null ? "" : item.getPutAmount()),
				new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
		return row;
	}

	private TextView side(CodeInfo codeInfo, String name, String amount) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.DKGRAY);
		// A side without a CodeInfo stays an empty cell with no handlers, so tapping it does
		// nothing.
		if (codeInfo == null) {
			return view;
		}
		final Stock stock = new Stock();
		stock.setCodeInfo(codeInfo);
		stock.setStockName(name);
		// The cell shows the name, or the code when the name is null, with the amount on a second
		// line; name "X" and amount "10" give "X\n10".
		view.setText((name == null ? codeInfo.getCode() : name) + (amount == null ? "" : "\n" + amount));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onItemClick(stock);
				}
			}
		});
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (longClickListener != null) {
					longClickListener.onItemLongClick(stock);
				}
				// Returning true consumes the long press even when no listener is set, so no click
				// follows it.
				return true;
			}
		});
		return view;
	}
}
