/*
 * Supplies a fixed set of code strings to a list through ArrayAdapter, using the
 * trade_code_tip_item row layout, and resolves each code to its StockInfo through a
 * caller-supplied map. The filter does not narrow by the typed prefix. clear empties both the
 * local code copy and the caller's map.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.wellebex.armo.quote.StockInfo;
import com.wellebex.winner.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CodeSearchAdapter extends ArrayAdapter<String> {

	private HashMap<String, StockInfo> stockInfoMap;
	private ArrayFilter filter;

	// 这个codes 用来保存 请求到的 code 
	private ArrayList<String> codes;

	public CodeSearchAdapter(Context context, HashMap<String, StockInfo> stockInfoMap, String[] codes) {
		// The superclass gets the array, while codes keeps a separate copy; getCount and the
		// filter consult the copy.
		super(context, R.layout.trade_code_tip_item, codes);
		this.stockInfoMap = stockInfoMap;
		// 不只保存为 codes[] 而是 ArrayList<String> 是为了 list 来方便additem/remove/clear 
		this.codes = new ArrayList<String>();
		for (int i = 0; i < codes.length; i++) {
			this.codes.add(codes[i]);
		}
	}

	/**
	 * position indexes the copy. Returns null when no map was given or the code has no entry.
	 */
	public StockInfo getStockInfoAt(int position) {
		if (stockInfoMap != null)
			return stockInfoMap.get(codes.get(position));
		return null;
	}

	@Override
	public int getCount() {
		// After clear empties the copy, this reports 0 even though the superclass still holds the
		// original array.
		if (codes.size() == 0) {
			return 0;
		} else {
			return super.getCount();
		}
	}

	// 不做筛选，只在有多于一个 code 时返回全部 code
	private class ArrayFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();

			// Only more than one code counts as a result; with zero or one code, the results carry
			// count 0 and null values.
			if (codes.size() > 1) {
				results.values = codes;
				results.count = codes.size();
			} else {
				results.values = null;
				results.count = 0;
			}

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Redraws only for more than one result; otherwise nothing is notified.
			if (results.count > 1) {
				notifyDataSetChanged();
			}
		}
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new ArrayFilter();
		}
		return filter;
	}

	public StockInfo getStockInfo(String code) {
		return stockInfoMap.get(code);
	}
	
	@Override
	public void clear(){
		codes.clear();
		// The constructor stored the caller's map reference, so this clears the caller's map as
		// well.
		stockInfoMap.clear();
		notifyDataSetChanged();
	}
}
