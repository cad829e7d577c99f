/*
 * Checks two conversions in H5DataCenter from raw integer records to display objects. fillRealtime
 * copies one snapshot record into a Realtime, scaling the price fields and pairing each side's
 * price and volume into one buy and one sell item. The trend handler H5DataCenter$3 reads a
 * sequence of points from a message and turns cumulative volumes into per-point ones. It posts the
 * result to the given handler as a DataCenterMessage, which readData unpacks into StockTrend53
 * items.
 */
package com.wellebex.winner.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.message.HSMessageFoctory;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.model.StockTrend53;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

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
        // Every price field here is scaled the same way: 1052, 1000, 1060 and 990 read back as
        // 10.52, 10.00, 10.60 and 9.90.
        record.putLong(H5DataCenter.F_PRICE, 1052L);
        record.putLong(H5DataCenter.F_PREV_CLOSE, 1000L);
        record.putLong(H5DataCenter.F_HIGH, 1060L);
        record.putLong(H5DataCenter.F_LOW, 990L);
        record.putLong(H5DataCenter.F_VOLUME, 200L);
        // The average is 2100 / 200 = 10.5, with no price scaling applied to the ratio.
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
        // One bid price and volume give one buy item; its price is scaled (1051 to 10.51), but
        // volumes are not (9 stays 9).
        assertEquals(1, realtime.getBuyItems().size());
        assertEquals(10.51, realtime.getBuyItems().get(0).price, 1e-9);
        assertEquals(9L, realtime.getSellItems().get(0).volume);
    }

    @Test
    public void trendAverageWeighsEachPointByItsOwnVolume() {
        Stock stock = new Stock();
        stock.setCodeAndType("600000", "XSHG.ESA.M");
        // A factory whose loadBizs does nothing is enough to build a message the handler can read.
        HsCommMessage message = new HsCommMessage(new HSMessageFoctory() {
            @Override
            public void loadBizs() {
            }
        });
        message.getRecord().putLong(H5DataCenter.F_PREV_CLOSE, 1000L);
        // the trend's volumes are cumulative: 100 at 10.00, then 200 more at 11.00
        HsCommSequenceItem points = message.getRecord().putSequence(20043);
        HsCommRecord first = points.addRecord();
        first.putLong(H5DataCenter.F_PRICE, 1000L);
        first.putLong(H5DataCenter.F_VOLUME, 100L);
        HsCommRecord second = points.addRecord();
        second.putLong(H5DataCenter.F_PRICE, 1100L);
        second.putLong(H5DataCenter.F_VOLUME, 300L);
        // Each Message is copied with obtain, because the looper recycles the original once
        // handleMessage returns.
        final List<Message> answers = new ArrayList<Message>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answers.add(Message.obtain(msg));
            }
        };

        // The handler is called directly with a null first argument; its answer is posted to the
        // main looper, so idle must run before answers fills.
        new H5DataCenter$3(H5DataCenter.getInstance(), stock, handler, "trend").handleMessage(null, message);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertEquals(6001, answers.get(0).what);
        List<StockTrend53.Item> items = ((DataCenterMessage) answers.get(0).obj).readData(new StockTrend53.Data()).getItems();
        // The first point's average is its own price. The second weighs 10.00 by 100 and 11.00 by
        // 200 (300 minus the 100 before it), giving 3200 / 300 ≈ 10.667.
        assertEquals(10.00, items.get(0).getAveragePrice(), 1e-9);
        assertEquals(200L, items.get(1).getVolume());
        assertEquals((10.00 * 100 + 11.00 * 200) / 300, items.get(1).getAveragePrice(), 1e-9);
    }
}
