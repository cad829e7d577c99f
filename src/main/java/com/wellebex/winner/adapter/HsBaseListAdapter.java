/*
 * Abstract base for list adapters whose list is supplied later through setItems. It answers count
 * and item lookups from that list, treating a null list as empty, while subclasses provide getView
 * and use the protected context.
 */
package com.wellebex.winner.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class HsBaseListAdapter extends BaseAdapter {

    private List<? extends Object> items;
    protected Context context;
    
    public HsBaseListAdapter(Context context){
       this.context = context;
    }
    
    @Override
    public int getCount() {

        return items == null? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {

        return items == null ? null :  items.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }
    
    public void setItems(List<? extends Object> items){
        this.items = items;
    }
    
    public void removeItem(int position){
        // Positions at or past the end are ignored. The adapter is not refreshed here, so the
        // caller must notify the list view.
        if(items != null && items.size() > position){
            items.remove(position);
        }
    }
}
