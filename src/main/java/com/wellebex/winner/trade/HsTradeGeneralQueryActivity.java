/*
 * Runs one configurable trade query and shows the result rows in a titled list. The activity id
 * picks a TradeQueryBusiness, which supplies the request packet, turns the response into rows and
 * supplies the column titles. When that business is a TradeGeneralQuery that wants entrust dates,
 * the date search view is shown and a request is sent only when the user searches. Otherwise the
 * request is sent on every onResume. The handler fills a new adapter and keeps the response so
 * that tapping a row opens a detail popup for that position.
 */
package com.wellebex.winner.trade;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeListItemDetailWindow;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.BusinessFactory;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.trade.query.TradeGeneralQuery;
import com.wellebex.winner.trade.query.TradeQueryBusiness;
import com.wellebex.winner.trade.views.TradeDateSearchView;
import com.wellebex.winner.trade.views.listview.OnItemMenuClickListener;
import com.wellebex.winner.trade.views.listview.TitleListMenuItem;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trade.views.listview.TitleListViewAdapter;

public class HsTradeGeneralQueryActivity extends TradeAbstractActivity {

	private TradeDateSearchView dateSearchView;

	TradeListItemDetailWindow mTradeListItemDetailWindow;
	// 自定义Adapter
	TitleListView listView;
	TitleListViewAdapter mAdapter;
	// 查询包
	TablePacket tradeQuery;
	// 返回的包
	TablePacket returnTradeQuery;

	TradeQueryBusiness queryBiz;

	private boolean isNeedDate;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_general_query_activity);
		dateSearchView = (TradeDateSearchView) findViewById(R.id.date_search);
		listView = (TitleListView) findViewById(R.id.trade_titlelist);
		listView.setOnItemMenuClickListener(onItemMenuClickListener);
		dateSearchView.setOnDateSearchListener(listener);

		// If the packet is null, only a toast is shown, and onResume and onDateSearch then skip
		// sending.
		queryBiz = BusinessFactory.createQueryBusiness(getActivityId());
		tradeQuery = queryBiz.getPacket();
		if (tradeQuery == null) {
			Tool.showToast("功能号未配置或配置有误~");
		}

		// isNeedDate stays false for any other business type, so those screens query straight away
		// on resume and the date view keeps its layout visibility.
		if (queryBiz instanceof TradeGeneralQuery) {
			isNeedDate = ((TradeGeneralQuery) queryBiz).isShowEntrustDate();

			if (isNeedDate) {
				dateSearchView.setVisibility(View.VISIBLE);
			} else {
				dateSearchView.setVisibility(View.GONE);
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		if (tradeQuery != null) {
			// A new adapter on every resume clears the rows shown before, and the list fills again
			// only when the next response arrives.
			mAdapter = new TitleListViewAdapter(this);
			listView.setAdapter(mAdapter);
			if (isNeedDate) {
				// In date mode a resume sends nothing. It only warns when the end date is earlier
				// than the start date, and the request waits for onDateSearch.
				if (!dateSearchView.isDateRangeValid()) {
					Tool.showToast("截止时间不能早于开始时间，请重新输入");
				}
			} else {
				RequestAPI.sendTradeQuery(tradeQuery, handler, true);
			}
		}
	}

	private TradeDateSearchView.OnDateSearchListener listener = new TradeDateSearchView.OnDateSearchListener() {
		@Override
		public void onDateSearch(String startDate, String endDate) {
			if (tradeQuery != null) {
				// Dashes are removed, so "YYYY-MM-DD" is sent as "YYYYMMDD", and the same start
				// value goes under both the begin_date and start_date keys.
				tradeQuery.putString("begin_date", startDate.replace("-", ""));
				tradeQuery.putString("start_date", startDate.replace("-", ""));
				tradeQuery.putString("end_date", endDate.replace("-", ""));
				RequestAPI.sendTradeQuery(tradeQuery, handler, true);
			}
		}
	};

	/**
	 * 网络请求Handler
	 */
	HsHandler handler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			final INetworkEvent anse = (INetworkEvent) msg.obj;
			if (queryBiz != null) {
				// mAdapter is the one set in onResume, which runs before any request is sent on
				// this screen.
				mAdapter.setItems(queryBiz.getItems(anse));
				mAdapter.setTitle(queryBiz.getTitle());
				listView.updateTitles(mAdapter);
				mAdapter.notifyDataSetChanged();
				// The raw body is wrapped as a TradeQuery so that the detail window can read the
				// row at the tapped list position.
				returnTradeQuery = new TradeQuery(anse.getMessageBody());
			}
		}

		@Override
		public void errorResult() {

		}
	};

	/**
	 * 处理TitleListView的item的点击事件，弹出详情窗口
	 */
	private OnItemMenuClickListener onItemMenuClickListener = new OnItemMenuClickListener() {
		@Override
		public void onItem(int position) {
			// The popup is created on the first tap and reused for every later one, with only its
			// title and data replaced.
			if (mTradeListItemDetailWindow == null) {
				mTradeListItemDetailWindow = new TradeListItemDetailWindow(HsTradeGeneralQueryActivity.this);
				mTradeListItemDetailWindow.setFocusable(true);
				mTradeListItemDetailWindow.setOutsideTouchable(false);
			}
			mTradeListItemDetailWindow.setTitle("详情");
			mTradeListItemDetailWindow.setData((TradeQuery) returnTradeQuery, position);
			mTradeListItemDetailWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}

		@Override
		public void onItemMenu(TitleListViewAdapter adapter, TitleListMenuItem menuItem, int position, int which) {

		}

	};

}
