package com.wellebex.winner.search;

import java.util.ArrayList;

/**
 * A market as the quote server describes it: its stock types, each with its trading sessions and
 * price unit.
 */
public class Market {

    /** One stock type of a market. */
    public static class TypeItem {
        private String typeCode;
        private int priceScale;
        private ArrayList<TradeTime> tradeTimes = new ArrayList<TradeTime>();

        public TypeItem() {
        }

        public TypeItem(String typeCode, int priceScale) {
            this.typeCode = typeCode;
            this.priceScale = priceScale;
        }

        public String getTypeCode() { return typeCode; }
        /** Number of decimals of the raw integer prices of this type. */
        public int getPriceScale() { return priceScale; }
        public ArrayList<TradeTime> getTradeTimes() { return tradeTimes; }
    }
}
