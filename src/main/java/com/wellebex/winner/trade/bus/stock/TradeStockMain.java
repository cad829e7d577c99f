/*
 * Builds the six tabs of the general stock trading screen and maps activity ids to tab positions.
 * getTabPages, getTabNames and getTabIndexByActivityId must keep the same order: buy, sell,
 * withdraw, holdings, query list and more list. Changing one without the others would open the
 * wrong tab. The two list tabs get their query businesses from the keys "general_stock_query" and
 * "general_stock_other", and those same strings map to indexes 4 and 5.
 */
package com.wellebex.winner.trade.bus.stock;

import android.app.Activity;

import com.wellebex.winner.tools.BusinessFactory;
import com.wellebex.winner.trade.main.TradeMainBusiness;
import com.wellebex.winner.trade.query.TradeQueryListPage;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabViewPagerController;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用股票交易操作页实现
 */
public class TradeStockMain implements TradeMainBusiness {

    @Override
    public List<TabPage> getTabPages(Activity activity, TabViewPagerController controller) {
        List<TabPage> tabs = new ArrayList<TabPage>();
        TradeStockEntrustBuyPage buyPage = new TradeStockEntrustBuyPage(activity, controller);
        // Only the two entrust pages are given the activity; the withdraw and holdings pages
        // receive just the context and controller.
        buyPage.setActivity(activity);
        
        tabs.add(buyPage); // 通用买入
        
        TradeStockEntrustSellPage sellPage = new TradeStockEntrustSellPage(activity, controller);
        sellPage.setActivity(activity);
        tabs.add(sellPage); // 通用卖出
        tabs.add(new TradeWithdrawPage(activity, controller)); // 撤单页
        tabs.add(new TradeStockHoldPage(activity, controller)); // 持仓资金

        // Query list pages are built from the activity alone, so their business and controller are
        // set afterwards.
        TradeQueryListPage groupQueryPage = new TradeQueryListPage(activity);
        groupQueryPage.setBusiness(BusinessFactory.createQueryListBusiness("general_stock_query"));
        groupQueryPage.setTabViewPagerController(controller);
        tabs.add(groupQueryPage); // 通用交易查询

        TradeQueryListPage groupOtherPage = new TradeQueryListPage(activity);
        groupOtherPage.setBusiness(BusinessFactory.createQueryListBusiness("general_stock_other"));
        groupOtherPage.setTabViewPagerController(controller);
        tabs.add(groupOtherPage); // 更多

        return tabs;
    }
    
    @Override
    public List<String> getTabNames() {
        List<String> names = new ArrayList<String>();
        names.add("买入");
        names.add("卖出");
        names.add("撤单");
        names.add("持仓");
        names.add("查询");
        names.add("更多");
        return names;
    }

    @Override
    public int getTabIndexByActivityId(String activityId) {
        // The buy and sell ids match the ones the holdings page forwards with. Any unknown id
        // falls back to the buy tab (0), and a null id throws because equals is called on it.
        if (activityId.equals("1-21-4-1")) {
            // 买入
            return 0;
        } else if (activityId.equals("1-21-4-2")) {
            // 卖出
            return 1;
        } else if (activityId.equals("1-21-4-5")) {
            // 撤单
            return 2;
        } else if (activityId.equals("1-21-4-6")) {
            // 持仓
            return 3;
        } else if (activityId.equals("general_stock_query")) {
            // 查询
            return 4;
        } else if (activityId.equals("general_stock_other")) {
            // 更多
            return 5;
        } else {
            return 0;
        }
    }

    @Override
    public String getTitle(){
    	return "普通交易";
    }
}
