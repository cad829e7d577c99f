/*
 * Feeds the stock list into PaimingStockView rows, plus one trailing row for the navigation view.
 * Each stock row is bound with the current display mode.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.winner.application.hsactivity.base.adapter.BaseStockAdapter;
import com.wellebex.winner.application.hsactivity.base.items.NavigationView;
import com.wellebex.winner.model.Stock;

public class PaimingStockAdapter extends
		BaseStockAdapter<PaimingStockView> {

	private int displayMode;

	public PaimingStockAdapter(Context context,
			Class<PaimingStockView> stockViewClass) {
		super(context, stockViewClass);
		setNavigationEnabled(false);
	}

	public void setDisplayMode(int mode) {
		this.displayMode = mode;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Position stocks.size() is the extra trailing row. A recycled NavigationView is returned
		// as it is; otherwise the adapter's own one is returned.
		if (position == stocks.size()) { // the last one
			if (convertView instanceof NavigationView) {
				return convertView;
			} else {
				return navigationView;
			}
		}
		// A recycled navigation row can't be cast to PaimingStockView, so it is dropped and a new
		// row is built.
		if (convertView instanceof NavigationView) {
			convertView = null;
		}
		PaimingStockView stockView;
		if (convertView == null) {
			stockView = createView(context);
		} else {
			stockView = (PaimingStockView) convertView;
		}

		Stock stock = stocks.get(position);
		stockView.bindStock(stock, displayMode);

		return stockView;
	}

	public NavigationView getNavigationView2() {
		return (NavigationView) this.navigationView;
	}
}
