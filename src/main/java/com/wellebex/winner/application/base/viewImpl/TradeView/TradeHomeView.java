package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioButton;

/**
 * The trade home in the main shell: the trade menu under one tab per trade type, which the
 * account switch pages select.
 */
public class TradeHomeView extends TradeMainView {

	/** A button of the trade home's grid: text, icon and the page it opens. */
	public static class TabTradeConfig {
		private final String source;
		private final int params;
		private final String text;
		private final int id;
		private final int icon;

		public TabTradeConfig(String source, int params, String text, int id, int icon) {
			this.source = source;
			this.params = params;
			this.text = text;
			this.id = id;
			this.icon = icon;
		}

		public String getSource() {
			return source;
		}

		public int getParams() {
			return params;
		}

		public String getText() {
			return text;
		}

		public int getId() {
			return id;
		}

		public int getIcon() {
			return icon;
		}
	}

	public TradeHomeView(Context context, String id, Bundle params) {
		super(context, id, params);
	}

	/** Selects the tab at index, as a tap on it would. */
	public void setTab(int index) {
		if (tabGroup != null && index >= 0 && index < tabGroup.getChildCount()) {
			((RadioButton) tabGroup.getChildAt(index)).setChecked(true);
		}
	}

	public void setCurrentTab(int index) {
		setTab(index);
	}
}
