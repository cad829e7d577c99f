/*
 * Checks that QuoteTReportModel merges the call and the put added with the same strike into one
 * TReportItem, while another strike gets its own row.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import static org.junit.Assert.assertEquals;

import com.wellebex.winner.application.hsactivity.trade.base.model.TReportItem;

import org.junit.Test;

/** The option T-report puts the call and the put of one strike on one row. */
public class QuoteTReportModelTest {

    @Test
    public void callAndPutOfAStrikeShareARow() {
        QuoteTReportModel model = new QuoteTReportModel();
        model.addItem("3.00", "10000", "0.10", "5", "0.11", "6", null, "50ETF购3月3000", "0.105", "0.1");
        // This has the same strike, "3.00", as the call above, so the put fills the first row's
        // put side instead of adding a row.
        model.addItem("3.00", "10000", "0.20", "7", "0.21", "8", null, "50ETF沽3月3000", "0.205", "0.2");
        model.addItem("3.10", "10000", "0.05", "1", "0.06", "2", null, "50ETF购3月3100", "0.055", "0.05");
        // Three adds over two distinct strikes, 3.00 and 3.10, give two rows.
        assertEquals(2, model.getItems().size());
        TReportItem row = model.getItems().get(0);
        assertEquals("50ETF购3月3000", row.getCallName());
        assertEquals("0.10", row.getCallBuyPrice());
        assertEquals("50ETF沽3月3000", row.getPutName());
        assertEquals("0.21", row.getPutSellPrice());
    }
}
