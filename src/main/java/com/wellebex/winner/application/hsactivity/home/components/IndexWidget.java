package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldBean;

/** The quote fields an index shows (name, last price, previous close and settlement, turnover). */
public final class IndexWidget {

    public static final byte[] QUOTE_FIELDS = {QuoteFieldBean.F_STOCK_NAME, QuoteFieldBean.F_NEW_PRICE,
            QuoteFieldBean.F_PRE_CLOSE_PRICE, QuoteFieldBean.F_PREV_SETTLEMENT_PRICE, QuoteFieldBean.F_MONEY};

    private IndexWidget() {
    }
}
