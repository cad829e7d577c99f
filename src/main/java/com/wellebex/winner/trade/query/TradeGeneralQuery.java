/*
 * Builds a query request from a named trade-system config entry and turns the reply into list
 * rows. getPacket reads the function id from the entry's spec and picks the sub-system from the
 * session's trade type, setting showEntrustDate on the way. getItems builds the headings from the
 * reply's second row and one row per record; it also sets the title that getTitle returns, so
 * getTitle is null until getItems has run. With no config key the request is a fixed sub-system
 * 103, function 401 query.
 */
package com.wellebex.winner.trade.query;

import android.text.TextUtils;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.trade.views.listview.TextViewItem;
import com.wellebex.winner.trade.views.listview.TitleListViewItem;
import com.wellebex.winner.trade.views.listview.TitleListViewTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的查询业务
 */
public class TradeGeneralQuery implements TradeQueryBusiness {
	/**
	 * Set by parseFunctionId when the entry's type ends in ",date"; makes each row carry its
	 * entrust_date.
	 */
	private boolean showEntrustDate;
	private String configKey;
	private TitleListViewTitle title;

	public TradeGeneralQuery() {
		
	}
	
	public TradeGeneralQuery(String configKey) {
		this.configKey = configKey;
	}
	
	@Override
	public TablePacket getPacket() {
		if (TextUtils.isEmpty(configKey)) {
			return new TradeQuery(103, 401);
		}
		TradeSysConfig.TradeSysConfigItem configItem = (TradeSysConfig.TradeSysConfigItem) WinnerApplication.getInstance().getTradeSysConfig().getItemMap().get(configKey);
		int function = parseFunctionId(configItem);
		// A function id of 0 means the spec was missing or not numeric; with that, or with no
		// session, no request is made.
		if (function == 0 || WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
			return null;
		}
		int market = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getTypeId();
		// Trade type 1 gives 103, 3 gives 112, 4 gives 18, and any other type keeps the 103
		// default.
		int subSystemId = 103;
		switch (market) {
		case 1: {
			subSystemId = 103;
			break;
		}
		case 3: {
			subSystemId = 112;
			break;
		}
		case 4: {
			subSystemId = 18;
			break;
		}
		}
		return new TradeQuery(subSystemId, function);
	}

	@Override
	public TitleListViewTitle getTitle() {
		return title;
	}

	@Override
	public List<TitleListViewItem> getItems(INetworkEvent event) {
		TradeQuery tradeQuery = new TradeQuery(event.getMessageBody());
		// 出现错误时及时检测报出错误
		int[] filledCols = tradeQuery.getFilledColumnsRow2();
		// Null is returned when there is no column-name row, since no column can be shown.
		if (filledCols == null) {
			return null;
		}
		// Any error_no other than empty or "0" gives null, so the caller gets no rows rather than
		// an empty list.
		String errorNo = tradeQuery.getStringValue("error_no");
		if (!TextUtils.isEmpty(errorNo) && !"0".equals(errorNo)) {
			return null;
		}
		int[] columns = filledCols;
		CommonDataset dataset = tradeQuery.getDataset();
		// 获取第二行的名称
		String[] titles = new String[columns.length];
		// At most 8 columns are used; with 10 filled columns the title array still has 10 slots
		// and slots 8 and 9 stay null.
		for (int i = 0; i < columns.length && i < 8; i++) {
			titles[i] = tradeQuery.getSecondRowValue(columns[i]);
		}
		title = new TitleListViewTitle(titles);
		List<TitleListViewItem> items = new ArrayList<TitleListViewItem>();
		// 通过循环放入TitleListViewItem
		tradeQuery.rewind();
		// An empty result shows a message and returns an empty list, not null.
		if (tradeQuery.getRowCount() <= 0) {
			Tool.showMessage("没有委托数据!");
		} else {
			while (tradeQuery.moveNext()) {
				TitleListViewItem item = new TitleListViewItem();
				for (int i = 0; i < columns.length && i < 8; i++) {
					// With showEntrustDate set, the row also carries the record's entrust_date.
					if (showEntrustDate) {
						item.setDate(tradeQuery.getStringValue("entrust_date"));
					}
					String columnName = dataset.getColumnName(columns[i]);
					String value = tradeQuery.getFieldValue(columns[i]).trim();
					int color = -1;
					// Only income_balance is coloured: "-12.50" gets the down colour and any other
					// non-empty value the up colour; -1 means no colour.
					if ("income_balance".equals(columnName) && !TextUtils.isEmpty(value)) {
						if (value.charAt(0) == '-') {
							color = R.color.stock_down_color;
						} else {
							color = R.color.stock_up_color;
						}
					}
					if (color == -1) {
						item.addColumn(new TextViewItem(value));
					} else {
						// Turns the colour resource id into the actual colour value the item
						// needs.
						color = WinnerApplication.getInstance().getResources().getColor(color);
						item.addColumn(new TextViewItem(value, color));
					}
				}
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * 解析功能号
	 * 
	 * @param configItem
	 * @return
	 */
	private int parseFunctionId(TradeSysConfig.TradeSysConfigItem configItem) {
		// A type such as "x,date" sets showEntrustDate; the spec is then split on '-' and its
		// first part must be numeric, so "401-1" gives 401 while "abc-1" or no spec gives 0.
		showEntrustDate = configItem.getType() != null && configItem.getType().endsWith(",date");
		String entryKey = com.wellebex.winner.application.hsactivity.trade.base.activity.TradeGeneralqueryActivity.functionSpec(configItem);
		if (entryKey == null) {
			return 0;
		}
		String[] items = entryKey.split("-");
		if (!Tool.isNumeric(items[0])) {
			return 0;
		}
		return Integer.parseInt(items[0]);
	}

	public boolean isShowEntrustDate() {
		return showEntrustDate;
	}

}
