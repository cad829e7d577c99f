package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.wellebex.winner.data.tradeconfig.TradeSysConfig;

import org.junit.Test;

/**
 * Trade queries (D4): a general query page takes its counter function from the kind column of
 * trade_sys_config.txt, "function[-subfunction][,date]", where ",date" asks for a date range.
 */
public class TradeGeneralqueryConfigTest {

    private static TradeSysConfig.TradeSysConfigItem item(String kind) {
        return new TradeSysConfig.TradeSysConfigItem("general", "1-21-3", "", "1-21-3-9", "历史委托", kind);
    }

    @Test
    public void historyQueryKeepsFunctionAndAsksForDates() {
        assertEquals("411", TradeGeneralqueryActivity.functionSpec(item("411,date")));
    }

    @Test
    public void subFunctionIsKept() {
        assertEquals("401-402", TradeGeneralqueryActivity.functionSpec(item("401-402")));
    }

    @Test
    public void itemWithoutFunctionHasNone() {
        assertNull(TradeGeneralqueryActivity.functionSpec(item("tab")));
    }
}
