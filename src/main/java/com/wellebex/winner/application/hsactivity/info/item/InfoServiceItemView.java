/*
 * A list row that shows a column's name and carries its service number, site and child columns
 * unchanged, so a click handler can read them back from the view.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceData;

import java.util.ArrayList;

/**
 * One row of the info service list: the column's name, with its number, site and child columns
 * kept for the click handlers.
 */
public class InfoServiceItemView extends LinearLayout {

	private final TextView nameView;
	private String name;
	private String serviceNo;
	private String site;
	private ArrayList<InfoServiceData> childService;

	public InfoServiceItemView(Context context) {
		super(context);
		// inflate attaches the layout to this view, which is why findViewById on the next line
		// finds the name text.
		inflate(context, R.layout.info_service_item, this);
		nameView = (TextView) findViewById(R.id.info_service_item_name);
	}

	public String getName() { return name; }

	public void setName(String name) {
		// Keeps the stored name and the shown text in step; the other setters only store.
		this.name = name;
		nameView.setText(name);
	}

	public String getServiceNo() { return serviceNo; }
	public void setServiceNo(String serviceNo) { this.serviceNo = serviceNo; }
	public String getSite() { return site; }
	public void setSite(String site) { this.site = site; }
	public ArrayList<InfoServiceData> getChildService() { return childService; }
	public void setChildService(ArrayList<InfoServiceData> childService) { this.childService = childService; }
}
