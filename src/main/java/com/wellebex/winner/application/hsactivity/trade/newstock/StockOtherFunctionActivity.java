/*
 * Builds a list of trading functions for the current trade session and forwards to the one the
 * user taps. On create it finishes at once if there is no session. Otherwise it binds a
 * TradeMainMenuAdapter and reads menu items from the trade config, chosen by the intent's "type"
 * extra and the account's main type. It drops ids that have their own pages elsewhere and hands
 * the rest to the adapter. A tap on 1-21-4-37 is forwarded with its URL. Every other tap goes
 * through onItemClicked, which adds buy/sell or purchase/redeem flags and can stop a buy with a
 * risk-assessment dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.activitycontrol.ActivityStruct;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeTabListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeMainMenuAdapter;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig.TradeSysConfigItem;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.TradeAccountUtils;

import java.util.ArrayList;

public class StockOtherFunctionActivity extends AbstractTradeTabListActivity {
	ArrayList<TradeSysConfigItem> mFunctionList;
	private TradeMainMenuAdapter mAdapter;
	


	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		// The session check comes before super.onWellebexCreate, so finishing here skips all list
		// setup; getMainType below reads the session and would fail on null.
		if (this.getWinnerApplication().getTradeManager().getCurrentSession() == null) {
			this.finish();
			return;
		}

		super.onWellebexCreate(savedInstanceState);
		// The adapter must exist before onCreateList runs, because setTradeList writes into it.
		this.mAdapter = new TradeMainMenuAdapter(this);
		this.setAdapter(mAdapter);
		this.setOnItemClickListener(this.itemClickListener);
		onCreateList();
	}

	protected void onCreateList() {
		hideTabs();		
		ArrayList<TradeSysConfigItem> itemList = null;
		// "query" and the default branch read the 1-21-4 root, while "query_hk" and "hk_trade"
		// read 1-21-39; a missing or unknown value falls to the last branch.
		String type = this.getIntent().getStringExtra("type");
		if("query".equals(type)){
			itemList = this.getWinnerApplication().getTradeSysConfig()
			.getMenuItems(getMainType(), "1-21-4", "general_stock_query");
		}else if("query_hk".equals(type)){
			itemList = this.getWinnerApplication().getTradeSysConfig()
			.getMenuItems(getMainType(), "1-21-39", "general_hugangtong_query");
		}else if("hk_trade".equals(type)){
			itemList = this.getWinnerApplication().getTradeSysConfig()
			.getMenuItems(getMainType(), "1-21-39", "general_hugangtong_trade");
		}else{
			// The default branch joins two config groups, trade items first and then other items;
			// if only the other group exists, a new list is made so addAll has a target.
			itemList = this.getWinnerApplication().getTradeSysConfig()
					.getMenuItems(getMainType(), "1-21-4", "general_stock_trade");
			ArrayList<TradeSysConfigItem> otherList = this.getWinnerApplication().getTradeSysConfig()
			.getMenuItems(getMainType(), "1-21-4", "general_stock_other");
			
			if(otherList!=null){
				if(itemList==null){
					itemList = new ArrayList<TradeSysConfigItem>();
				}
				itemList.addAll(otherList);
			}
		}
			
		
		if (itemList != null) {
			// the index only advances when the current item is kept
			for (int i = 0; i < itemList.size(); ) {
				TradeSysConfigItem item = itemList.get(i);
				String id = item.getId();

				// 1-21-4-1, -2 and -5 are the ids StockTabActivity gives its own buy, sell and
				// withdraw pages. For example, with [1-21-4-1, 1-21-4-6], removing index 0 shifts
				// 1-21-4-6 to index 0, which is then checked, kept and i becomes 1.
				if (id.equals("1-21-4-1")|| 
				    id.equals("1-21-4-2") ||
				    id.equals("1-21-4-5") ||
				    id.equals("1-21-39-1") ||
				    id.equals("1-21-39-2") ||
				    id.equals("1-21-39-3")) {
					
					itemList.remove(i);
				} else{
					modifyImage(item);
					i++;
				}
			}
		}
		
		
		
		this.setTradeList(itemList);

	}
	
	/**
	 * Looks up the ActivityStruct mapped to the item's id and, for a few menu names, sets its icon
	 * to the shared search drawable; items with no mapping or other names are left unchanged.
	 */
	private void modifyImage(TradeSysConfig.TradeSysConfigItem item) {
		
		String menuName = item.getName();
		
		ActivityStruct obj = ActivityMapping.getInstance().getActivityStruct(item.getId());
		
		if (obj == null) {
			return;
		}
		
		/**
		 * 查询的图标内容变成一样的内容
		 */
        if("当日成交".equals(menuName)){    
        	obj.setIcon(R.drawable.li_trade_search);
        }else if("历史委托".equals(menuName) || "投票当日申报委托".equals(menuName)){   
        	obj.setIcon(R.drawable.li_trade_search);
        }else if("历史成交".equals(menuName) || "投票申报历史委托".equals(menuName)){     	
        	obj.setIcon(R.drawable.li_trade_search);
        }
	}
	


	/**
	 * A null list leaves the adapter's current items in place; otherwise the list replaces them
	 * and notifyDataSetChanged redraws the rows.
	 */
	protected void setTradeList(ArrayList<TradeSysConfigItem> tradelist) {

		if (tradelist != null) {

		} else {
			return;
		}

		mAdapter.setItems(tradelist);

		mAdapter.notifyDataSetChanged();
	}
	
	



	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> arg0, View view, int index,
				long arg3) {

			// The item comes from the adapter at the tapped position, so it is one of the entries
			// passed to setTradeList.
			TradeSysConfigItem item = (TradeSysConfigItem) arg0.getAdapter().getItem(index);
			
			
             // Item 1-21-4-37 is forwarded with both its name and its configured URL and skips
             // onItemClicked's flag logic.
             if(item.getId().equals("1-21-4-37")){
            	 String activityID = item.getId();
            	 Intent intent = new Intent();
            	 intent.putExtra("title", item.getName());
            	 intent.putExtra("url", item.getUrl());
            	 if (activityID != null) {
         			ForwardUtils.forward(StockOtherFunctionActivity.this, activityID, intent);
         		}
            	 
			}else{
				String menuID = item.getId();
				
				onItemClicked(menuID, item.getName());
			}
			
		}
	};

	
	/**回调函数*/
	protected void onItemClicked(String id, String title) {
			
		// The menu id itself is the forward target; ids with no branch below are forwarded with
		// only the title extra.
		Intent intent = new Intent();
		intent.putExtra("title", title);
		
		if (id != null) {
			if (id.equals("1-21-4-1")) {
				// The buy goes ahead when the account is not general, when function 1-21-4-27 is
				// disabled, or when the risk assessment is valid; only a general account with
				// 1-21-4-27 enabled and an invalid assessment gets the dialog.
				if(!WinnerApplication.getInstance().getTradeManager().getCurrentSession().isGeneralAccount()
						|| !WinnerApplication.getInstance().getTradeSysConfig().isFunctionEnabled("1-21-4-27")
						|| TradeAccountUtils.isRiskAssessmentValid())
				intent.putExtra("trade_is_buy_key", true);
				else{
					String failedTitle = "风险测评过期";
					String failedMsg = "您的风险承受能力评测已经过期，请重新评测！";
					// A corp_valid_flag of "2" switches the dialog from the expired wording to the
					// not-yet-assessed wording.
					if("2".equals(TradeAccountUtils.getRiskAssessmentInfo().get("corp_valid_flag"))){
						failedTitle = "风险测评提示";
						failedMsg = "您尚未进行风险承受能力评测，请先进行评测！";
					}
					new AlertDialog.Builder(this)
					.setTitle(failedTitle)
					.setMessage(failedMsg)
					.setNegativeButton("否",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {
								}
							}).setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Confirming opens function 1-21-4-14 with the risk page URL
									// and need_back_to_trade set; the negative button only closes
									// the dialog.
									Intent intent = new Intent();
									intent.putExtra("need_back_to_trade",true);
									intent.putExtra("url", "trade/business/risk.html");
									intent.putExtra("txtContent", "风险测评");
									ForwardUtils.forward(StockOtherFunctionActivity.this, "1-21-4-14", intent);
									dialog.dismiss();
								}
							}).show();
					
					// Returning here skips the final forward, so the trade screen does not open
					// behind the dialog.
					return;
				}
			} else if (id.equals("1-21-4-2")) {
				// 1-21-4-2 and 1-21-4-4 open their screens with trade_is_buy_key false.
				intent.putExtra("trade_is_buy_key", false);
			}  else if (id.equals("1-21-4-3")) {
				// Same risk gate as for 1-21-4-1, applied to 1-21-4-3; here corp_valid_flag is
				// read only when hasRiskAssessmentInfo is true.
				if(!WinnerApplication.getInstance().getTradeManager().getCurrentSession().isGeneralAccount()
						|| !WinnerApplication.getInstance().getTradeSysConfig().isFunctionEnabled("1-21-4-27")
						|| TradeAccountUtils.isRiskAssessmentValid())
				intent.putExtra("trade_is_buy_key", true);
				else{
					String failedTitle = "风险测评过期";
					String failedMsg = "您的风险承受能力评测已经过期，请重新评测！";
					if(TradeAccountUtils.hasRiskAssessmentInfo()&&"2".equals(TradeAccountUtils.getRiskAssessmentInfo().get("corp_valid_flag"))){
						failedTitle = "风险测评提示";
						failedMsg = "您尚未进行风险承受能力评测，请先进行评测！";
					}
					new AlertDialog.Builder(this)
					.setTitle(failedTitle)
					.setMessage(failedMsg)
					.setNegativeButton("否",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {
								}
							}).setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent();
									intent.putExtra("need_back_to_trade",true);
									intent.putExtra("url", "trade/business/risk.html");
									intent.putExtra("txtContent", "风险测评");
									ForwardUtils.forward(StockOtherFunctionActivity.this, "1-21-4-14", intent);
									dialog.dismiss();
								}
							}).show();
					
					return;
				}
			} else if (id.equals("1-21-4-4")) {
				intent.putExtra("trade_is_buy_key", false);
			}else if (id.equals("1-21-4-17")) {
				// 1-21-4-17 passes PurchaseRedeemFlag true and 1-21-4-18 passes false.
				intent.putExtra("PurchaseRedeemFlag", true);
			} else if (id.equals("1-21-4-18")) {
				intent.putExtra("PurchaseRedeemFlag", false);
			} 

		}	

		ForwardUtils.forward(StockOtherFunctionActivity.this, id, intent);
	}

	protected final String getMainType() {
		// The order of checks sets precedence futures, then margin, then option, then general; for
		// example, a session reporting both margin and option gives "margin".
		boolean isFutures = this.getWinnerApplication().getTradeManager().getCurrentSession().isFuturesAccount();
		boolean isMargin = this.getWinnerApplication().getTradeManager().getCurrentSession().isMarginAccount();
		boolean isOption = this.getWinnerApplication().getTradeManager().getCurrentSession().isOptionAccount();
		String result = "";
		
		if (isFutures) {
			result = "futures";
		} else if (isMargin) {
			result = "margin";
		} else if (isOption) {
			result = "option";
		} else{
			result = "general";
		}

		return result;
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		// The title is looked up in the trade config by this activity's id.
		String activityID = this.getActivityId();
		return WinnerApplication.getInstance().getTradeSysConfig().getTitle(activityID);
	}
}
