/*
 * Shows an editable list of the home page's index stocks, lets the user reorder them by dragging
 * and replace one through a soft keyboard, and saves the result. Each onResume reads the saved
 * "home_indexs" setting into indexStockInfoList and indexCodeInfoList, then requests quote fields
 * for those codes. mHandler fills in stock names from the reply and attaches the adapter. The drag
 * and drop listeners and onNewIntent change indexStockInfoList in place. onPause writes that list
 * back to the same setting.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的指数编辑
 */
public class IndexWidgetSetting extends AbstractActivity {
	/**
	 * Field list sent with every quote request in loadIndex.
	 */
	public static byte[] FIELDS = { 1 };
	ListViewInterceptor listView;
	IndexWidgetAdapter indexWidgetAdapter = null;
	/**
	 * Row order shown in the list and the order saved in onPause. Dragging and onNewIntent change
	 * only this list, not indexCodeInfoList.
	 */
	List<Stock> indexStockInfoList;
	private List<CodeInfo> indexCodeInfoList;
	/**
	 * Event id of the latest quote request; mHandler drops any reply with a different id.
	 */
	int sendId;
	/**
	 * Row whose search button was tapped last; onNewIntent replaces the stock at this index.
	 */
	int itemClickedPosition;

	@Override
	protected void onPause() {
		super.onPause();
		// 保存指数编辑的数据
		StringBuffer sbBuffer = new StringBuffer();
		for (int i = 0; i < indexStockInfoList.size(); i++) {
			Stock stock = indexStockInfoList.get(i);

			if (stock != null) {
				String code = stock.getCode();
				sbBuffer.append(stock.getCodeType());
				sbBuffer.append("-");
				sbBuffer.append(code);
				if (i < indexStockInfoList.size()) {
					sbBuffer.append(",");
				}
			}
		}
		// initData reads this same key on the next resume.
		getWinnerApplication().getParamConfig()
				.setParam("home_indexs", sbBuffer.toString());
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.index_widget_setting);
		listView = (ListViewInterceptor) findViewById(R.id.edit_mystock_list);
		indexWidgetAdapter = new IndexWidgetAdapter();
		// Created empty here; onResume calls initData, which fills them only while the stock list
		// is still empty.
		indexStockInfoList = new ArrayList<Stock>();
		indexCodeInfoList = new ArrayList<CodeInfo>();
		listView.setDropListener(onDrop);
		listView.setOnDragListener(onDrag);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Receives quote replies. Errors dismiss the progress dialog and show a toast when there is a
	 * message. Replies to an older request, or with a function id other than 1039, are ignored.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj == null)
				return;
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent networkEvent = (INetworkEvent) msg.obj;
				dismissProgressDialog();
				if (networkEvent == null) {
					return;
				} else if (networkEvent.getReturnCode() != 0) {
					String info = networkEvent.getErrorInfo();
					if (info != null && info.length() > 0) {
						Tool.showToast(info);
					}
					return;
				} else {
					if (networkEvent.getEventId() != sendId) {
						return;
					}
					int funid = networkEvent.getFunctionId();
					if (funid == 1039) {
						QuoteFieldsPacket datapacket = new QuoteFieldsPacket(
								networkEvent.getMessageBody());

						Stock stock;
						CodeInfo codeInfo;
						for (int i = 0; i < indexStockInfoList.size(); i++) {
							stock = indexStockInfoList.get(i);
							if (stock != null) {
								codeInfo = stock.getCodeInfo();
								// Only stocks whose code is found in the reply get a name; the
								// others keep what they had.
								if (datapacket.loadCode(codeInfo)) {
									stock.setStockName(datapacket.getStockName());
								}
							}
						}
						// The adapter is attached only here, so the list stays empty until the
						// first matching reply arrives.
						IndexWidgetSetting.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								listView.setAdapter(indexWidgetAdapter);
								indexWidgetAdapter.notifyDataSetChanged();
							}
						});
					}
				}
			}
		}
	};

	class IndexWidgetAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return indexStockInfoList.size();
		}

		@Override
		public Object getItem(int i) {
			return indexStockInfoList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call, so a row hidden for dragging can never be
			// reused as a visible row.
			View view = getLayoutInflater().inflate(
					R.layout.index_widget_setting_element, parent, false);
			Button btn = (Button) view.findViewById(R.id.stock_search);
			// Stores the row position so the shared click listener knows which row the tap came
			// from.
			btn.setTag(R.id.stock_name, position);
			TextView stockName = (TextView) view.findViewById(R.id.stock_name);
			TextView stockCode = (TextView) view.findViewById(R.id.stock_code);
			view.setMinimumHeight(60);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int id = v.getId();
					if (id == R.id.stock_search) {
						itemClickedPosition = (Integer) v
								.getTag(R.id.stock_name);
						if (mSoftKeyBoard == null) {
							mSoftKeyBoard = new MySoftKeyBoard(
									IndexWidgetSetting.this,
									2);
							mSoftKeyBoard.show();
						} else {
							if (!mSoftKeyBoard.isShowing()) {
								mSoftKeyBoard
										.setType(2);
								mSoftKeyBoard.show();
							}
						}
					}
				}
			});
			Stock stock = indexStockInfoList.get(position);
			if (stock != null) {
				stockName.setText(stock.getStockName());
				stockCode.setText(stock.getCode());
			}
			// 如果是隐藏的Item，则进行隐藏的操作
			if (position == hiddenPosition) {
				view.setVisibility(View.INVISIBLE);
			}
			return view;
		}

		private int hiddenPosition = AdapterView.INVALID_POSITION;

		public void setHiddenPosition(int hiddenPosition) {
			this.hiddenPosition = hiddenPosition;
		}

		public void insertStock(Stock item, int index) {
			indexStockInfoList.add(index, item);
			notifyDataSetChanged();
		}

		public void removeStock(Stock item) {
			indexStockInfoList.remove(item);
			notifyDataSetChanged();
		}
	}

	/**
	 * Runs when the drag ends. It removes the item now at "to" and inserts it back at the same
	 * index, then clears the hidden position so every row shows again.
	 */
	private ListViewInterceptor.DropListener onDrop = new ListViewInterceptor.DropListener() {
		public void drop(int from, int to) {

			// 如果可移除的Item为空则直接返回，不做任何操作
			if (indexWidgetAdapter == null) {
				return;
			}

			// 否则就进行Item的移除和插入
			Stock item = (Stock) indexWidgetAdapter.getItem(to);
			indexWidgetAdapter.removeStock(item);
			indexWidgetAdapter.insertStock(item, to);

			// 移除和插入结束后，讲ListView中原来隐藏的Item在显示出来
			indexWidgetAdapter.setHiddenPosition(AdapterView.INVALID_POSITION);
		}
	};

	/**
	 * Called at each drag step. It moves the item from "from" to "to". For example, [A,B,C] with
	 * from=2 and to=0 becomes [C,A,B], and row 0 is hidden.
	 */
	private ListViewInterceptor.OnDragListener onDrag = new ListViewInterceptor.OnDragListener() {
		public void drag(int from, int to) {

			// 如果没有可移除的Item则直接返回
			if (indexWidgetAdapter == null)
				return;

			Stock item = (Stock) indexWidgetAdapter.getItem(from);

			indexWidgetAdapter.removeStock(item);
			indexWidgetAdapter.insertStock(item, to);

			// 同时ListView中将To位置的Item设置为不显示
			indexWidgetAdapter.setHiddenPosition(to);
		}
	};

	/**
	 * 读取配置中的指数到集合中
	 */
	private void initData() {
		// 从配置文件中读取指数
		if (indexStockInfoList.size() != 0)
			return;
		String indexs = WinnerApplication.getInstance().getParamConfig()
				.getParam("home_indexs");
		// String.split drops trailing empty strings, so the trailing comma from onPause adds no
		// extra entry.
		String[] arraystr = indexs.split(",");
		for (String str : arraystr) {
			CodeInfo codeInfo = Tool.parseCodeInfo(str);
			Stock stcokIdx = new Stock();
			stcokIdx.setCodeInfo(codeInfo);
			// Entries that Tool.parseCodeInfo cannot turn into a CodeInfo are left out of both
			// lists.
			if (codeInfo != null) {
				indexStockInfoList.add(stcokIdx);
				indexCodeInfoList.add(codeInfo);
			}
		}
	}

	/**
	 * 加载指数信息
	 */
	private void loadIndex() {
		try {
			// With no codes the request is still sent, but no progress dialog is shown.
			if (indexCodeInfoList.size() != 0) {
				showProgressDialog();
			}
			sendId = RequestAPI.requestQuoteFields(indexCodeInfoList, FIELDS, null,
					mHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		searchBtn.setVisibility(View.GONE);
		initData();
		loadIndex();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		HsLog.debug("onNewIntent", "onNewIntent");
		Stock indexStock = (Stock) intent.getSerializableExtra("stock_key");
		if (indexStock == null) {
			return;
		}
		// Also blocks the replacement while the index is negative; the replacement is skipped as
		// well when the index is past the end of the list.
		if (itemClickedPosition < 0) {
			return;
		}
		if (0 < indexStockInfoList.size() && indexStockInfoList.size() > itemClickedPosition) {
			indexStockInfoList.set(itemClickedPosition, indexStock);
			indexWidgetAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return "首页设置";
	}
}
