/*
 * Lists entrust results as rows of EntrustModel in a ListView, and serves as the base class for
 * the deal page. init inflates the layout through createContentView, finds the list and sends a
 * query on handler10. Replies with function id 1504 or 1506 are parsed and passed to bindData,
 * while setQueryData lets an owner push an already-parsed TradeQuery. Subclasses change the page
 * by overriding createContentView, applyTheme, requestData and bindData. init never calls
 * applyTheme, which is left to the owner.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.EntrustModel;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.TModel;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.view.EntrustQueryViewHolder;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.view.TAdapter;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.view.TViewHolder;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class FutureTradeEntrustView extends BaseView {
	protected ListView listView;
	/**
	 * Created on the first bind and reused after that.
	 */
	protected TViewHolder viewHolder;
	protected TAdapter adapter;
	private Context context4;
	/**
	 * Last query bound. bindData leaves its row position on the last row.
	 */
	protected TradeQuery query;
	/**
	 * One list object, cleared and refilled on each bind, so the previous adapter sees it emptied
	 * too.
	 */
	protected List<TModel> models;
	public FutureTradeEntrustView(Context context, String name,
			Bundle bundle) {
		super(context, name, bundle);
		this.context4 = context;
		init();
	}
	
	@Override
	protected void initViews() {}
	
	/**
	 * Always returns null.
	 */
	public static ArrayList<Integer> getSelectedIds() {
		return null;
	}

	/**
	 * Runs first in init. An override must inflate a layout that has a ListView with id listview
	 * and the header cells that applyTheme colours.
	 */
	protected void createContentView() {
		rootView = (ViewGroup)inflater.inflate(R.layout.future_trade_entrust_view_new, null);
	}

	/**
	 * Uses listView, so it only works after init. Colours all eight header cells, tv0 to tv7.
	 */
	protected void applyTheme() {
		findView(R.id.entrust_title).setBackgroundColor(ColorUtils.getSeparatorColorAlt());
		rootView.setBackgroundColor(ColorUtils.getBorderColorAlt());
		listView.setBackgroundColor(ColorUtils.getBorderColorAlt());
		((TextView)findView(R.id.tv0)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)findView(R.id.tv1)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)findView(R.id.tv2)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)findView(R.id.tv3)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)findView(R.id.tv4)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)findView(R.id.tv5)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)findView(R.id.tv6)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)findView(R.id.tv7)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)findView(R.id.tv0)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)findView(R.id.tv1)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)findView(R.id.tv2)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)findView(R.id.tv3)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)findView(R.id.tv4)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)findView(R.id.tv5)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)findView(R.id.tv6)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)findView(R.id.tv7)).setTextColor(ColorUtils.getSuccessColor());
		listView.setDivider(new ColorDrawable(ColorUtils.getPlaceholderColor()));
		listView.setDividerHeight(1);
	}
	
	/**
	 * The order matters: rootView must exist before listView is looked up, and requestData runs
	 * last. Because requestData can be overridden, a subclass's own query is the one sent here.
	 */
	@Override
	public void init() {
		createContentView();
		listView = (ListView)rootView.findViewById(R.id.listview);
		listView.setTextFilterEnabled(false);
		listView.requestFocus();
		listView.requestFocusFromTouch();
		// Returning false leaves the touch unconsumed, so the list still handles its own scrolling
		// and clicks.
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		
		requestData();
	}

	protected void onItemClick(ListView l, View v, int position, long id) {}

	protected void requestData() {
		// The entrust reply has function id 1504.
		RequestAPI.queryFuturesEntrust(handler10);
	}

	@SuppressLint("HandlerLeak")
	protected HsHandler handler10 = new HsHandler() {

		@Override
		public void hsHandleMessage(Message msg) {
			
		}

		@Override
		public void errorResult() {
			
		}

		@Override
		public void handleMessage(Message msg) {
			onQueryResult(msg);
		}
	};

	/**
	 * A non-zero return code is only logged. Only a null body stops here, so a zero-length body
	 * with id 1504 or 1506 is still parsed and bound. Other ids are ignored. Since bindData is
	 * virtual, the deal page fills DealModel rows from the same path.
	 */
	protected void onQueryResult(Message msg) {
		INetworkEvent networkEvent = (INetworkEvent)msg.obj;
		if (networkEvent.getReturnCode() != 0) {
			Tool.logError(networkEvent.getErrorInfo() + "TradeEntrast");
			return;
		}
		int functionId = networkEvent.getFunctionId();
		byte[] bytes = networkEvent.getMessageBody();

		if (bytes == null) {
			return;
		}
		if ((functionId == 1504) || (functionId == 1506)) {
			query = new TradeQuery(bytes);
			bindData(query);
		}
	}
	
	/**
	 * Null is ignored, so the rows already shown stay.
	 */
	public void setQueryData(TradeQuery query){
		if (query == null) {
			return;
		}
		this.query = query;
		bindData(this.query);
	}
	
	/**
	 * 绑定数据
	 * @param query
	 */
	@SuppressWarnings("unchecked")
	protected void bindData(TradeQuery query) {
		if (models == null) {
			models = new ArrayList<TModel>();
		}else {
			models.clear();
		}
		
		if (query.getRowCount() > 0) {
			for (int i = 0; i < query.getRowCount(); i++) {
				query.setRowIndex(i);
				
				EntrustModel model = new EntrustModel();
				model.setContractName(query.getStringValue("contract_code"));
				model.setStatus(query.getStringValue("entrust_status"));
				model.setFuturesDirection(query.getStringValue("futures_direction"));
				model.setEntrustPrice(query.getStringValue("futu_entrust_price"));
				model.setEntrustAmount(query.getStringValue("entrust_amount"));
				model.setDealAmount(query.getStringValue("business_amount"));
				model.setWithdrawAmount(query.getStringValue("cancel_amount"));
				model.setEntrustTime(query.getStringValue("entrust_time"));
				model.setEntrustBs(query.getStringValue("entrust_bs"));
					
				models.add(model);
			}
			
			if(viewHolder==null){
				viewHolder = new EntrustQueryViewHolder();
			}
			((EntrustQueryViewHolder) viewHolder).setQuery(query);
			adapter = new TAdapter(context4, models, viewHolder);
			listView.setAdapter(adapter);
		}else{
			if(viewHolder==null){
				viewHolder = new EntrustQueryViewHolder();
			}
			((EntrustQueryViewHolder) viewHolder).setQuery(query);
			adapter = new TAdapter(context4, models, viewHolder);
			listView.setAdapter(adapter);
		}
	}
}
