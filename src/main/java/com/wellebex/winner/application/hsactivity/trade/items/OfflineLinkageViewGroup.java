/*
 * Looks up a typed code as an ETF code once exactly six characters are entered. On a match it
 * fills the name text and passes the query to a CodeChangedListener; otherwise it clears through
 * the listener and shows a toast. requestId2 records the latest request, and replies carrying any
 * other event id are dropped, so only the newest lookup takes effect.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.wellebex.armo.sdk.common.busi.trade.etf.EtfCodeInfoQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

public class OfflineLinkageViewGroup extends LinkageViewGroup {

	int requestId2;
	CodeChangedListener codeChangedListener;

	public OfflineLinkageViewGroup(Context context) {
		super(context);
	}

	public OfflineLinkageViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCodeChangedListener(CodeChangedListener codeChangedListener) {
		this.codeChangedListener = codeChangedListener;
	}

	@Override
	protected void requestCode(CharSequence s) {

		// Input of any other length sends nothing and clears nothing.
		if (s.length() == 6) {
			requestId2 = RequestAPI.requestEtfCodeInfo(s, handler12);
		}
	}

	private Handler handler12 = new HsHandler() {

		@Override
		public void hsHandleMessage(Message msg) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			final EtfCodeInfoQuery query = new EtfCodeInfoQuery(event.getMessageBody());
			// Stale replies are ignored. If two codes are typed quickly, only the second reply is
			// applied.
			if (requestId2 != event.getEventId())
				return;
			if (query.getRowCount() >= 1) {
				query.setRowIndex(0);
				final String code = query.getExchangeType();
				// The UI changes are posted so they run on the view's thread.
				post(new Runnable() {
					@Override
					public void run() {
						nameText.setText(query.getStockName());
						// The name text is set even when blank. The listener is notified only when
						// both the name and the exchange type are non-blank.
						if (query.getStockName().trim().length() > 0 && code.trim().length() > 0) {
							if (codeChangedListener != null) {
								codeChangedListener.OnCodeChanged(query);
							}
						} else {
							postClear(codeChangedListener);
							Tool.showToast("无此证券代码");
						}

					}
				});
			} else {
				// An empty result clears the listener's state and shows a not-found toast.
				if (query.getRowCount() <= 0) {
					postClear(codeChangedListener);
					Tool.showToast("输入的股票代码不存在！");
				}
			}
		}

		@Override
		public void errorResult() {
			postClear(codeChangedListener);
		}

	};

	/**
	 * OnCodeChanged receives the query already positioned at row 0.
	 */
	public static abstract interface CodeChangedListener {
		public abstract void OnCodeChanged(EtfCodeInfoQuery query);

		public abstract void doClear();
	}

	/**
	 * Runs doClear on the view's thread, using the listener passed in at the time of the call.
	 */
	private void postClear(final CodeChangedListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				listener.doClear();
			}
		});
	}

}
