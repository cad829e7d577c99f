package com.wellebex.winner.tools;


import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.info.InfoForexQuery;
import com.wellebex.armo.sdk.common.busi.info.InfoGlobalStockIndexQuery;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.DataAdapter.DataElement;

import java.util.List;

/**
 * The cells of a quote list row: from a sort reply (one cell per column), from a forex
 * or global index reply, or placeholders while a row loads. Numbers that fall show green, numbers
 * that rise red, the rest (the name too) dark grey on the lists' light rows.
 */
public final class SortListFactory {

    private static final int RISE = 0xFFE8473E;
    private static final int FALL = 0xFF21B35A;
    private static final int FLAT = 0xFF333333;

    private SortListFactory() {
    }

    private static int colorOf(String text) {
        if (!Tool.isNumeric(Tool.stripSign(text == null ? "" : text.replace("%", "")))) {
            return FLAT;
        }
        String t = text.trim();
        if (t.startsWith("-")) {
            return FALL;
        }
        return Tool.isZero(Tool.parseDouble(t.replace("%", "").replace("+", ""))) ? FLAT : RISE;
    }

    /** n cells showing "--". */
    public static DataElement[] getDataElements(int n) {
        DataElement[] e = new DataElement[Math.max(n, 0)];
        for (int i = 0; i < e.length; i++) {
            e[i] = new DataElement("--");
        }
        return e;
    }

    /** A raw price field of the current row in money: divided by the price unit of the code's type (1000 without one). */
    private static double price(QuoteMacsSortPacket packet, int field) {
        String raw = packet.getFieldString((byte) field);
        CodeInfo code = packet.getCodeInfo();
        int unit = code == null ? 1000 : QuoteSimpleInitPacket.getPriceUnit(code.getCodeType());
        return Tool.isNumeric(raw) ? Double.parseDouble(raw.trim()) / unit : Double.NaN;
    }

    /** The first of the fields that the row holds, as it comes ("" without one). */
    private static String number(QuoteMacsSortPacket packet, int... fields) {
        for (int field : fields) {
            String text = packet.getFieldString((byte) field);
            if (!Tool.isEmpty(text)) {
                return text.trim();
            }
        }
        return "";
    }

    /**
     * The current row of a sort reply, one cell per column the list shows (its showFields): 0 the name, 1 the code
     * (the fixed column's two lines), 2 最新, 3 涨跌, 4 涨幅, 5 昨收, 6 and 18 成交量 (总手), 7 成交额, 10 振幅, 17 日增仓,
     * 19 持仓, 21 今开, 22 最高, 23 最低, 24 昨结算, 52/53 委买价/量, 62/63 委卖价/量, a block's 36 name, 35 加权涨跌, 42 领涨股,
     * 38 its change, 48 领跌股, 39 its change; -1 nothing, the others "--". They are worked out
     * from the reply's fields (the lists' fileds): 1 name, 49 new price, 2 previous close, 77 previous settlement,
     * 50 open, 47 high, 48 low, 46 or 7 volume, 51 or 40 amount, 84 open interest, 98 its change, 52/53/62/63 the
     * best bid and offer, a block's 113 name, 112/108/119 changes in hundredths of a percent, 116/110 names. Prices
     * take the decimals of the code's type; change, change % and the new price the colour of their sign.
     */
    public static DataElement[] createSortElements(QuoteMacsSortPacket packet, byte[] fields) {
        CodeInfo code = packet.getCodeInfo();
        int digits = code == null ? 2 : QuoteSimpleInitPacket.getPriceDigits(code);
        double prevClose = price(packet, 2);
        double change = price(packet, 49) - prevClose;
        int changeColor = Double.isNaN(change) || Tool.isZero(change) ? FLAT : change > 0 ? RISE : FALL;
        DataElement[] e = new DataElement[fields.length];
        for (int i = 0; i < fields.length; i++) {
            String text;
            int color = FLAT;
            switch (fields[i]) {
                case 0: text = number(packet, 1); break;
                case 1: text = code == null ? null : code.getCode(); break;
                case 2: text = Tool.formatDecimal(price(packet, 49), digits); color = changeColor; break;
                case 3: text = Tool.formatDecimal(change, digits); color = changeColor; break;
                case 4:
                    text = Double.isNaN(change) || Tool.isZero(prevClose) ? null : Tool.formatDecimal(change * 100 / prevClose, 2) + "%";
                    color = changeColor;
                    break;
                case 5: text = Tool.formatDecimal(prevClose, digits); break;
                case 6: case 18: text = number(packet, 46, 7); break;
                case 7: text = number(packet, 51, 40); break;
                case 10:
                    double range = price(packet, 47) - price(packet, 48);
                    text = Double.isNaN(range) || Tool.isZero(prevClose) ? null : Tool.formatDecimal(range * 100 / prevClose, 2) + "%";
                    break;
                case 17: text = number(packet, 98); break;
                case 19: text = number(packet, 84); break;
                case 21: text = Tool.formatDecimal(price(packet, 50), digits); break;
                case 22: text = Tool.formatDecimal(price(packet, 47), digits); break;
                case 23: text = Tool.formatDecimal(price(packet, 48), digits); break;
                case 24: text = Tool.formatDecimal(price(packet, 77), digits); break;
                case 52: case 62: text = Tool.formatDecimal(price(packet, fields[i]), digits); break;
                case 53: case 63: text = number(packet, fields[i]); break;
                case 36: text = number(packet, 113); break;
                case 42: text = number(packet, 116); break;
                case 48: text = number(packet, 110); break;
                case 35: case 38: case 39:
                    String hundredths = number(packet, fields[i] == 35 ? 112 : fields[i] == 38 ? 108 : 119);
                    text = Tool.isNumeric(hundredths) ? Tool.formatDecimal(Double.parseDouble(hundredths) / 100, 2) + "%" : null;
                    color = colorOf(text);
                    break;
                default: text = null;
            }
            e[i] = new DataElement(fields[i] == -1 ? "" : Tool.isEmpty(text) ? "--" : text, color);
        }
        return e;
    }

    /**
     * The futures home's cells (QHMainQuoteExpandList, columns qhFields): column 0 the name, 2 the new price and 24
     * the previous close, in money with the decimals of the code's type (the caller shows them, and divides them by
     * 1000 before Stock's futures change multiplies that back); other columns "--".
     */
    public static DataElement[] buildDataElements(QuoteMacsSortPacket packet, byte[] columns) {
        DataElement[] e = getDataElements(columns.length);
        CodeInfo code = packet.getCodeInfo();
        int digits = code == null ? 2 : QuoteSimpleInitPacket.getPriceDigits(code);
        for (int i = 0; i < columns.length; i++) {
            String text = columns[i] == 0 ? number(packet, 1) : columns[i] == 2 ? Tool.formatDecimal(price(packet, 49), digits)
                    : columns[i] == 24 ? Tool.formatDecimal(price(packet, 2), digits) : null;
            if (!Tool.isEmpty(text)) {
                e[i] = new DataElement(text);
            }
        }
        return e;
    }

    /** A row of codes still without quotes, one cell per column: the code, then "--". */
    public static DataElement[] createCodeInfoElements(List<CodeInfo> codeInfos, int position, int columns) {
        DataElement[] e = getDataElements(columns);
        if (position >= 0 && position < codeInfos.size() && codeInfos.get(position) != null) {
            e[0] = new DataElement(codeInfos.get(position).getCode(), FLAT);
        }
        return e;
    }

    /** Currency pair, rate and date of the current forex row. */
    public static DataElement[] createForexElements(InfoForexQuery q) {
        return new DataElement[]{
                new DataElement(Tool.nullToEmpty(q.getBaseCurrencyName()) + "/" + Tool.nullToEmpty(q.getLocalCurrencyName()), FLAT),
                new DataElement(Tool.formatValue(q.getNewPrice()), FLAT),
                new DataElement(Tool.formatValue(q.getBaseCurrency()), FLAT),
                new DataElement(Tool.formatDate(q.getDate()), FLAT)};
    }

    /** The current global index row: name, close, change, open, high, low and the other figures. */
    public static DataElement[] createGlobalIndexElements(InfoGlobalStockIndexQuery q) {
        String[] values = {q.getName(), q.getClose(), q.getPriceUp(), q.getPriceGrowth(), q.getOpen(), q.getMax(), q.getMin(),
                q.getVolume(), q.getBalance(), q.getWeightedAverage(), q.getMarketValue(), q.getRegion(), q.getCode(),
                q.getMoneyType(), q.getIndexbase(), q.getEndDate()};
        DataElement[] e = new DataElement[values.length];
        for (int i = 0; i < values.length; i++) {
            String text = Tool.formatValue(values[i]);
            e[i] = new DataElement(text, (i == 2 || i == 3) ? colorOf(text) : FLAT);
        }
        return e;
    }

    /**
     * Puts a pushed last price, raw as the sort reply holds it, into the current row of the sort reply (field 49).
     */
    public static void updateSortPacket(QuoteMacsSortPacket packet, QuoteRtdAutoPacket push, byte[] fields) {
        if (fields.length > 1 && push.selectCodeInfo(packet.getCodeInfo())) {
            packet.setField((byte) 49, Math.round((double) push.getLatestPrice()
                    * QuoteSimpleInitPacket.getPriceUnit(packet.getCodeInfo().getCodeType())));
        }
    }

    /** (price - preClose) / preClose as "x.xx%", "--" without a previous close. */
    public static String formatChangeRatio(float price, double preClose) {
        if (Tool.isZero(preClose)) {
            return "--";
        }
        return Tool.formatDecimal((price - preClose) * 100 / preClose, 2) + "%";
    }

    /** Same as updateSortPacket. */
    public static void updateFromAutoPacket(QuoteMacsSortPacket packet, QuoteRtdAutoPacket push, byte[] fields) {
        updateSortPacket(packet, push, fields);
    }
}
