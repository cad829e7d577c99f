/*
 * Checks the chart's K-line indicators (MACD, Williams %R, ATR, SAR, Bollinger) against short
 * candle series whose expected values are worked by hand. Each test builds its candles with
 * bars(), sets the indicator class's static periods or params, and only then constructs the
 * indicator, so the configuration must come first. Only the MACD test restores the previous
 * configuration afterwards; the other tests leave theirs in place.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.winner.search.StockKline;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The K-line indicators the chart draws from local candles, on small hand-worked series. */
public class KlineIndicatorsTest {

    /**
     * The open is set equal to the close, so each candle has only its high, low and close to vary.
     */
    private static StockKline.Item bar(double high, double low, double close) {
        StockKline.Item item = new StockKline.Item();
        item.setHighPrice(high);
        item.setLowPrice(low);
        item.setClosePrice(close);
        item.setOpenPrice(close);
        return item;
    }

    /**
     * Each row is {high, low, close}, in that order, and the rows become candles in the same
     * order.
     */
    private static List<StockKline.Item> bars(double[][] hlc) {
        List<StockKline.Item> items = new ArrayList<StockKline.Item>();
        for (double[] b : hlc) {
            items.add(bar(b[0], b[1], b[2]));
        }
        return items;
    }

    @Test
    public void macdSmoothsTheCloseWithTheConfiguredPeriods() {
        // The periods are static and shared across tests, so they are saved here and restored in
        // finally even if an assertion fails.
        int[] saved = Kline_53MACD.periods;
        Kline_53MACD.setPeriods(new int[] {2, 3, 2});
        try {
            Kline_53MACD macd = new Kline_53MACD(bars(new double[][] {{10, 10, 10}, {11, 11, 11}}));
            // EMA(2) = (10 + 22) / 3, EMA(3) = (20 + 22) / 4, DEA = 2 DIF / 3, MACD = 2 (DIF - DEA)
            assertEquals(0.0, macd.getDif(0), 1e-9);
            assertEquals(32.0 / 3 - 10.5, macd.getDif(1), 1e-9);
            assertEquals((32.0 / 3 - 10.5) * 2 / 3, macd.getDea(1), 1e-9);
            assertEquals(2 * ((32.0 / 3 - 10.5) / 3), macd.getMacd(1), 1e-9);
            // Index 5 lies past the two candles, and the assertion requires it to read as a MACD
            // of exactly zero.
            assertEquals(0.0, macd.getMacd(5), 0);
        } finally {
            Kline_53MACD.periods = saved;
        }
    }

    @Test
    public void williamsAndTrueRangeUseTheHighsAndLowsOfThePeriod() {
        List<StockKline.Item> items = bars(new double[][] {{12, 8, 10}, {15, 9, 12}});
        Kline_53WR.setParams(new int[] {2, 1});
        // highest 15, lowest 8: 100 * (15 - 12) / 7
        assertEquals(300.0 / 7, new Kline_53WR(items).getValue(2, 1), 1e-9);
        Kline_53ATR.setParams(new int[] {2});
        Kline_53ATR atr = new Kline_53ATR(items);
        // true ranges 4 and max(6, |10 - 15|, |10 - 9|) = 6
        assertEquals(6f, atr.getSecondLine(1), 1e-6);
        assertEquals(5f, atr.getAtr(1), 1e-6);
    }

    @Test
    public void sarReversesWhenPriceCrossesIt() {
        Kline_53SAR.setParams(new int[] {2, 2, 20});
        Kline_53SAR sar = new Kline_53SAR(bars(new double[][] {{10, 9, 9.5}, {11, 10, 10.5}, {12, 11, 11.5}, {8, 7, 7.5}}));
        assertTrue(sar.getSarObj(2).isRise());
        assertEquals(9.04f, sar.getSarObj(2).getValue(), 1e-5);
        // the low of 7 falls under the SAR: the trend turns and the SAR jumps to the high of 12
        assertFalse(sar.getSarObj(3).isRise());
        assertEquals(12f, sar.getSarObj(3).getValue(), 1e-5);
    }

    @Test
    public void bollingerBandsLieTheDeviationsAwayFromTheMean() {
        Kline_53BOLL.setParams(new int[] {3, 2, 1});
        Kline_53BOLL boll = new Kline_53BOLL(bars(new double[][] {{1, 1, 1}, {2, 2, 2}, {3, 3, 3}}));
        // This is the population deviation of the closes 1, 2 and 3: the mean is 2, the squared
        // deviations sum to 1 + 0 + 1 = 2, and 2 is divided by 3, not by 2. The upper band then
        // sits 2 deviations above the mean and the lower band 1 below, matching the params {3, 2,
        // 1}.
        double sd = Math.sqrt(2.0 / 3);
        assertEquals(2.0, boll.getMid(2), 1e-9);
        assertEquals(2 + 2 * sd, boll.getUpper(2), 1e-9);
        assertEquals(2 - sd, boll.getLower(2), 1e-9);
    }
}
