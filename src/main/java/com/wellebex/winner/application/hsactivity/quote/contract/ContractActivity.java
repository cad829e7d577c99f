/*
 * Shows a contract-details list for the current stock and listens for pushed quote data while
 * visible. Each resume shows a progress dialog and requests contract info; mHandler turns the
 * function 1510 reply into a ViewGroupAdapter for the list, and a 1039 reply instead updates the
 * stock's previous close. Push registration is made in onResume and removed in onPause, and
 * getCodeInfos supplies the single code it covers.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.other.ViewGroupAdapter;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.ItemUtils;
import com.wellebex.winner.tools.Tool;

import java.util.concurrent.CopyOnWriteArrayList;

public class ContractActivity extends AbstractStockActivity implements
		AutoPushListener {
	ListView listView;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.quote_contract_activity);
		listView = (ListView)this.findViewById(R.id.contractlist);
		this.registerGestureChangeActivity();
	}

	@Override
    protected void onResume() {
        super.onResume();
		showProgressDialog();
		// The request repeats on every resume, so the list is rebuilt each time the screen comes
		// back.
		RequestAPI.requestContractInfo(mStock.getCodeInfo(), null, mHandler);
		//推送
        AutoPushUtil.registerAutoPush(this);
    }

	@Override
    protected void onPause() {
		//取消推送
        AutoPushUtil.unregisterAutoPush(this);
        super.onPause();
    }


	protected Class<? extends Activity> getLeftActivity() {
		return ChengjiaomingxiActivity.class;
	}

	protected Class<? extends Activity> getRightActivity() {
		return KlineActivity.class;
	}

	@Override
	protected void onPreviousButtonClicked(Stock stock) {
		// Previous and next both reopen this screen for the chosen stock and retitle it with that
		// stock's name.
		ForwardUtils.openContract(this, stock);
		setCustomeTitle(stock.getStockName());
	}

	@Override
	protected void onNextButtonClicked(Stock stock) {
		ForwardUtils.openContract(this, stock);
		setCustomeTitle(stock.getStockName());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Refreshes the push registration after the activity receives a new intent.
		AutoPushUtil.updateAutoPush(this);
	}
	@Override
	public void receiveAuto(Realtime data) {
		//主推数据回来后处理
		HsLog.debug("主推", "--ContractActivity----");

	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		// Returns a list holding only the current stock's code info.
		CopyOnWriteArrayList<StockInfoNew> stockInfoNewList = new CopyOnWriteArrayList<StockInfoNew>();
		stockInfoNewList.add(mStock.getmCodeInfoNew());
		return stockInfoNewList;
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return "合约详情";
	}
	@Override
    protected boolean isFlingEnabled() {
        // Returning false turns off fling handling for this screen.
        return false;
    }
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj == null) {
				return;
			}
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent networkData = (INetworkEvent) msg.obj;
				// A return code of 0 means success; the dialog is dismissed on both branches, so
				// each reply ends the wait.
				if (networkData.getReturnCode() == 0) {
					dismissProgressDialog();
					switch (networkData.getFunctionId()) {
					
					//合约详情接口
					case 1510:
						TradeQuery packet = new TradeQuery(networkData.getMessageBody());
						if (packet.getDataset() != null) {
							// Points the packet at its first row before the adapter is built from
							// it.
							packet.setRowIndex(0);
							ViewGroupAdapter adapter = ItemUtils.createContractAdapter(
									getApplicationContext(), packet);
							listView.setAdapter(adapter);
						} else {
							showToast("查询合约信息失败");
						}
						break;
					case 1039:
						QuoteFieldsPacket qfp = new QuoteFieldsPacket(networkData
								.getMessageBody());
						// The previous close is copied only when quote data exists and loadCode
						// succeeds for this stock's code.
						if (qfp.getQuoteData() != null&&qfp.loadCode(mStock.getCodeInfo())) {
							mStock.setPrevClosePrice(qfp.getPreClosePrice());
						}
						break;
					default:
						break;
					}
				} else {
					dismissProgressDialog();
					// Any non-zero return code shows the server's error text instead of changing
					// the list.
					Tool.showToast(networkData.getErrorInfo());
				}
			}
		}
	};
}
