/*
 * Shows a four-column header over a list of query rows and turns a row tap into callbacks.
 * initView must run first: it inflates the layout, caches the header cells and the ListView, and
 * installs the click handler. setDataSet then fills the headers from the packet's second row and
 * binds a new adapter over the same packet. On a tap, the packet's cursor is moved to the tapped
 * row to read code, account and available amount. The position listener fires first, then the
 * holding listener gets those values plus a seat read from the adapter's item.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetTableAdapter;
import com.wellebex.winner.tools.Tool;

/**
 * 
 * 持仓查询列表
 * 
 */
public class TradeQueryListView extends LinearLayout {
	/**
	 * Header cells, null until initView runs; setListTitles returns early while this is null.
	 */
	private TextView[] textViews;
	ListView listView;

	OnChiCangItemClickListener chiCangItemClickListener;
	OnItemClick itemClickListener;

	public TradeQueryListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeQueryListView(Context context) {
		super(context);
	}

	public void initView() {
		inflate(getContext(), R.layout.trade_query_list_view, this);

		textViews = new TextView[4];

		textViews[0] = (TextView) findViewById(R.id.first_column_view);
		textViews[1] = (TextView) findViewById(R.id.second_column_view);
		textViews[2] = (TextView) findViewById(R.id.third_column_view);
		textViews[3] = (TextView) findViewById(R.id.forth_column_view);

		textViews[0].setText("");
		textViews[1].setText("");
		textViews[2].setText("");
		textViews[3].setText("");

		listView = (ListView) findViewById(R.id.chicang_lie_biao);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// The row view's own packet is read here, so each row view must carry the whole
				// query packet, not a single row.
				SixInfoViewIncome view = (SixInfoViewIncome) itemView;
				TradeQuery query = (TradeQuery) view.getTablePacket();
				if (query == null) {
					return;
				}
				// Taps on positions at or past the row count are ignored, and then neither
				// listener fires.
				if (query.getRowCount() > position) {
					// Moves the packet's shared row cursor so the following getStringValue calls
					// read the tapped row.
					query.setRowIndex(position);
					String stockCode = query.getStringValue("stock_code");
					String exchangeType = query.getStringValue("stock_account");
					String enableAmount = query.getStringValue("enable_amount");
					String seat = null;
					if (itemClickListener != null) {
						itemClickListener.onItemClick(position);
					}
					if (chiCangItemClickListener != null) {
						// The seat comes from the adapter's item at the same position rather than
						// from the query; it stays null when that item is null.
						TablePacket packet = (TablePacket) listView.getAdapter().getItem(position);
						if (packet != null) {
							seat = packet.getStringValue("seat");
						}
						chiCangItemClickListener.onClick(stockCode, exchangeType, enableAmount, seat);
					}
				}
			}
		});
	}

	protected void setListTitles(TradeQuery packet) {
		if (packet == null) {
			return;
		}
		if (textViews == null) {
			return;
		}

		// Nine blank slots, so labels the packet does not supply stay empty; only the first eight
		// are shown, two per header cell.
		String[] strArray = { "", "", "", "", "", "", "", "", "" };

		int[] cols = packet.getFilledColumnsRow2();
		if (cols == null) {
			showMessage("标题信息返回异常");
			return;
		}
		// Copies at most nine column titles; with five filled columns, slots 5 to 8 stay blank.
		for (int i = 0; i < cols.length; i++) {
			if (i >= strArray.length) {
				break;
			}
			strArray[i] = packet.getSecondRowValue(cols[i]);
		}
		textViews[0].setText(strArray[0] + "/" + strArray[1]);
		textViews[1].setText(strArray[2] + "/" + strArray[3]);
		textViews[2].setText(strArray[4] + "/" + strArray[5]);
		textViews[3].setText(strArray[6] + "/" + strArray[7]);

		// Drops a trailing slash when the second label of a pair is blank: "Code/" becomes "Code",
		// and a cell showing only "/" becomes empty.
		for (TextView text : textViews) {
			String str = text.getText().toString();
			if (str.length() - 1 == str.indexOf("/")) {
				str = str.substring(0, str.indexOf("/"));
				text.setText(str);
			}
		}

	}

	/**
	 * Each call replaces the adapter, so the list is rebuilt from the given packet rather than
	 * merged; before initView the list is left untouched.
	 */
	public void setDataSet(TradeQuery query) {
		setListTitles(query);

		if (listView == null) {
			return;
		}
		DataSetTableAdapter<EightInfoViewIncome> adapter = new DataSetTableAdapter<EightInfoViewIncome>(getContext(), EightInfoViewIncome.class);
		adapter.setData(query);
		listView.setAdapter(adapter);
	}

	public void showMessage(String message) {
		Tool.showToast(message);
	}

	/**
	 * Receives the tapped row's stock code, account, available amount and seat, which may be null.
	 */
	public static interface OnChiCangItemClickListener {
		public abstract void onClick(String code, String account, String enableAmount, String seat);
	}

	public void setOnChiCangItemClickListener(OnChiCangItemClickListener listener) {
		this.chiCangItemClickListener = listener;
	}

	public static interface OnItemClick {
		void onItemClick(int position);
	}

	public void setItemClick(OnItemClick itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

}
