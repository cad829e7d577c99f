/*
 * Backs the A/H list with AhItem rows, each rendered by an AhItemView that is reused through
 * convertView. setItems swaps in the caller's list and refreshes; getItemId returns the position,
 * so click handlers can pass the id straight to getItem.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class AhAdapter extends BaseAdapter{
	private List<AhItem> items=new ArrayList<AhItem>();
	private Context context;
	
	public AhAdapter(Context context) {
		this.context=context;
	}
	
	/**
	 * Keeps the caller's list itself, so addItem later adds to that same list.
	 */
	public void setItems(List<AhItem> items){
		this.items=items;
		notifyDataSetChanged();
	}
	
	public void addItem(AhItem item){
		this.items.add(item);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AhItemView aiv=null;
		// A recycled view is cast directly, which assumes this adapter only ever produces
		// AhItemView rows.
		if(convertView!=null){
			aiv=(AhItemView)convertView;
		}else{
			aiv=new AhItemView(context);
		}
		aiv.setModel(items.get(position));
		return aiv;
	}

}
