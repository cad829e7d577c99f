/*
 * Click listener that makes the application's current trading session the one whose trade type id
 * equals the tab id, then reports the click to an optional callback. The callback's flag is false
 * when the matching session was already current or was found among the sessions. It is true when
 * no session matched. Nothing happens while trading is disabled in the runtime config.
 */
package com.wellebex.winner.application.base;

import android.view.View;

import com.wellebex.winner.model.Session;

public class TradeOnClickListener implements View.OnClickListener {

	public interface OnTradeClick {
		public void onTradeClick(View view, boolean addSession);
	}

	private OnTradeClick callback;

	private int tabId;

	public TradeOnClickListener(int tabId, OnTradeClick callback) {
		this.tabId = tabId;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {

		if (WinnerApplication.getInstance().getRuntimeConfig().isTradeDisabled()) {
			return;
		}

		Session activeSession = WinnerApplication.getInstance()
				.getTradeInfoConfig().getCurrentSession();

		if (activeSession != null
				&& activeSession.getTradeType().getTypeId() == tabId) {
			if (callback != null)
				callback.onTradeClick(v, false);
			return;
		}

		for (Session tempSession : WinnerApplication.getInstance()
				.getTradeInfoConfig().getSessions()) {
			if (tempSession.getTradeType().getTypeId() == tabId) {
				WinnerApplication.getInstance().getTradeInfoConfig().setCurrentSession(
						tempSession);
				if (callback != null)
					callback.onTradeClick(v, false);
				return;
			}
		}

		if (callback != null)
			callback.onTradeClick(v, true);
	}

}
