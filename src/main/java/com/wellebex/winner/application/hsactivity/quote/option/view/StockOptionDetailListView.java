package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.application.hsactivity.quote.option.StockOptionDetailListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.model.TReportItem;
import com.wellebex.winner.application.hsactivity.trade.items.TradeTReportView;

import java.util.ArrayList;
import java.util.List;

/**
 * The option T-report of the quote side: a TradeTReportView whose month tabs are the expiry
 * dates of the option list, and whose rows are handed in whole for the tab chosen.
 */
public class StockOptionDetailListView extends TradeTReportView {

	/** The tab chosen: 0 current month, 1 next month, 2 current season, 3 next season. */
	int monthType;

	public StockOptionDetailListView(Context context) {
		super(context);
	}

	public StockOptionDetailListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The quote side's rows: best bid and ask of the call and the put around the strike. */
	@Override
	protected void createAdapter() {
		adapter = new QuoteTReportAdapter(getContext());
	}

	/** One tab per expiry (at most five), labelled and tagged with its exercise date. */
	public void setTReportModel(ArrayList<StockOptionDetailListActivity.StockOptionModel> models) {
		for (int i = 0; i < tabButtons.length; i++) {
			if (i < models.size()) {
				tabButtons[i].setVisibility(View.VISIBLE);
				tabButtons[i].setText(models.get(i).exeDate);
				tabButtons[i].setTag(models.get(i).exeDate);
				tabButtons[i].setOnCheckedChangeListener(new StockOptionDetailListView$1(this));
			} else {
				tabButtons[i].setVisibility(View.GONE);
			}
		}
		if (models.size() > 0 && !tabButtons[0].isChecked()) {
			tabButtons[0].setChecked(true);
		}
	}

	public void setItems(ArrayList<TReportItem> items) {
		adapter.setItems((List) items);
		adapter.notifyDataSetChanged();
	}

	public void refresh() {
		refreshList();
	}
}
