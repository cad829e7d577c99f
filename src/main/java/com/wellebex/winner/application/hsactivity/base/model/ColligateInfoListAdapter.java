/*
 * Fills each news row view from the reply packet's serial number, title and send date columns,
 * read by column name.
 */
package com.wellebex.winner.application.hsactivity.base.model;

import android.content.Context;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;

/** The news list of a stock: serial number, title and date of each row. */
public class ColligateInfoListAdapter extends BaseListAdapter<ColligateInfoTitleView> {

    public ColligateInfoListAdapter(Context context, Class<ColligateInfoTitleView> clazz) {
        super(context, clazz);
    }

    @Override
    public void itemViewDataSet(BaseListItemView itemView, TablePacket tablePacket, int rowIndex) {
        // Returns without change for a view of another class, a null packet, or a position outside
        // the packet's rows.
        if (!(itemView instanceof ColligateInfoTitleView) || tablePacket == null || rowIndex < 0 || rowIndex >= tablePacket.getRowCount()) {
            return;
        }
        // The packet reads values from its current row, so the row must be selected before the
        // getStringValue calls.
        tablePacket.setRowIndex(rowIndex);
        ColligateInfoTitleView view = (ColligateInfoTitleView) itemView;
        view.setInfoSerialNo(tablePacket.getStringValue("l_serial_no"));
        view.setInfoTitle(tablePacket.getStringValue("vc_title"));
        view.setInfoDate(tablePacket.getStringValue("l_send_date"));
    }
}
