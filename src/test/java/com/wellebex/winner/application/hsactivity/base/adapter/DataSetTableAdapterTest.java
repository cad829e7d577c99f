/*
 * Builds a two-row TablePacket with contract_code and amount columns. It then checks that
 * DataSetTableAdapter counts the rows, binds each row through RowView.bindPacket and reuses a row
 * view passed back to it. A second test checks that setCheckData on a row with no check box still
 * binds the record at the given position and leaves the label visible.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A query answer's rows become list rows, each row view showing its own record. */
@RunWith(RobolectricTestRunner.class)
public class DataSetTableAdapterTest {

    /** A row with one label: the record's contract and amount. */
    public static class RowView extends DataSetTableView {
        /**
         * The row's only child view, and the only one bindPacket writes to.
         */
        final TextView label;

        public RowView(Context context) {
            super(context);
            label = new TextView(context);
            addView(label);
        }

        @Override
        public void bindPacket(TablePacket packet, int position) {
            // The base bindPacket runs first so the view keeps the packet and position. getDataSet
            // and getPosition return these in the first test.
            super.bindPacket(packet, position);
            // For the second record this gives "IF2506 1": the contract code, a space, then the
            // amount.
            label.setText(packet.getStringValue("contract_code") + " " + packet.getStringValue("amount"));
        }
    }

    private static TablePacket answer() {
        TablePacket packet = new TablePacket(111, 403);
        CommonDataset dataset = packet.getDataset();
        dataset.addColumn("contract_code");
        dataset.addColumn("amount");
        String[][] rows = {{"rb2105", "3"}, {"IF2506", "1"}};
        for (String[] row : rows) {
            // Each row is appended first; updateString then writes into the row just appended.
            dataset.appendRow();
            dataset.updateString("contract_code", row[0]);
            dataset.updateString("amount", row[1]);
        }
        return packet;
    }

    @Test
    public void eachRowShowsItsRecord() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DataSetTableAdapter<RowView> adapter = new DataSetTableAdapter<RowView>(activity, RowView.class);
        // Before setData the adapter has no packet and reports zero rows.
        assertEquals(0, adapter.getCount());

        TablePacket packet = answer();
        adapter.setData(packet);
        assertEquals(2, adapter.getCount());

        // Position 1 with no convertView makes the adapter build a new RowView, which binds the
        // second record.
        RowView second = (RowView) adapter.getView(1, null, null);
        assertEquals("IF2506 1", second.label.getText().toString());
        // Passing that view back as convertView for position 0 must return the same object, now
        // rebound to the first record.
        RowView first = (RowView) adapter.getView(0, second, null);
        assertSame("a row view is reused", second, first);
        assertEquals("rb2105 3", first.label.getText().toString());
        assertEquals("rb2105", first.getDataSet().getStringValue("contract_code"));
        assertEquals(0, first.getPosition());
    }

    @Test
    public void plainRowsIgnoreTheCheckBoxBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RowView row = new RowView(activity);
        TablePacket packet = answer();
        // setRowIndex(1) selects the second row before binding, which is why the label expected
        // below is "IF2506 1".
        packet.setRowIndex(1);
        // Casting null to CompoundButton.OnCheckedChangeListener picks the setCheckData overload
        // that takes that listener type.
        row.setCheckData(packet, 1, true, (CompoundButton.OnCheckedChangeListener) null, true);
        assertEquals("IF2506 1", row.label.getText().toString());
        // RowView has no check box, so the label must still show the bound record and stay
        // visible.
        assertEquals(View.VISIBLE, row.label.getVisibility());
    }
}
