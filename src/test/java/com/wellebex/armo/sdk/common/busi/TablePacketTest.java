/*
 * Checks that TablePacket survives a round trip: a packet with typed columns and two rows is
 * packed, rebuilt from the bytes, and compared by column type, by row values and byte for byte
 * after repacking. It also checks three other cases. Truncated bytes give an empty dataset. Two
 * archive request classes share one op value, and the message list and content queries share the
 * thousands of their function ids. The OTC quote answer reads back its open and last prices.
 */
package com.wellebex.armo.sdk.common.busi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.armo.sdk.common.busi.fund.archive.FundArchivezcpzjbrqPacket;
import com.wellebex.armo.sdk.common.busi.fund.archive.FundArchivezcpzxxPacket;
import com.wellebex.armo.sdk.common.busi.ifs.otc.IFSOtcSecuQuoteQuery;
import com.wellebex.armo.sdk.common.busi.message.MsgContentQuery;
import com.wellebex.armo.sdk.common.busi.message.MsgListQuery;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;

import org.junit.Test;

import java.util.Arrays;

/** What TablePacket.pack() writes, TablePacket(byte[]) reads back whole. */
public class TablePacketTest {

    @Test
    public void packedRowsAndTypesReadBackWhole() {
        TablePacket packet = new TablePacket(103, 403);
        CommonDataset dataset = packet.getDataset();
        dataset.addColumn("stock_code");
        dataset.addColumn("current_amount", 'I');
        dataset.addColumn("position_str", 'L');
        dataset.addColumn("cost_price", 'D');
        dataset.appendRow();
        dataset.updateString("stock_code", "600570");
        dataset.updateInt("current_amount", 300);
        dataset.updateLong("position_str", 1234567890123L);
        dataset.updateDouble("cost_price", 38.25);
        // The second row sets only stock_code, so its current_amount is read back later as 0.
        dataset.appendRow();
        dataset.updateString("stock_code", "000001");
        // The updates above went to the newest row, so the cursor goes back to row 0; the
        // assertion after pack() then shows whether packing moved it.
        packet.setRowIndex(0);

        byte[] bytes = packet.pack();
        // packing leaves the sender's current row where it was
        assertEquals("600570", packet.getStringValue("stock_code"));

        TablePacket answer = new TablePacket(bytes);
        assertEquals(2, answer.getRowCount());
        assertEquals(4, answer.getDataset().getColumnCount());
        // Index 4 is cost_price, the fourth of four columns, so column indexes here count from 1.
        assertEquals('D', answer.getDataset().getColumnType(4));
        // the first row is readable at once, and moveNext still visits every row
        assertEquals("600570", answer.getStringValue("stock_code"));
        assertTrue(answer.moveNext());
        assertEquals(300, answer.getDataset().getInt("current_amount"));
        assertEquals(1234567890123L, answer.getDataset().getLong("position_str"));
        assertEquals(38.25, answer.getDataset().getDouble("cost_price"), 0);
        assertTrue(answer.moveNext());
        assertEquals("000001", answer.getStringValue("stock_code"));
        assertEquals(0, answer.getDataset().getInt("current_amount"));
        // A column the dataset does not have reads as an empty string, not null.
        assertEquals("", answer.getStringValue("no_such_column"));
        assertFalse(answer.moveNext());
        // Repacking the rebuilt packet gives the same bytes, so reading loses nothing that pack()
        // wrote.
        assertEquals(Arrays.toString(bytes), Arrays.toString(answer.pack()));
    }

    @Test
    public void damagedBytesGiveAnEmptyDataset() {
        TablePacket packet = new TablePacket(103, 200);
        packet.putString("fund_account", "10001");
        byte[] bytes = packet.pack();

        // Dropping the last three bytes leaves a frame that cannot be read whole; the constructor
        // gives zero rows instead of throwing.
        TablePacket damaged = new TablePacket(Arrays.copyOf(bytes, bytes.length - 3));
        assertEquals(0, damaged.getRowCount());
        assertFalse(damaged.moveNext());
        // The intact bytes still read back, so the empty dataset above comes from the truncation
        // alone.
        assertEquals("10001", new TablePacket(bytes).getStringValue("fund_account"));
    }

    @Test
    public void requestsCarryTheirFamilysIds() {
        // the asset-allocation values are asked under the same op as their report dates
        assertEquals(new FundArchivezcpzjbrqPacket().getDataset().getString("op"),
                new FundArchivezcpzxxPacket().getDataset().getString("op"));
        // the message list query is numbered with the other message requests
        assertEquals(MsgContentQuery.contentQueryFunctionId / 1000, new MsgListQuery().getFunctionId() / 1000);
    }

    @Test
    public void otcQuoteAnswerKeepsTheOpenPriceFraction() {
        // The answer is built as a plain TablePacket carrying the quote query's function id, then
        // read through IFSOtcSecuQuoteQuery's byte constructor.
        TablePacket quote = new TablePacket(5003, IFSOtcSecuQuoteQuery.FUNCTION_ID);
        quote.getDataset().addColumn("open_price", 'D');
        quote.getDataset().addColumn("last_price", 'D');
        quote.getDataset().appendRow();
        quote.getDataset().updateDouble("open_price", 3.85);
        quote.getDataset().updateDouble("last_price", 3.9);
        IFSOtcSecuQuoteQuery answer = new IFSOtcSecuQuoteQuery(quote.pack());
        assertEquals(3.9, answer.getLastPrice(), 0);
        // A delta of 0 means 3.85 must come back exactly, with its fraction kept.
        assertEquals(3.85, answer.getOpenPrice(), 0);
    }
}
