/*
 * Static helpers that turn raw quote numbers into display values. All but calcRisePercent return a
 * StockDataModel holding text formatted with QuoteSimpleInitPacket.DECIMAL_FORMAT and a packed
 * color int, and zero denominators give 0 or "--" instead of a division result.
 */
package com.wellebex.winner.tools;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.winner.model.StockDataModel;

public class QuoteAlgorithm {
    /**
     * Turnover is amount over caps, scaled to a full session when time is nonzero: amount *
     * totalTime / time. totalTime comes from the security type of codeInfo, or 240 when that is
     * missing or not positive. Example: amount 1000, caps 100000, time 60 and totalTime 240 give
     * 4000 / 100000 = 0.04. A zero amount or caps yields 0.
     */
    public static StockDataModel calcTurnoverRate(double caps, double amount, int time, CodeInfo codeInfo) {
        StockDataModel stockDataModel = new StockDataModel();
        double result = 0.0;
        short secut = 240;
        SimpleSecuType secuType;
        if (codeInfo != null && QuoteSimpleInitPacket.getInstance() != null && (secuType = QuoteSimpleInitPacket.getInstance().getSecuType(codeInfo.getCodeType())) != null && secuType.totalTime > 0) {
            secut = QuoteSimpleInitPacket.getInstance().getSecuType(codeInfo.getCodeType()).totalTime;
        }
        if (!(amount == 0.0 || caps == 0.0)) {
            if (time == 0) {
                result = amount / caps;
            } else {
                double denominator2 = (double) (((float) amount) * ((float) secut) / ((float) time));
                result = denominator2 / caps;
            }
        }
        stockDataModel.text = String.valueOf(QuoteSimpleInitPacket.DECIMAL_FORMAT.format(result));
        stockDataModel.color = -859136;
        return stockDataModel;
    }

    /**
     * Computes (raise - down) / (raise + down) * 100, so 30 and 10 give 20 / 40 * 100 = 50. With
     * both zero the text is "--%", and the color follows the sign of raise - down.
     */
    public static StockDataModel calcChangeRatio(int raisecount, int downcount) {
        StockDataModel stockDataModel = new StockDataModel();
        String change = "--";
        int all = raisecount + downcount;
        if (all != 0) {
            change = QuoteSimpleInitPacket.DECIMAL_FORMAT.format(((float) (raisecount - downcount)) / ((float) all)*100);
        }
        int temp = raisecount - downcount;
        int color = temp == 0 ? -1 : temp > 0 ? -1363127 : -16601499;
        stockDataModel.text = change + "%";
        stockDataModel.color = color;
        return stockDataModel;
    }

    /**
     * Formats value / total * 100 with a percent sign; a zero total gives "--" without one.
     */
    public static StockDataModel calcPercent(double value, double total) {
        StockDataModel stockDataModel = new StockDataModel();
        String result = "--";
        if (total != 0.0) {
            result = QuoteSimpleInitPacket.DECIMAL_FORMAT.format((value / total)*100) + "%";
        }
        stockDataModel.text = result;
        stockDataModel.color = -859136;
        return stockDataModel;
    }

    /**
     * Shows count / max * ruler / 4, so count 50, max 100 and ruler 8 give 1. The market 4096,
     * kind 3 case and a zero ruler or max give "--" in the default color; otherwise the color
     * comes from now against prevClose.
     */
    public static StockDataModel calcFluctuation(CodeInfo info, double max, double ruler, double now, double prevClose, double count) {
        StockDataModel stockDataModel = new StockDataModel();
        double val = ((count / max) * ruler) / 4.0d;
        String result = "--";
        int color = -859136;
        if (info.getMarket() == 4096 && info.getKind() == 3) {
            stockDataModel.color = color;
            stockDataModel.text = result;
            return stockDataModel;
        }
        if (0.0d == ruler * max) {
            stockDataModel.color = color;
            stockDataModel.text = result;
            return stockDataModel;
        }
        color = ColorUtils.colorForChangeValueAlt(now, prevClose);
        result = QuoteSimpleInitPacket.DECIMAL_FORMAT.format(val);
        stockDataModel.color = color;
        stockDataModel.text = result;
        return stockDataModel;
    }

    /**
     * Returns (now - matchPrice) * 100 / earlyClose, but 0 when earlyClose is 0 or the difference
     * is negative; now 10.5, matchPrice 10 and earlyClose 5 give 10.
     */
    public static double calcRisePercent(double earlyClose, double now, double matchPrice) {
        if (earlyClose == 0.0d) {
            return 0.0d;
        }
        double risePercent = now - matchPrice;
        if (risePercent >= 0.0d) {
            return (risePercent * 100.0d) / earlyClose;
        }
        return 0.0d;
    }
}
