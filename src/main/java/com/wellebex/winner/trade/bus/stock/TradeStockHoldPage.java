/*
 * Holdings tab page that loads stock positions into a title list and the fund figures per money
 * type into a flipper, using two requests whose replies arrive at one handler. loadData empties
 * moneyList and calls requestData. Reply 403 fills the list, sums column 2 of its rows into
 * totalValue and keeps the reply as query. Reply 405 creates or updates one TradeMoney per money
 * type. Each list row carries three menu items, and onMenuClick reads query to open buy or sell
 * with the row's stock code or to show a detail popup, so a 403 reply must have arrived first.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.tools.ForwardUtils;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.BankCapitalQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeListItemDetailWindow;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.BusinessFactory;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.model.TradeMoney;
import com.wellebex.winner.trade.query.TradeQueryBusiness;
import com.wellebex.winner.trade.views.listview.OnItemMenuClickListener;
import com.wellebex.winner.trade.views.listview.TitleListMenuItem;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trade.views.listview.TitleListViewAdapter;
import com.wellebex.winner.trade.views.listview.TitleListViewItem;
import com.wellebex.winner.views.PointFlipper;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabViewPagerController;

import java.util.ArrayList;
import java.util.List;

public class TradeStockHoldPage extends TabPage{
	
	/**
	 * One entry per money type; entries are reused across 405 replies and emptied by loadData.
	 */
	protected List<TradeMoney> moneyList = new ArrayList<TradeMoney>(3);
	
	TitleListView titleListView;
	
	protected TradeListItemDetailWindow detailWindow;
	
	/**
	 * Last 403 reply, kept so the row menu can read stock codes and details by row index.
	 */
	TradeQuery query;
	
	TradeQueryBusiness business;
	
    protected TradeStockHoldMoneyAdapter moneyAdapter;
    
    protected TitleListViewAdapter listAdapter;
    
    protected List<TitleListMenuItem> menuItems;
    
    /**
     * Sum of column 2 over the rows of the last 403 reply; it is reset to 0 before each sum.
     */
    float totalValue = 0;
	
	
	public TradeStockHoldPage(Context context,
			TabViewPagerController controller) {
		super(context, controller);
	}

	@Override
	public void initViews(){
			// 创建交易逻辑
			business = BusinessFactory.createQueryBusiness("");
		// The layout must be inflated into this page before the findViewById calls below can find
		// the flipper and list.
		inflate(getContext(),R.layout.trade_hold_tabpage, this);
		
		PointFlipper flipper = (PointFlipper) findViewById(R.id.trade_hold_money);
		titleListView = (TitleListView)findViewById(R.id.trade_titlelist);
		
		flipper.setPointBackgroundColor(getResources().getColor(R.color.colorfull_bg_textcolor));
		
		moneyAdapter = new TradeStockHoldMoneyAdapter(getContext());
		flipper.setAdapter(moneyAdapter);
		
		listAdapter = new TitleListViewAdapter(getContext());
		titleListView.setAdapter(listAdapter);
		titleListView.setOnItemMenuClickListener(menuClickListener );
	}
	
	
    @Override
    protected boolean loadMenuItems() {
    	Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
        // Without a current session, no menu is built and false is returned. Otherwise the items
        // are added at index 0, 1 and 2 (buy, sell, detail), which are the col values onMenuClick
        // switches on.
        if(session != null == false){
        	return false;
        }
    	menuItems = new ArrayList<TitleListMenuItem>(3);
    	TitleListMenuItem menuItem = new TitleListMenuItem("买入", getResources().getDrawable(R.drawable.t_list_menu_buy));
        menuItems.add(menuItem);
        menuItem = new TitleListMenuItem("卖出", getResources().getDrawable(R.drawable.t_list_menu_sell));
        menuItems.add(menuItem);
        menuItem = new TitleListMenuItem("详情", getResources().getDrawable(R.drawable.t_list_menu_quote));
        menuItems.add(menuItem);
        return true;
    }
	
	private OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
		
		@Override
		public void onItemMenu(TitleListViewAdapter adapter, TitleListMenuItem menu,
				int row, int col) {
			// Only the row menu is handled; a plain item tap does nothing.
			onMenuClick(row, col);
		}
		
		@Override
		public void onItem(int row) {
			
		}
	};

	@Override
	protected void loadData(){
		moneyList.clear();
		requestData();
	}
	
	protected void requestData(){
		Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
		// Holdings are always queried; the bank capital query with money type "0" is sent only
		// when the session has bank rows (bank capital) loaded.
		RequestAPI.queryHoldStock(handler, null, session.isMargin());
		if(session.getBankBodies(0) != null && session.getBankBodies(0).length > 0){
			BankCapitalQuery packet = new BankCapitalQuery();
			packet.setMoneyType("0");
			RequestAPI.sendRequest(packet, handler);
		}
	}
	
	private HsHandler handler = new HsHandler() {
		
		@Override
		public void hsHandleMessage(Message msg) {
			// msg.obj must be an INetworkEvent; replies other than 403 and 405 are ignored.
			INetworkEvent result = (INetworkEvent) msg.obj;
			if (result.getFunctionId() == 403) {
				totalValue = 0;
				List<TitleListViewItem> infoList = business.getItems(result);
				for (TitleListViewItem titleListViewItem : infoList) {
					titleListViewItem.setMenuItems(menuItems);
					// Unparseable column 2 text counts as 0. For example, rows showing "1200.5"
					// and "800" give 2000.5, which is then set on every TradeMoney already in
					// moneyList.
					totalValue += StringUtils.toFloat(titleListViewItem.getColumn2().getText(), 0f);
				}
				for (TradeMoney tradeMoney : moneyList) {
					tradeMoney.setTotalMarketValue(totalValue);
				}
				moneyAdapter.notifyDataSetChanged();
				listAdapter.setItems(infoList);
				listAdapter.setTitle(business.getTitle());
				titleListView.updateTitles(listAdapter);
				listAdapter.notifyDataSetChanged();
				// Kept after the list is filled; onMenuClick applies list row indexes to it.
				query = new TradeQuery(result.getMessageBody());
			}  else if (405 == result.getFunctionId()) {
				BankCapitalQuery bankCapitalQuery = new BankCapitalQuery(result.getMessageBody());
				// Rewinding first makes the loop below start from the first row.
				bankCapitalQuery.rewind();
				while (bankCapitalQuery.moveNext()) {
					// A row that throws while being read is skipped silently, and the loop goes on
					// with the next row.
					try{
						String moneyType = bankCapitalQuery.getMoneyType();
						TradeMoney tradeMoney = null;
						// Rows are matched by money type, so a type seen again updates the same
						// TradeMoney instead of adding a second page.
						for (TradeMoney temp : moneyList) {
							if(temp.getMoneyType().equals(moneyType)){
								tradeMoney = temp; break;
							}
						}
						if(tradeMoney == null){
							tradeMoney = new TradeMoney(moneyType);
							moneyList.add(tradeMoney);
						}
						tradeMoney.setAssetBalance(StringUtils.toFloat(bankCapitalQuery.getAssetBalance(), 0f));		// 总资产
						tradeMoney.setCurrentBalance(StringUtils.toFloat(bankCapitalQuery.getCurrentBalance(), 0f));	// 可用余额
						tradeMoney.setMarketValue(StringUtils.toFloat(bankCapitalQuery.getMarketValue(), 0f));	// 持仓市值
						// Takes totalValue as it stands when 405 arrives; if 403 has not arrived
						// yet, the 403 reply sets the fresh sum on these pages when it comes.
						tradeMoney.setTotalMarketValue(totalValue);												// 总市值
					}catch (Exception e) {
					}
				}
				moneyAdapter.setItems(moneyList);
				moneyAdapter.notifyDataSetChanged();
			}
		}
		
		@Override
		public void errorResult(){}
	};

	protected void onMenuClick(int row, int col) {
		// query must already hold a 403 reply; the row index selects the position whose stock_code
		// is passed on.
		query.setRowIndex(row);
		String activityId = "";
		Bundle activityParam = new Bundle();
		activityParam.putString("stock_code", query.getStringValue("stock_code"));
		// Columns 0 and 1 forward to the buy or sell activity id with the stock code. Column 2
		// shows the detail popup and returns before forwarding. Any other column forwards with an
		// empty activity id.
		switch (col) {
		case 0:
			// 买入
			activityId = "1-21-4-1";
			break;
			
		case 1:
			// 卖出
			activityId = "1-21-4-2";
			break;
			
		case 2:
			
			// The popup is created once and reused; each show resets its title and its data to the
			// clicked row.
			if(detailWindow == null){
				detailWindow = new TradeListItemDetailWindow(getContext());
        		detailWindow.setFocusable(true);
        		detailWindow.setOutsideTouchable(false);
        	}
	    	detailWindow.setTitle("详情");
	    	detailWindow.setData(query, row);
			// The page's context must be an Activity, because the popup is anchored on that
			// activity window's decor view.
			detailWindow.showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			return;
		}
		ForwardUtils.forward(getContext(), activityId, new android.content.Intent().putExtras(activityParam));
	}
	

}
