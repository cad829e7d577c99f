/*
 * Handles checks on the detail list's month and season tabs. It maps the checked tab to a month
 * type, clears the adapter's rows, and reports the tab's tag to the tab-change listener.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.widget.CompoundButton;

import com.wellebex.winner.R;

import java.util.List;

class StockOptionDetailListView$1 implements CompoundButton.OnCheckedChangeListener {
	final StockOptionDetailListView view;

	StockOptionDetailListView$1(StockOptionDetailListView detailListView) {
		view = detailListView;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Unchecking also fires this listener, so only the newly checked button is handled, once
		// per switch.
		if (isChecked) {
			switch (button.getId()) {
				case R.id.trade_treport_tab_cur_month: {
					view.monthType = 0;
					break;
				}
				case R.id.trade_treport_tab_cur_season: {
					view.monthType = 2;
					break;
				}
				case R.id.trade_treport_tab_next_month: {
					view.monthType = 1;
					break;
				}
				case R.id.trade_treport_tab_next_season: {
					view.monthType = 3;
					break;
				}
				// The temp tab shares month type 0 with the current-month tab. An unknown id keeps
				// the previous type but still clears the list.
				case R.id.trade_treport_tab_temp: {
					view.monthType = 0;
					break;
				}
				default:
					break;
			}
			view.adapter.setItems((List) null);
			view.adapter.notifyDataSetChanged();
			String tabTag = button.getTag().toString();
			if (view.tabChangeListener != null) {
				view.tabChangeListener.onTabChange(tabTag, null);
			}
		}
	}
}
