package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.widget.Button;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.data.tradeconfig.TradeSysConfig.TradeSysConfigItem;
import com.wellebex.winner.model.TradeType;

import java.util.ArrayList;
import java.util.List;

/**
 * A home block of trade entries: the trade menu items (TradeSysConfig, the trade page "1-21") of
 * the trade system type, each made a button by the subclass.
 */
public abstract class ShowWidget extends DataInterface {

    /** The trade page whose items are shown. */
    public static final String TRADE_PAGE = "1-21";

    protected String tradeSysType = "future";
    protected List<TradeSysConfigItem> menuItems = new ArrayList<TradeSysConfigItem>();
    protected List<TradeType> tradeTypes = new ArrayList<TradeType>();

    public ShowWidget(Activity activity, Handler handler) {
        super(activity, handler);
        List<TradeSysConfigItem> items = WinnerApplication.getInstance().getTradeSysConfig().getItems(tradeSysType, TRADE_PAGE, null);
        if (items != null) {
            menuItems = items;
        }
        List<TradeType> types = WinnerApplication.getInstance().getTradeInfoConfig().getTradeTypes();
        if (types != null) {
            tradeTypes = types;
        }
    }

    /** The button of a trade entry: id the page id, name its title, buttonType the trade type. */
    protected abstract Button createButton(String id, String name, int buttonType);
}
