/*
 * Static factories that pick a trade business object for a function id. The query-list factory
 * returns null for a null id, and the withdraw factory returns null for any id but one. The main
 * factory ignores the id.
 */
package com.wellebex.winner.tools;

import android.text.TextUtils;

import com.wellebex.winner.trade.bus.stock.TradeStockMain;
import com.wellebex.winner.trade.bus.stock.TradeStockQueryOrMoreList;
import com.wellebex.winner.trade.bus.stock.TradeStockWithdrawEntrust;
import com.wellebex.winner.trade.main.TradeMainBusiness;
import com.wellebex.winner.trade.query.TradeGeneralQuery;
import com.wellebex.winner.trade.query.TradeQueryBusiness;
import com.wellebex.winner.trade.query.TradeQueryListBusiness;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawBusiness;

public class BusinessFactory {
    public static TradeQueryListBusiness createQueryListBusiness(
            String functionId) {
        TradeQueryListBusiness tradeQueryListBusiness = null;
        if (functionId != null) {
            tradeQueryListBusiness = new TradeStockQueryOrMoreList(
                    functionId);
        }
        return tradeQueryListBusiness;
    }

    public static TradeMainBusiness createMainBusiness(String functionId) {
        return new TradeStockMain();
    }

    public static TradeQueryBusiness createQueryBusiness(String functionId) {
        // A null or empty id gets the no-argument query.
        if (TextUtils.isEmpty(functionId)) {
            return new TradeGeneralQuery();
        } else {
            return new TradeGeneralQuery(functionId);
        }
    }

    public static TradeWithdrawBusiness createWithdrawBusiness(String functionId) {
        // Only 1-21-4-5 is handled. functionId must not be null, because equals is called on it.
        if (functionId.equals("1-21-4-5")) {
            return new TradeStockWithdrawEntrust();
        }
        return null;
    }
}
