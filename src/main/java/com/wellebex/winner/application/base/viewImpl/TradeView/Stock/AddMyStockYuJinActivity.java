/*
 * Looks up a typed contract code and then shows an alert window priced from live data. A tap on
 * the add button sends a code-table request whose reply comes back to the shared handler. If a
 * reply row matches the code, showWindow builds the Stock and the window, then asks for realtime
 * data through the same handler. Later realtime messages update the window's price. The fields
 * code, stock and window are shared between the click, showWindow and the handler, so showWindow
 * must run before price updates have anything to act on.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.wellebex.armo.sdk.common.busi.macs.MacsCodeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.FutureWarningWindow;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;

/**
 * Adds a price alert: the user enters a contract code, found in the code table (function 200) as the
 * search keyboard finds it, and sets the alert in the alert window of the quote page, which shows the
 * contract's name and its last price from the quote snapshot.
 */
public class AddMyStockYuJinActivity extends AbstractActivity {
	private EditText codeEdit;
	private String code;
	private Stock stock;
	private FutureWarningWindow window;

	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only the first reply row whose code matches, ignoring case, opens a window.
			// Lower-case typed input therefore finds the same code stored in upper case. If the
			// loop ends with no match, the not-found toast is shown.
			if (msg.obj instanceof INetworkEvent && ((INetworkEvent) msg.obj).getFunctionId() == 200) {
				MacsCodeQuery query = new MacsCodeQuery(((INetworkEvent) msg.obj).getMessageBody());
				while (query.moveNext()) {
					// The row is compared with the code of the latest tap, because the field is
					// overwritten on each click.
					if (query.getStockCode().equalsIgnoreCase(code)) {
						showWindow(query);
						return;
					}
				}
				showToast("无此代码");
			} else if (msg.what == 3001 && window != null) {
				Realtime realtime = ((DataCenterMessage) msg.obj).readData(new Realtime());
				stock.setPrevClosePrice(realtime.getPrevClosePrice());
				stock.setPrevSettlementPrice(realtime.getPrevSettlementPrice());
				stock.setNewPrice(realtime.getNewPrice());
				// The change percentage is cleared before the update, so updatePrice receives the
				// new price together with a null percentage.
				stock.setAnyPersent(null);
				window.updatePrice(stock.getNewPrice(), stock.getAnyPersent());
			}
		}
	};

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.add_yujing_activity);
		codeEdit = (EditText) findViewById(R.id.yujing_code);
		findViewById(R.id.yujing_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The input is trimmed before use, so input made only of spaces counts as empty
				// and sends no request.
				code = codeEdit.getText().toString().trim();
				if (code.length() == 0) {
					showToast("请输入合约代码");
					return;
				}
				RequestAPI.requestCodeQuery(handler, 0L, code);
			}
		});
	}

	final void showWindow(MacsCodeQuery query) {
		StockInfoNew info = new StockInfoNew(query.getStockCode(), (short) query.getStockType());
		info.setStockName(query.getStockName());
		stock = new Stock(info);
		stock.setCodeInfo(info);
		stock.setStockName(info.getStockName());
		window = new FutureWarningWindow(this, stock, 0);
		window.show();
		H5DataCenter.getInstance().loadRealtime(stock, handler, null);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "添加预警";
	}
}
