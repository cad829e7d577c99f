package com.wellebex.winner.application.hsactivity.home.components;

/** The quote fields an index shows (name, last price, change, change ratio, previous close). */
public final class IndexWidget {

    public static final byte[] QUOTE_FIELDS = {1, 49, 2, 50, 51};

    private IndexWidget() {
    }
}
