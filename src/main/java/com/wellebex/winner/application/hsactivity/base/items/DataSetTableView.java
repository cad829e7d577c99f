package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/** A row of a DataSetTableAdapter list showing one row of a reply; subclasses fill their views in bindPacket. */
public class DataSetTableView extends LinearLayout {

    protected TablePacket dataSet;
    protected int position;

    public DataSetTableView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Shows row position of packet. */
    public void bindData(TablePacket packet, int position) {
        bindPacket(packet, position);
    }

    /** Same as bindData. */
    public void setData(TablePacket packet, int position) {
        bindData(packet, position);
    }

    /**
     * Binds a row that has a check box; rows without one (this class) just show the data.
     * Subclasses with a check box override bindCheckData.
     */
    public void setCheckData(TablePacket packet, int position, boolean checked,
            CompoundButton.OnCheckedChangeListener listener, boolean checkBoxVisible) {
        bindCheckData(packet, position, checked, listener, checkBoxVisible);
    }

    public void bindCheckData(TablePacket packet, int position, boolean checked,
            CompoundButton.OnCheckedChangeListener listener, boolean enabled) {
        bindData(packet, position);
    }

    public void bindPacket(TablePacket packet, int position) {
        this.dataSet = packet;
        this.position = position;
    }

    /** The reply this row shows (its cursor on the row when bound). */
    public TablePacket getDataSet() {
        if (dataSet != null) {
            dataSet.setRowIndex(position);
        }
        return dataSet;
    }

    public int getPosition() {
        return position;
    }
}
