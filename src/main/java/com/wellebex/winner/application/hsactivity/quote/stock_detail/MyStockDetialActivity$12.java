/*
 * Handles the stock lookup reply that prepares the F10 web page for the current stock. It acts
 * only on function id 217 and only when the dataset has at least one row. From that reply it
 * stores the returned stock code and maps the standard market type to an exchange code string in
 * curFExchType. It then builds a WebFtenActivity intent carrying both codes and the serialized
 * current stock, and hands that intent to f10view.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.hsactivity.newmarket.WebFtenActivity;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

class MyStockDetialActivity$12 extends HsHandler {
	final MyStockDetialActivity activity;

	MyStockDetialActivity$12(MyStockDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void errorResult() {
	}

	@Override
	public void hsHandleMessage(Message message) {
		if (message.obj == null)
			return;
		if ((message.obj instanceof INetworkEvent)) {
			INetworkEvent event = (INetworkEvent) message.obj;
			byte[] messageBody = event.getMessageBody();
			// Replies with any other function id are ignored.
			if (event.getFunctionId() != 217)
				return;
			MacsStockExQuery query;
			// Requires a non-null getDataset() and a positive getRowCount(). Otherwise the existing f10Intent and
			// curFExchType are left untouched.
			if ((query = new MacsStockExQuery(messageBody))
					.getDataset() != null)
				if (query.getRowCount() > 0) {
					// Market types outside the four cases below leave curFExchType at its previous
					// value, which then goes into the intent.
					this.activity.mStockCodes = query.getStockCode();
					// Map the market type to the exchange code passed to the F10 page
					switch (MarketTypeUtils.getStandardType((int) query.getStockType())) {
					case 17152:
						this.activity.curFExchType = "15";
						break;
					case 16640:
						this.activity.curFExchType = "13";
						break;
					case 16896:
						this.activity.curFExchType = "10";
						break;
					case 17664:
						this.activity.curFExchType = "20";
						break;
					}
					if (Tool.isOptionCodeType(((MyStockDetialActivity) this.activity).mStock
							.getCodeType())) {
						this.activity.f10Intent = new Intent(
								this.activity, WebFtenActivity.class);
						this.activity.f10Intent.putExtra("exchange_code",
								this.activity.curFExchType);
						this.activity.f10Intent.putExtra("stock_code",
								this.activity.mStockCodes);
					} else {
						this.activity.f10Intent = new Intent(
								this.activity, WebFtenActivity.class);
						this.activity.f10Intent.putExtra("exchange_code",
								this.activity.curFExchType);
						this.activity.f10Intent.putExtra("stock_code",
								this.activity.mStockCodes);
					}
					// The current stock rides in a nested bundle under "stock", alongside the
					// exchange_code and stock_code extras.
					Bundle bundle = new Bundle();
					bundle.putSerializable("stock", ((MyStockDetialActivity) this.activity).mStock);
					this.activity.f10Intent.putExtra("stock", bundle);
					this.activity.f10view.setIntent(this.activity.f10Intent);
				}
			return;
		}
	}
}
