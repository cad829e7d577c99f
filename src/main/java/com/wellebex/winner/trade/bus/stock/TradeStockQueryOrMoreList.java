/*
 * Supplies the entries of a query or "more" sub-list from the trade system config, keyed by
 * account type, business code and the activity id given at construction. getAccountType reads the
 * current session and checks futures, then margin, then option, and falls back to "general" when
 * the config or session is missing. getBusinessCode gives a code for general and margin accounts
 * and null for futures and option, and getItems passes both keys on to getConfigItems.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.trade.model.TypeName;
import com.wellebex.winner.trade.query.TradeQueryListBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询子列表逻辑实现
 *
 */
public class TradeStockQueryOrMoreList implements TradeQueryListBusiness{

    private String activityId; 
    
    public TradeStockQueryOrMoreList(String activityId){
        this.activityId = activityId;
    }
    
    @Override
    public List<TypeName> getItems() {
        List<TypeName> types = new ArrayList<TypeName>();
        // Each config item becomes a TypeName of its type and name, in config order. A null result
        // gives an empty list, never null.
        ArrayList<TradeSysConfig.TradeSysConfigItem> itemsFromNetwork = WinnerApplication.getInstance().getTradeSysConfig()
        .getConfigItems(getAccountType(), getBusinessCode(), activityId);
        if(itemsFromNetwork != null) {
            for (TradeSysConfig.TradeSysConfigItem item : itemsFromNetwork) {
                types.add(new TypeName(item.getType(), item.getName()));
            }
        }
        return types;
    }

    @Override
    public String getActivityId() {
        return activityId;
    }
    
    /**
     * @return 当前账户类型, 可为普通, 两融, 期货或期权模块
     */
    protected final String getAccountType() {
        if (WinnerApplication.getInstance().getTradeInfoConfig() == null) {
            return "general";
        }
        Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
        if(session == null){
            return "general";
        }
        boolean isFutures = session.isFutures();
        boolean isMargin = session.isMargin();
        boolean isOption = session.isOption();
        
        String accountType;
        // The checks run in this order, so a session flagged as both futures and margin reports
        // futures.
        if (isFutures) {
            accountType = "futures";
        } else if (isMargin) {
            accountType = "margin";
        } else if (isOption) {
            accountType = "option";
        } else {
            accountType = "general";
        }
        return accountType;
    }
    
    private final String getBusinessCode() {
        String accountType = getAccountType();
        // Stays null for futures and option accounts, and that null is passed unchanged to
        // getConfigItems.
        String businessCode = null;
        if (accountType.equals("general")) {
            // 普通
            businessCode = "1-21-4";
        } else if (accountType.equals("margin")) {
            // 两融
            businessCode = "1-21-9-1";
        } else if (accountType.equals("futures")) {
            // 期货
        } else if (accountType.equals("option")) {
            // 期权
        }
        return businessCode;
    }
    
}
