/*
 * Shows deal results as the fourth bottom page and reuses the entrust page's list, handler10 and
 * adapter wiring, with its own layout, colours, query and row model. Rows arrive either from its
 * own deal query, whose 1506 reply reaches this bindData override through the parent's
 * onQueryResult, or from setQueryData2.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.DealModel;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.TModel;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.view.DealQueryViewHolder;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.view.TAdapter;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ColorUtils;

import java.util.ArrayList;

public class FutureTradeDealView extends FutureTradeEntrustView {
	/**
	 * Context given to each TAdapter built here.
	 */
	private Context context5;
	/**
	 * The parent constructor's init calls the overrides below, which inflate the deal layout and
	 * send the deal query.
	 */
	public FutureTradeDealView(Context context, String id,
			Bundle bundle) {
		super(context, id, bundle);
		this.context5=context;
		init();
	}

	@Override
	protected void createContentView() {
		rootView = (ViewGroup)inflater.inflate(R.layout.future_trade_deal_view_new, null);
	}

	/**
	 * The deal header has five cells, tv0 to tv4, where the entrust header has eight. The list
	 * divider is redrawn one pixel high.
	 */
	@Override
	protected void applyTheme() {
		rootView.setBackgroundColor(ColorUtils.getBorderColorAlt());
		findView(R.id.listview).setBackgroundColor(ColorUtils.getBorderColorAlt());
		findView(R.id.deal_title).setBackgroundColor(ColorUtils.getSeparatorColorAlt());
		((TextView)findView(R.id.tv0)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)findView(R.id.tv1)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)findView(R.id.tv2)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)findView(R.id.tv3)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)findView(R.id.tv4)).setBackgroundColor(ColorUtils.getProgressColor());
		((TextView)findView(R.id.tv0)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)findView(R.id.tv1)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)findView(R.id.tv2)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)findView(R.id.tv3)).setTextColor(ColorUtils.getSuccessColor());
		((TextView)findView(R.id.tv4)).setTextColor(ColorUtils.getSuccessColor());
		listView.setDivider(new ColorDrawable(ColorUtils.getPlaceholderColor()));
		listView.setDividerHeight(1);
	}
	
	/**
	 * The reply has function id 1506, which the parent's onQueryResult accepts and passes to
	 * bindData.
	 */
	@Override
	public void requestData(){
		RequestAPI.queryFuturesDeal(handler10);
	}
	
	/**
	 * Unlike setQueryData, a null query here clears the list adapter instead of keeping the old
	 * rows.
	 */
	public void setQueryData2(TradeQuery query){
		if (query == null) {
			listView.setAdapter(null);
			return;
		}
		this.query = query;
		bindData(this.query);
	}
	
	/**
	 * 绑定数据
	 * @param query
	 */
	@Override
	protected void bindData(TradeQuery query) {
		if (models == null) {
			models = new ArrayList<TModel>();
		}else {
			models.clear();
		}
		
		if (query.getRowCount() > 0) {
			for (int i = 0; i < query.getRowCount(); i++) {
				query.setRowIndex(i);
				
				DealModel model = new DealModel();
				model.setContractName(query.getStringValue("contract_code"));
				model.setFuturesDirection(query.getStringValue("futures_direction"));
				model.setDealPrice(query.getStringValue("futu_business_price"));
				model.setDealAmount(query.getStringValue("business_amount"));
				model.setEntrustTime(query.getStringValue("business_time"));
				model.setEntrustBs(query.getStringValue("entrust_bs"));
					
				models.add(model);
			}
			
			if(viewHolder==null){
				viewHolder = new DealQueryViewHolder();
			}
			adapter = new TAdapter(context5, models, viewHolder);
			listView.setAdapter(adapter);
		}else{
			if(viewHolder==null){
				viewHolder = new DealQueryViewHolder();
			}
			adapter = new TAdapter(context5, models, viewHolder);
			listView.setAdapter(adapter);
		}
	}
}
