/*
 * Turns the TradeSysConfig items of one trade type on the page "1-21" into MenuItems in the
 * config's order, each taking the item's id and using its name as title.
 */
package com.wellebex.winner.tools;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig.TradeSysConfigItem;
import com.wellebex.winner.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

/** The trade pages of a trade type (TradeSysConfig items of the trade page "1-21"), as menu items in order. */
public final class TradeMenuUtils {

    public static final String TRADE_PAGE = "1-21";

    /**
     * A single shared instance; the class holds no state of its own.
     */
    private static final TradeMenuUtils INSTANCE = new TradeMenuUtils();

    private TradeMenuUtils() {
    }

    public static TradeMenuUtils getInstance() {
        return INSTANCE;
    }

    public ArrayList<MenuItem> getMenuList(String tradeType) {
        ArrayList<MenuItem> menus = new ArrayList<MenuItem>();
        List<TradeSysConfigItem> items = WinnerApplication.getInstance().getTradeSysConfig().getItems(tradeType, TRADE_PAGE, null);
        // A null item list gives an empty menu, never null.
        if (items != null) {
            for (TradeSysConfigItem item : items) {
                MenuItem m = new MenuItem(item.getId(), 0, 0);
                m.setTitle(item.getName());
                menus.add(m);
            }
        }
        return menus;
    }

    public ArrayList<MenuItem> getTradeMenus(String tradeType) {
        return getMenuList(tradeType);
    }
}
