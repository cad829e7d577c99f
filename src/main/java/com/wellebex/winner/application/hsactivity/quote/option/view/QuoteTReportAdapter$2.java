/*
 * Long-click counterpart of QuoteTReportAdapter$1, forwarding a cell's Stock tag to the adapter's
 * long-click listener.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.view.View;

import com.wellebex.winner.model.Stock;

class QuoteTReportAdapter$2 implements View.OnLongClickListener {
	final QuoteTReportAdapter adapter;

	QuoteTReportAdapter$2(QuoteTReportAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onLongClick(View view) {
		if (adapter.longClickListener == null) {
			return false;
		}
		if ("".equals(view.getTag())) {
			return false;
		}
		if (view.getTag() == null) {
			return false;
		}
		Stock stock = (Stock) view.getTag();
		if (stock == null) {
			return false;
		}
		adapter.longClickListener.onItemLongClick(stock);
		// Returning true consumes the long press, so no click follows. The false returns above let
		// the press continue.
		return true;
	}
}
