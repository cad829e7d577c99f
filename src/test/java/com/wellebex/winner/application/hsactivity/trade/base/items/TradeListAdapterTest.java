/*
 * Checks how trade list views turn a TradeQuery answer into rows. holdingsAnswer builds one
 * dataset with three columns, two leading rows and then two holdings records, and each test feeds
 * a fresh copy to one view. TradeListAdapter is expected to count only the records and pack the
 * chosen columns into cells; SixTradeButtonViewNew binds one record into its fixed cells;
 * TradeWithdrawAdapter passes the tapped row's position to its OnTradeOptionListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonViewNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Trade queries: a counter's answer (two leading rows, then the records) listed on a trade
 * table page, one row a record, the chosen columns in pairs; and the cancellable-orders list
 * hands the tapped row's position to the withdraw page.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeListAdapterTest {

    /**
     * updateString follows each appendRow, filling the row just added; the column titles are
     * written after the second leading row is appended, and two records follow.
     */
    private TradeQuery holdingsAnswer() {
        TradeQuery query = new TradeQuery(103, 403);
        CommonDataset dataset = query.getDataset();
        dataset.addColumn("stock_code");
        dataset.addColumn("stock_name");
        dataset.addColumn("current_amount");
        dataset.appendRow();
        dataset.appendRow();
        dataset.updateString("stock_code", "证券代码");
        dataset.updateString("stock_name", "证券名称");
        dataset.updateString("current_amount", "当前数量");
        String[][] holdings = {{"600570", "恒生电子", "300"}, {"000001", "平安银行", "1000"}};
        for (String[] holding : holdings) {
            dataset.appendRow();
            dataset.updateString("stock_code", holding[0]);
            dataset.updateString("stock_name", holding[1]);
            dataset.updateString("current_amount", holding[2]);
        }
        return query;
    }

    @Test
    public void eachRecordIsOneRowWithItsColumnsInPairs() {
        Context context = RuntimeEnvironment.getApplication();
        TradeListAdapter adapter = new TradeListAdapter(context);
        TradeQuery query = holdingsAnswer();
        // Columns 1, 2 and 3 are chosen; the row below has two cells, the first holding columns 1
        // and 2 joined by a newline and the second holding column 3 alone.
        adapter.setQuery(query, Arrays.asList(1, 2, 3));

        // Four rows in the dataset minus the two leading ones leave 2 records, and position 1 is
        // the second, 000001 平安银行 with 1000.
        assertEquals(2, adapter.getCount());
        LinearLayout row = (LinearLayout) adapter.getView(1, null, null);
        assertEquals(2, row.getChildCount());
        assertEquals("000001\n平安银行", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("1000", ((TextView) row.getChildAt(1)).getText().toString());
        // getItem returns the query itself, positioned so that stock_name reads the record at that
        // position.
        assertEquals("平安银行", ((TradeQuery) adapter.getItem(1)).getStringValue("stock_name"));
    }

    @Test
    public void recordOfThreeValuesInTheSixCellButtonRowHidesTheEmptyThirdLine() {
        SixTradeButtonViewNew row = new SixTradeButtonViewNew(RuntimeEnvironment.getApplication());
        TradeQuery query = holdingsAnswer();
        // With row index 1 the bound cells show the 000001 record: code in tv0 and amount in tv2.
        // Three values fill fewer cells than the row has, and the empty third line is set
        // INVISIBLE, not GONE.
        query.setRowIndex(1);
        row.bindButton(query, 1, "撤单", null);

        assertEquals("000001", ((TextView) row.findViewById(R.id.tv0)).getText().toString());
        assertEquals("1000", ((TextView) row.findViewById(R.id.tv2)).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.sixinfo_thirdlinear).getVisibility());
    }

    @Test
    public void withdrawButtonHandsItsRowToTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        TradeWithdrawAdapter adapter = new TradeWithdrawAdapter(context);
        adapter.setQuery(holdingsAnswer(), Arrays.asList(1, 2));
        // An array holds the result because the anonymous listener can only capture effectively
        // final locals; -1 makes the final assertion fail if the listener never runs.
        final int[] tapped = {-1};
        adapter.setOptionListener(new TradeOptionAdapter.OnTradeOptionListener() {
            @Override
            public void onOption(int position) {
                tapped[0] = position;
            }
        });

        LinearLayout row = (LinearLayout) adapter.getView(1, null, null);
        // The 撤单 button is the row's last child, after the data cells.
        TextView button = (TextView) row.getChildAt(row.getChildCount() - 1);
        assertEquals("撤单", button.getText().toString());
        button.performClick();
        assertEquals(1, tapped[0]);
    }
}
