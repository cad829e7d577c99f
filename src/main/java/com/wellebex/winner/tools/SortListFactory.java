package com.wellebex.winner.tools;


import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.info.InfoForexQuery;
import com.wellebex.armo.sdk.common.busi.info.InfoGlobalStockIndexQuery;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldBean;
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

    /** Column ids of a list whose cells are worked out: change and change % from the new price and previous close. */
    public static final byte CHANGE = -2;
    public static final byte CHANGE_RATIO = -3;
    /** The row's code (the line under the name in a list's fixed column). */
    public static final byte CODE = -4;

    /** Fields that hold prices, raw: the name, new price, previous close (2, 77) and the quote fields' prices. */
    private static boolean isPrice(byte field) {
        return field == 49 || field == 2 || field == 77 || field == QuoteFieldBean.F_PREV_SETTLEMENT_PRICE
                || field == QuoteFieldBean.F_SETTLEMENT_PRICE || field == QuoteFieldBean.F_OPEN_PRICE
                || field == QuoteFieldBean.F_HIGH_PRICE || field == QuoteFieldBean.F_LOW_PRICE
                || field == QuoteFieldBean.F_UP_LIMIT || field == QuoteFieldBean.F_DOWN_LIMIT;
    }

    /** A raw price field of the current row in money: divided by the price unit of the code's type (1000 without one). */
    private static double price(QuoteMacsSortPacket packet, byte field) {
        String raw = packet.getFieldString(field);
        CodeInfo code = packet.getCodeInfo();
        int unit = code == null ? 1000 : QuoteSimpleInitPacket.getPriceUnit(code.getCodeType());
        return Tool.isNumeric(raw) ? Double.parseDouble(raw.trim()) / unit : Double.NaN;
    }

    /**
     * The current row of a sort reply, one cell per column: the name in white, prices with the decimals of the code's
     * type, change and change % against the previous close (field 2) coloured by their sign, other fields as they come.
     */
    public static DataElement[] createSortElements(QuoteMacsSortPacket packet, byte[] fields) {
        CodeInfo code = packet.getCodeInfo();
        int digits = code == null ? 2 : QuoteSimpleInitPacket.getPriceDigits(code);
        double prevClose = price(packet, (byte) 2);
        double change = price(packet, (byte) 49) - prevClose;
        int changeColor = Double.isNaN(change) || Tool.isZero(change) ? FLAT : change > 0 ? RISE : FALL;
        DataElement[] e = new DataElement[fields.length];
        for (int i = 0; i < fields.length; i++) {
            String text;
            int color = changeColor;
            if (fields[i] == CODE) {
                text = code == null ? null : code.getCode();
                color = FLAT;
            } else if (fields[i] == CHANGE) {
                text = Tool.formatDecimal(change, digits);
            } else if (fields[i] == CHANGE_RATIO) {
                text = Double.isNaN(change) || Tool.isZero(prevClose) ? "--" : Tool.formatDecimal(change * 100 / prevClose, 2) + "%";
            } else if (isPrice(fields[i])) {
                text = Tool.formatDecimal(price(packet, fields[i]), digits);
                color = fields[i] == 49 ? changeColor : FLAT;
            } else {
                text = Tool.nullToEmpty(packet.getFieldString(fields[i]));
                color = FLAT;
            }
            e[i] = new DataElement(Tool.isEmpty(text) ? "--" : text, i == 0 ? FLAT : color);
        }
        return e;
    }

    /**
     * The futures home's cells (QHMainQuoteExpandList, columns qhFields): column 0 the name, 2 the new price and 24
     * the previous close, raw as the reply holds them (the caller divides them); other columns "--".
     */
    public static DataElement[] buildDataElements(QuoteMacsSortPacket packet, byte[] columns) {
        DataElement[] e = getDataElements(columns.length);
        for (int i = 0; i < columns.length; i++) {
            byte field = columns[i] == 0 ? 1 : columns[i] == 2 ? 49 : columns[i] == 24 ? (byte) 2 : 0;
            String text = field == 0 ? null : packet.getFieldString(field);
            if (!Tool.isEmpty(text)) {
                e[i] = new DataElement(text.trim());
            }
        }
        return e;
    }

    /** A row of codes still without quotes: the code, then "--". */
    public static DataElement[] createCodeInfoElements(List<CodeInfo> codeInfos, int position) {
        DataElement[] e = getDataElements(1);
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
     * Puts a pushed last price, raw as the sort reply holds it, into the current row of the sort reply; the field of
     * the last price is the second column's.
     */
    public static void updateSortPacket(QuoteMacsSortPacket packet, QuoteRtdAutoPacket push, byte[] fields) {
        if (fields.length > 1 && push.selectCodeInfo(packet.getCodeInfo())) {
            packet.setField(fields[1], Math.round((double) push.getLatestPrice()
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
