package com.wellebex.winner.search;

import static org.junit.Assert.assertEquals;

import com.wellebex.message.HsCommRecord;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Stock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Stock detail: one H5 snapshot record becomes a Realtime (prices divided by 10^scale of the
 * stock type, 2 when the market info has not told it; average = amount / volume).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class H5DataCenterRealtimeTest {

    @Test
    public void snapshotRecordFillsRealtime() {
        Stock stock = new Stock();
        stock.setCodeAndType("600000", "XSHG.ESA.M");
        HsCommRecord record = new HsCommRecord();
        record.putLong(H5DataCenter.F_PRICE, 1052L);
        record.putLong(H5DataCenter.F_PREV_CLOSE, 1000L);
        record.putLong(H5DataCenter.F_HIGH, 1060L);
        record.putLong(H5DataCenter.F_LOW, 990L);
        record.putLong(H5DataCenter.F_VOLUME, 200L);
        record.putLong(H5DataCenter.F_AMOUNT, 2100L);
        record.putLong(H5DataCenter.F_BID_PRICE, 1051L);
        record.putLong(H5DataCenter.F_BID_VOLUME, 7L);
        record.putLong(H5DataCenter.F_OFFER_PRICE, 1053L);
        record.putLong(H5DataCenter.F_OFFER_VOLUME, 9L);

        Realtime realtime = new Realtime();
        H5DataCenter.fillRealtime(H5DataCenter.getInstance(), record, realtime, stock);

        assertEquals(10.52, realtime.getNewPrice(), 1e-9);
        assertEquals(10.00, realtime.getPrevClosePrice(), 1e-9);
        assertEquals(10.60, realtime.getHighPrice(), 1e-9);
        assertEquals(9.90, realtime.getLowPrice(), 1e-9);
        assertEquals(10.5, realtime.getAveragePrice(), 1e-9);
        assertEquals(1, realtime.getBuyItems().size());
        assertEquals(10.51, realtime.getBuyItems().get(0).price, 1e-9);
        assertEquals(9L, realtime.getSellItems().get(0).volume);
    }
}
