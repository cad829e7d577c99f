/*
 * Shows an option quote list in one of two modes, chosen by the "sort_opwtion_type" config value
 * that initData reads into sortType. In mode "0" it fills the column, sort and field tables for a
 * fixed market, turns on auto-refresh and leaves loading and row clicks to the base list activity.
 * In any other mode the market type and title come from the launching intent. In that mode it
 * sends its own sort request and opens a follow-up screen for the tapped row. Because requestData
 * and onListItemClick both branch on sortType, the mode must already be read by the time they run.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ForwardUtils;

/**
 * 期权行情
 */
public class StockOptionActivity extends AbstractBaseHListActivity {

	/**
	 * Holds "0" until initData replaces it with the configured mode.
	 */
	private String sortType = "0";

	@Override
	public void requestData() {
		if (sortType.equals("0"))
			super.requestData();
		else {
			// Cancels the scheduled refresh task before the one-off request is sent.
			MacsNetManager.cancelTask(autoRequestTT);
			// Market type -1 with an empty or null code list leaves nothing to query, so the rows
			// are emptied instead of sending a request.
			if (marketType == -1 && (codeInfoList == null || codeInfoList.size() == 0)) {

				// no codes to query: clear the list
				if (mNewAdapter != null) {
					mNewAdapter.setCount(0);
					// The count is changed at once, but the adapter is told about it on the UI
					// thread, where list views must be updated.
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mNewAdapter.notifyDataSetChanged();
						}
					});
				}
			} else
				nLastSendId = RequestAPI.requestSortData(marketType, mRequestBegin, (short) (mCount + 1), sequenceId, upDownType,
						fileds, codeInfoList, mHandler);
		}
	}

	@Override
	protected void initData() {
		sortType = WinnerApplication.getInstance().getParamConfig().getString("sort_opwtion_type");
		if (sortType.equals("0")) {

			title = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "今开", "最高", "最低", "昨结算", "到期时间", "行权价" };
			// Runs in parallel with title (12 entries each), and -1 marks a column that has no
			// sort id.
			sequenceIds = new int[] {-1, 10049, 10050, 10057, 10059, 10051, 10048, 10053, 10054, 10180, -1, -1 };
			fileds = new byte[] { 1, 49, 2, 77, 50, 46, 47, 48, 117, 72 };
			showFields = new byte[] { 0, 1, 2, 3, 4, 5, 6, 21, 22, 23, 24, 46, 47 };;
			sequenceId = 10058;
			this.titleNameA = "期权行情";
			sortIndex = 0;
			marketType = 0x7100;
			needAutoRequestTT = true;
		} else {
			title = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手" };
			sequenceIds = new int[] {-1,10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, 10060, 10122 };
			fileds = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
			showFields = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12 };
			sequenceId = 10057;
			sortIndex = 3;
			Intent intent = super.getIntent();
			// Short.decode("0X7100") gives 28928, which is 0x7100, so a missing extra falls back
			// to the same market as mode "0".
			marketType = intent.getIntExtra("market_type", Short.decode("0X7100"));
			titleNameA = intent.getStringExtra("market_name");
			if (titleNameA == null)
				titleNameA = "上海期权";
			needAutoRequestTT = false;
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		if (sortType.equals("0"))
			super.onListItemClick(l, v, position, id);
		else {
			Stock stock = new Stock();
			if (mNewAdapter == null) {
				return;
			}
			// Looks the row up by id rather than position, and ignores rows that are not sort
			// packets.
			if (mNewAdapter.getItem((int) id) instanceof QuoteMacsSortPacket == false) {
				return;
			}

			QuoteMacsSortPacket arg = (QuoteMacsSortPacket) mNewAdapter.getItem((int) id);
			stock.setCodeInfo(arg.getCodeInfo());
			stock.setStockName(arg.getFieldString((byte) 1));
			Intent intent = new Intent();
			intent.putExtra("option_object_stock", stock);
			// Passes the row's code info and field 1 as the name inside a Stock under
			// "option_object_stock", the key the detail list screen reads.
			ForwardUtils.forward(StockOptionActivity.this, "1-35-1", intent);
		}

	}

	public static final String TAG = "OptionActivity";
}
