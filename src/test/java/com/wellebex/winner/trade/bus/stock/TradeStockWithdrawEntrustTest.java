package com.wellebex.winner.trade.bus.stock;

import static org.junit.Assert.assertEquals;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;
import com.wellebex.winner.trade.model.TypeName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Cancelling a stock order (D3): the counter's answer to the cancel (304) becomes the message the
 * withdraw page shows, success ("0", which reloads the list) or the counter's error.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeStockWithdrawEntrustTest {

    private INetworkEvent cancelAnswer(String errorNo, String errorInfo) throws Exception {
        TablePacket body = new TablePacket(103, 304);
        fill(body, "error_no", errorNo, "error_info", errorInfo, "entrust_no", "12");
        INetworkEvent event = EventFactory.createNetworkEvent();
        event.setFunctionId(304);
        event.setMsgBody(body.pack());
        ((IEvent) event).setReturnCode(0);
        return event;
    }

    private static void fill(TablePacket packet, String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            packet.getDataset().addColumn(namesAndValues[i]);
        }
        packet.getDataset().appendRow();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            packet.getDataset().updateString(namesAndValues[i], namesAndValues[i + 1]);
        }
    }

    @Test
    public void acceptedCancelReportsSuccess() throws Exception {
        TypeName result = new TradeStockWithdrawEntrust().handleEvent(cancelAnswer("0", ""));
        assertEquals("0", result.getType());
        assertEquals("撤单成功", result.getName());
    }

    @Test
    public void refusedCancelReportsTheCountersError() throws Exception {
        TypeName result = new TradeStockWithdrawEntrust().handleEvent(cancelAnswer("-61", "该委托已成交，不能撤单"));
        assertEquals("-61", result.getType());
        assertEquals("该委托已成交，不能撤单", result.getName());
    }
}
