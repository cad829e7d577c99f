/*
 * Click listener shared by the call and put cells of the adapter's rows. It forwards the Stock
 * stored as the cell's tag to the adapter's item click listener.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.view.View;

import com.wellebex.winner.model.Stock;

class QuoteTReportAdapter$1 implements View.OnClickListener {
	final QuoteTReportAdapter adapter;

	QuoteTReportAdapter$1(QuoteTReportAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		if (adapter.clickListener == null) {
			return;
		}
		// An empty-string tag marks a cell with no instrument.
		if ("".equals(view.getTag())) {
			return;
		}
		if (view.getTag() == null) {
			return;
		}
		Stock stock = (Stock) view.getTag();
		if (stock == null) {
			return;
		} else {
			adapter.clickListener.onItemClick(stock);
			return;
		}
	}
}
