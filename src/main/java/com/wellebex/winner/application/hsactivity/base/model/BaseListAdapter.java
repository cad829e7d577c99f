/*
 * Adapts a TablePacket to a list. The packet's row count sets the item count. getView reuses a
 * recycled view when it is already of the item class, or else builds one by reflection, then
 * passes it with the packet and position to the subclass's itemViewDataSet. setData replaces the
 * packet and refreshes the list.
 */
package com.wellebex.winner.application.hsactivity.base.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.tools.HsLog;

/**
 * A list of the rows of a reply, each shown by a T made through its (Context) constructor and
 * filled by itemViewDataSet.
 */
public abstract class BaseListAdapter<T extends BaseListItemView> extends BaseAdapter {

    protected Context context;
    protected Class<T> clazz;
    protected TablePacket data;

    public BaseListAdapter(Context context, Class<T> clazz) {
        this.context = context;
        this.clazz = clazz;
    }

    public void setData(TablePacket data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public TablePacket getData() {
        return data;
    }

    /** Fills itemView from row rowIndex of tablePacket. */
    public abstract void itemViewDataSet(BaseListItemView itemView, TablePacket tablePacket, int rowIndex);

    @Override
    public int getCount() {
        // A null packet gives an empty list instead of failing.
        return data == null ? 0 : data.getRowCount();
    }

    @Override
    public Object getItem(int position) {
        // The item is only its position; row values are read through the packet.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T view = null;
        // Only a recycled view of the item class is reused; any other convertView is dropped and a
        // fresh one is made.
        if (convertView != null && clazz.isInstance(convertView)) {
            view = clazz.cast(convertView);
        } else {
            try {
                // The item class needs a public constructor that takes just a Context; without it
                // the error is logged and a blank View is shown for the row.
                view = clazz.getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                HsLog.error(e);
                return new View(context);
            }
        }
        itemViewDataSet(view, data, position);
        return view;
    }
}
