package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.HashMap;

/**
 * Quote-page state shared between views for the life of the process.
 */
public class QuoteConstant {

    /**
     * Expanded state of the futures/option groups on the simulated-quote page, keyed by
     * "market" + macs type or by title + "wp". A key not yet stored reads as collapsed (false).
     */
    public static final HashMap<String, Boolean> QiHuoOptionMap = new HashMap<String, Boolean>() {
        private static final long serialVersionUID = 1L;

        @Override
        public Boolean get(Object key) {
            Boolean v = super.get(key);
            return v != null ? v : Boolean.FALSE;
        }
    };

    private QuoteConstant() {
    }
}
