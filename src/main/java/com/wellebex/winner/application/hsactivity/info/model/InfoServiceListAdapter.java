/*
 * Plain list adapter over a replaceable list of InfoServiceData. Each entry becomes an
 * InfoServiceItemView filled with its name, service number, child services and site. The list is
 * read again on every call, and a null list counts as empty.
 */
package com.wellebex.winner.application.hsactivity.info.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;

import java.util.ArrayList;

public class InfoServiceListAdapter extends BaseAdapter {

	private ArrayList<InfoServiceData> serviceList;
	private Context context;

	/**
	 * @return the serviceList
	 */
	public ArrayList<InfoServiceData> getServiceList() {
		return serviceList;
	}

	/**
	 * @param serviceList
	 *            the serviceList to set
	 */
	public void setServiceList(ArrayList<InfoServiceData> serviceList) {
		this.serviceList = serviceList;
	}

	public InfoServiceListAdapter(Context context) {
		this.context = context;
	}

	public int getCount() {
		if (serviceList != null) {
			return serviceList.size();
		}
		return 0;
	}

	public Object getItem(int position) {
		// Out-of-range positions or a null list give null instead of throwing.
		if (serviceList == null || position < 0 || position >= serviceList.size()) {
			return null;
		}
		return serviceList.get(position);
	}

	public long getItemId(int position) {
		// The id is simply the position.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < 0 || serviceList == null || position >= serviceList.size()) {
			return null;
		}
		// Assumes any recycled view is an InfoServiceItemView; otherwise a new one is created.
		InfoServiceItemView view = (InfoServiceItemView) convertView;

		if (view == null) {
			view = new InfoServiceItemView(context);
		}

		view.setName(serviceList.get(position).getName());
		view.setServiceNo(serviceList.get(position).getServiceNo());
		view.setChildService(serviceList.get(position).getChildService());
		view.setSite(serviceList.get(position).getSite());

		return view;
	}

}
