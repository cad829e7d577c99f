package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.EntrustModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Futures orders (D7): the counter's order list fills the futures entrust tab, one row an order,
 * with its contract, side, price, lots and status.
 */
@RunWith(RobolectricTestRunner.class)
public class FutureTradeEntrustViewTest {

    private TradeQuery ordersAnswer() {
        String[][] order = {{"contract_code", "IF2506"}, {"entrust_bs", "1"}, {"futures_direction", "1"},
                {"futu_entrust_price", "3850.2"}, {"entrust_amount", "2"}, {"business_amount", "0"},
                {"cancel_amount", "0"}, {"entrust_status", "已报"}, {"entrust_time", "93015"}};
        TradeQuery query = new TradeQuery(111, 1504);
        CommonDataset dataset = query.getDataset();
        for (String[] field : order) {
            dataset.addColumn(field[0]);
        }
        // A trade query's two leading rows (column numbers, then titles), then the order.
        dataset.appendRow();
        dataset.appendRow();
        dataset.appendRow();
        for (String[] field : order) {
            dataset.updateString(field[0], field[1]);
        }
        return query;
    }

    @Test
    public void placedOrderShowsInTheEntrustList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FutureTradeEntrustView view = new FutureTradeEntrustView(activity, "entrust", new Bundle());

        view.setQueryData(ordersAnswer());

        assertEquals(1, view.listView.getAdapter().getCount());
        EntrustModel order = (EntrustModel) view.models.get(0);
        assertEquals("IF2506", order.getContractName());
        assertEquals("3850.2", order.getEntrustPrice());
        assertEquals("2", order.getEntrustAmount());
        assertEquals("已报", order.getStatus());
    }
}
