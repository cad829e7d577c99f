/*
 * Lists option flow records through the option trade channel with function 404. No date range is
 * used, and the date row is hidden. loadSearchData sends the query with money_type "0" and an
 * empty position_str. doHandler moves replies to the UI thread, where the reply matching funcId is
 * shown or reported and any other is passed to handleOtherData.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

/**
 * 期权流水查询界面
 * 
 * 
 */
public class OptionFlowActivity extends TradeWithDateActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Title styling is applied after super.onCreate, which is where these title views become
		// available.
		titleWidget.setBackgroundColor(Color.WHITE);
		titleTv.setTextColor(0xff333333);
		mytitlelayout.setPadding(0, Tool.dpToPx(20), 0, 0);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// funcId is set before the superclass setup so the base class sees 404.
		funcId = 404;
		super.onWellebexCreate(savedInstanceState);

		dateLinearLayout.setVisibility(View.GONE);
	}

	@Override
	protected boolean loadSearchData() {
		showCustomDialog();
		// The outgoing query is kept in the shared tradeQuery field, which handleMessageData later
		// overwrites with the reply.
		tradeQuery = new TradeQuery(111,funcId);
		tradeQuery.putString("money_type", "0");
		tradeQuery.putString("position_str", "");
		RequestAPI.sendOptionTradeRequest(tradeQuery, mHandler);
		return true;
	}

	@Override
	protected void doHandler(Message msg) {
		// msg.obj is cast directly, so this handler expects only network events.
		INetworkEvent packet = (INetworkEvent) msg.obj;
		final int functionId = ((INetworkEvent) packet).getFunctionId();
		final byte[] msgBody = ((INetworkEvent) packet).getMessageBody();
		// A reply without a body is dropped without any feedback.
		if (msgBody != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (functionId == funcId) {
						handleMessageData(msgBody, functionId);
					} else {
						handleOtherData(msgBody, functionId);
					}
				}
			});
		}
	}

	@Override
	protected void handleMessageData(byte[] msgBody, int functionId) {
		tradeQuery = new TradeQuery(msgBody);
		tradeQuery.setFunctionId(functionId);
		if (tradeQuery != null && tradeQuery.getDatasetObject() != null) {
			// A present error number other than "0" shows the server's error text, or
			// mTosatMessage when that text is empty.
			if (!Tool.isEmpty(tradeQuery.getErrorNo())
					&& !"0".equals(tradeQuery.getErrorNo())) {
				if (!TextUtils.isEmpty(tradeQuery.getErrorInfo()))
					showToast(tradeQuery.getErrorInfo());
				else
					showToast(mTosatMessage);
			} else {
				// On zero rows setDefaultDataSet is not called, so the list is not updated with
				// the empty reply; only the toast appears.
				if (tradeQuery.getRowCount() == 0) {
					if (!Tool.isEmpty(mTosatMessage)) {
						showToast(mTosatMessage);
					}
				} else {
					setDefaultDataSet(tradeQuery);
				}
			}
		}
	}

}
