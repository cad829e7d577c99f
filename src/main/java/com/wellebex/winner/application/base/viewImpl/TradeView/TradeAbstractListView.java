/*
 * Base list view for trade query screens: it parses each network response into a TradeQuery, fills
 * the header labels from the response's second row and binds a DataSetTableAdapter whose item type
 * depends on showOperateButtons. Network messages reach handler7, which queues onQueryReceived
 * through the same handler; that method keeps the parsed result in query and then calls bindTitles
 * and the adapter setup. Tapping a row opens one shared detail popup for that row. Several hooks
 * (reloadData, getFilterKey, getOperateListener, getCheckedChangeListener) return defaults here,
 * and refresh and onResume both go through reloadData.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.AbstractListView;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetTableAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedAdapter;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeListItemDetailWindow;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

/**
 * 交易的列表数据基类
 */
public class TradeAbstractListView extends AbstractListView implements
		View.OnTouchListener {
	/**
	 * Latest parsed response, replaced on every onQueryReceived call.
	 */
	public TradeQuery query;
	/**
	 * Four header labels created in init: three data headers, then the operate column; bindTitles
	 * writes all four.
	 */
	protected TextView titleViews[];
	/**
	 * Three header containers matching the first three labels; hideColumns hides them from the
	 * right.
	 */
	protected LinearLayout titleLayouts[];
	/**
	 * 无记录时的提示
	 */
	protected String emptyHint = "没有记录!";
	protected int currentIndex;
	/**
	 * 详细数据弹窗
	 */
	protected TradeListItemDetailWindow detailWindow;
	/**
	 * 是否使用带操作按钮的列表项
	 */
	protected boolean showOperateButtons = false;

	public TradeAbstractListView(Context context, String viewId, Bundle options) {
		super(context, viewId, options);
	}

	public String getFilterKey() {
		return null;
	}

	@Override
	public void onClick(View v) {

	}

	/*
	 * 初始化
	 */
	@Override
	public void init() {
		// The header lookups below must run after super.init(), because findView needs the base
		// view's layout to be in place.
		super.init();
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		getListView().setScrollingCacheEnabled(true);
		getListView().setScrollContainer(true);
		titleViews = new TextView[4];
		titleViews[0] = (TextView) findView(R.id.tablethlabel1);
		titleViews[1] = (TextView) findView(R.id.tablethlabel2);
		titleViews[2] = (TextView) findView(R.id.tablethlabel3);
		titleViews[3] = (TextView) findView(R.id.operate);
		titleLayouts = new LinearLayout[3];
		titleLayouts[0] = (LinearLayout) findView(R.id.tablethlayout1);
		titleLayouts[1] = (LinearLayout) findView(R.id.tablethlayout2);
		titleLayouts[2] = (LinearLayout) findView(R.id.tablethlayout3);

	}

	/**
	 * 是否重新加载数据
	 */
	protected boolean reloadData() {
		return false;
	}

	/**
	 * Shows a short toast with the event's error text; no toast appears when that text is empty.
	 */
	protected void showErrorInfo(INetworkEvent messageEntity) {
		if (!Tool.isEmpty(messageEntity.getErrorInfo())) {
			Toast.makeText(context, messageEntity.getErrorInfo(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 网络消息处理
	 */
	public HsHandler handler7 = new HsHandler() {
		// Routes every incoming message to handleNetworkMessage; the other two HsHandler callbacks
		// are left empty.
		public void handleMessage(Message msg) {
			handleNetworkMessage(msg);
		}

		@Override
		public void hsHandleMessage(Message msg) {
		}

		@Override
		public void errorResult() {
		}
	};

	protected void handleNetworkMessage(Message msg) {
		INetworkEvent networkEvent = (INetworkEvent) msg.obj;
		final int functionId = networkEvent.getFunctionId();
		final byte[] data = networkEvent.getMessageBody();
		// A response without a body is dropped, so onQueryReceived never gets null data.
		if (data != null) {
			// Parsing and binding are queued through handler7 rather than run inline, so they
			// execute as a later task on that handler.
			handler7.post(new Runnable() {
				public void run() {
					onQueryReceived(data, functionId);
				}
			});
		}
	}

	/**
	 * 处理查询结果
	 */
	protected void onQueryReceived(byte[] data, int blockId) {
		query = new TradeQuery(data);
		query.setFunctionId(blockId);// 将blockID设置到dataset中
		if (query == null || query.getDatasetObject() == null) {
			return;
		}
		// An empty error number or "0" counts as success; any other value shows the server's error
		// text instead of replacing the list.
		if (Tool.isEmpty(query.getErrorNo())
				|| "0".equals(query.getErrorNo())) {
			setupTableAdapter(query);
			if (query.getRowCount() == 0) {
				Tool.isEmpty(emptyHint);
			}
		} else {
			if (!TextUtils.isEmpty(query.getErrorInfo())) {
				Toast.makeText(context, query.getErrorInfo(),
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * 加载表格，
	 */
	protected void setupTableAdapter(TradeQuery queryData) {
		bindTitles(queryData);
		HsLog.debug("=================" + queryData.getRowCount());
		// With showOperateButtons set, rows use SixTradeButtonView and get the operate listener
		// and filter key; otherwise rows use SixInfoViewBsName and get only the data.
		if (showOperateButtons) {
			DataSetTableAdapter adapter = new DataSetTableAdapter<SixTradeButtonView>(
					context, SixTradeButtonView.class);
			adapter.setDataWithClick(queryData, getOperateListener(),
					getFilterKey());
			setListAdapter(adapter);
		} else {
			DataSetTableAdapter adapter = new DataSetTableAdapter<SixInfoViewBsName>(
					context, SixInfoViewBsName.class);
			adapter.setData(queryData);
			setListAdapter(adapter);
		}
	}

	/**
	 * 设置标题
	 *
	 * @param queryData
	 */
	protected void bindTitles(TradeQuery queryData) {
		if (queryData == null) {
			return;
		}
		// Seven slots, all starting empty, so missing columns print as empty text and not as
		// "null".
		String[] titles = new String[] { "", "", "", "", "", "", "" };
		// Header names come from the second row; columns past the seventh are ignored.
		queryData.setRowIndex(1);
		int filledColumns[] = queryData.getFilledColumnsRow2();
		if (filledColumns == null) {
			Tool.showToast("标题信息返回异常");
			return;
		}
		for (int i = 0; i < filledColumns.length && i < titles.length; i++) {
			titles[i] = queryData.getSecondRowValue(filledColumns[i]);
		}
		// Labels pair the columns: label 0 is 0/1, label 1 is 2/3, label 2 is column 4 alone, and
		// label 3 is fixed text.
		titleViews[0].setText(titles[0] + "/" + titles[1]);
		titleViews[1].setText(titles[2] + "/" + titles[3]);
		titleViews[2].setText("" + titles[4]);
		titleViews[3].setText("逐笔盈亏");
		// 遇到第一个空标题后，隐藏它及其后所有标题列
		int i = 0;
		for (TextView title : titleViews) {
			if (i == 0) {
				String temp = title.getText().toString();
				// A trailing slash is stripped from the first label only. For titles "Code" and ""
				// the label "Code/" becomes "Code"; with both empty, "/" becomes "", which hides
				// every header.
				if (temp.length() > 0 && temp.length() - 1 == temp.indexOf("/")) {
					title.setText(temp.substring(0, temp.indexOf("/")));
				}
			}
			// Once any label is empty, that label's parent and every later one are hidden. An
			// empty column 4 hides label 2 and the fixed label 3, while label 1 always holds at
			// least "/".
			if ("".equals(title.getText().toString())) {
				i = 1;
			}
			if (i != 0) {
				ViewParent parent1 = title.getParent();
				if (parent1 != null) {
					if (parent1 instanceof View) {
						((View) parent1).setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * 根据不同的列数，隐藏不需要的列
	 *
	 * @param i
	 */
	protected void hideColumns(int i) {
		// Hides containers by column count: 2 or fewer hides the second and third, 3 or 4 hides
		// only the third, and 5 or more hides none. For example, 3 leaves two headers.
		if (i <= 2) {
			if (titleLayouts[1] != null) {
				titleLayouts[1].setVisibility(View.GONE);
			}
			if (titleLayouts[2] != null) {
				titleLayouts[2].setVisibility(View.GONE);
			}
		} else if (i <= 4) {
			if (titleLayouts[2] != null) {
				titleLayouts[2].setVisibility(View.GONE);
			}
		}
	}

	public View.OnClickListener getOperateListener() {
		return null;
	}

	protected void loadData() {

	}

	public void refresh() {
		// The boolean result is discarded; subclasses decide what reloading does.
		this.reloadData();
	}

	protected void onDataReceived(byte[] data, int blockID) {

	}

	@Override
	protected void onItemClick2(ListView l, View v, int position, long id) {
		if (v == null) {
			return;
		}
		// Disabled rows and rows that are not DataSetTableView items are ignored, and no detail
		// popup opens.
		if (!v.isEnabled()) {
			return;
		}
		if (v != null && v instanceof DataSetTableView) {
			super.onItemClick2(l, v, position, id);
			DataSetTableView itemView = (DataSetTableView) v;
			// The popup is created on first use and reused after that; it takes focus and ignores
			// touches outside it.
			if (detailWindow == null) {
				detailWindow = new TradeListItemDetailWindow(context);
				detailWindow.setFocusable(true);
				detailWindow.setOutsideTouchable(false);
			}
			try {
				// With a GroupedAdapter, the list position is converted to a data index. Any
				// exception keeps the raw position.
				if (l.getAdapter() instanceof GroupedAdapter) {
					position = ((GroupedAdapter) l.getAdapter())
							.getDataIndex(position);
				}
			} catch (Exception e) {
			}
			detailWindow.setData((TradeQuery) itemView.getDataSet(),
					position);
			// The popup is shown centred over rootView and gets the row's own dataset together
			// with the data index.
			detailWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
		} else {
			return;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume calls reloadData, so subclasses that override it reload each time the view
		// returns.
		reloadData();
	}

	protected View.OnClickListener getHeaderClickListener() {
		return null;
	}

	public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
		return null;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * Needs a current session from the trade config. The futures flag is checked first, then
	 * margin, then option, and "general" is the fallback.
	 */
	protected final String getAccountType() {

		boolean isStock = WinnerApplication.getInstance()
				.getTradeInfoConfig().getCurrentSession().isFuturesAccount();
		boolean isFund = WinnerApplication.getInstance().getTradeInfoConfig()
				.getCurrentSession().isMarginAccount();
		boolean isBond = WinnerApplication.getInstance().getTradeInfoConfig()
				.getCurrentSession().isOptionAccount();
		String type;
		if (isStock) {
			type = "futures";
		} else if (isFund) {
			type = "margin";
		} else if (isBond) {
			type = "option";
		} else {
			type = "general";
		}
		return type;
	}
}
