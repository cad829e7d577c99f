/*
 * Expandable-list adapter. Its groups are the child services of serviceList entry serviceIndex;
 * the children of group N are the rows of the InfoIndexQuery stored under key N in queryMap. Child
 * data is read by moving that query's row cursor, so every child of a group is served by the same
 * query object. Lookups that throw (a missing map entry, an index out of range, nulls) are caught
 * and turn into null or a count of 0. Group rows show the expanded state through icons and
 * background colour, and their button opens details through InfoDeatailTools.
 */
package com.wellebex.winner.application.hsactivity.info.model;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.info.InfoIndexQuery;
import com.wellebex.winner.R;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoExpandListAdapter extends BaseExpandableListAdapter {
	ArrayList<InfoServiceData> serviceList;
	int serviceIndex;
	Context context;
	private LayoutInflater inflater;
	/**
	 * Keyed by group position; each value supplies that group's child rows.
	 */
	private HashMap<Integer, InfoIndexQuery> queryMap;

	private static class GroupView {
		private TextView nameView;
		private ImageButton expandButton;
		private ImageView iconView;

	}

	private static class ChildView {
		private TextView titleView;
		private TextView bodyView;
	}

	public InfoExpandListAdapter(ArrayList<InfoServiceData> serviceList, HashMap<Integer, InfoIndexQuery> queryMap, Context context, int serviceIndex) {
		this.serviceList = serviceList;
		this.serviceIndex = serviceIndex;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.queryMap = queryMap;
	}

	/**
	 * Returns the group's query positioned at childPosition, or null if anything throws, such as
	 * the NullPointerException from a missing key.
	 */
	public InfoIndexQuery getChildQuery(int groupPosition, int childPosition) {
		try {
			InfoIndexQuery query = queryMap.get(groupPosition);
			// This moves the cursor of an object shared by all of the group's children, so values
			// must be read before the next lookup moves it.
			query.setRowIndex(childPosition);
			return query;
		} catch (Exception e) {
			return null;
		}
	}

	public Object getChild(int groupPosition, int childPosition) {
		return getChildQuery(groupPosition, childPosition);
	}

	/**
	 * Every child and group id is 0; hasStableIds returns false to match.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildView holder = null;
		// A new row stores its holder in the tag; recycled rows reuse it instead of calling
		// findViewById again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.info_expand_child_view, null);
			holder = new ChildView();
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.bodyView = (TextView) convertView.findViewById(R.id.body);
			convertView.setTag(holder);
		} else {
			holder = (ChildView) convertView.getTag();
		}
		// Each getChildQuery call resets the same row before reading, so title and body come from
		// the same child.
		if (getChildQuery(groupPosition, childPosition) != null && holder != null) {
			holder.titleView.setText(getChildQuery(groupPosition, childPosition).getTitle());
			holder.bodyView.setText(getChildQuery(groupPosition, childPosition).getSummary());
		}
		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		try {
			// Returns 0 when no query is stored for the group.
			return queryMap.get(groupPosition).getRowCount();
		} catch (Exception e) {
			return 0;
		}
	}

	public Object getGroup(int groupPosition) {
		return getGroupData(groupPosition);
	}

	public InfoServiceData getGroupData(int groupPosition) {
		try {
			// Groups come from the child services of the single service at serviceIndex, not from
			// serviceList itself.
			return (InfoServiceData) serviceList.get(serviceIndex).getChildService().get(groupPosition);
		} catch (Exception e) {
			return null;
		}

	}

	public int getGroupCount() {
		try {
			return serviceList.get(serviceIndex).getChildService().size();
		} catch (Exception e) {
			return 0;
		}
	}

	public long getGroupId(int groupPosition) {
		return 0;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupView groupHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.info_expand_group_view, null);
			groupHolder = new GroupView();
			groupHolder.nameView = (TextView) convertView.findViewById(R.id.lm_name);
			groupHolder.expandButton = (ImageButton) convertView.findViewById(R.id.list_btn);
			groupHolder.iconView = (ImageView) convertView.findViewById(R.id.group_icon);
			convertView.setTag(groupHolder);
		} else {
			groupHolder = (GroupView) convertView.getTag();
		}
		if (groupHolder != null) {
			// Expanded and collapsed groups differ in icon, button image and background colour.
			if (isExpanded) {
				groupHolder.iconView.setBackgroundResource(R.drawable.zixun_icon_unfold_h);
				groupHolder.expandButton.setImageResource(R.drawable.zixun_icon_more_h);
				convertView.setBackgroundColor(context.getResources().getColor(R.color.expand_list_group_h_background));
			} else {
				groupHolder.iconView.setBackgroundResource(R.drawable.zixun_icon_unfold);
				groupHolder.expandButton.setImageResource(R.drawable.zixun_icon_more);
				convertView.setBackgroundColor(context.getResources().getColor(R.color.expand_list_group_background));
			}
		}

		if (getGroupData(groupPosition) != null && groupHolder != null) {
			groupHolder.nameView.setText(getGroupData(groupPosition).getName());
			// A new listener is set on every bind, so a recycled row acts for its current
			// groupPosition.
			groupHolder.expandButton.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					if (context != null && serviceList != null && context instanceof Activity) {
						// The group data is looked up again when clicked, and the jump runs only
						// when the context is an Activity.
						InfoDeatailTools.createInfoJump(getGroupData(groupPosition), (Activity) context);
					}
				}
			});
			// A focusable button inside a list row would keep the row itself from receiving
			// clicks, so focus is turned off and the group can still expand and collapse.
			groupHolder.expandButton.setFocusable(false);
			groupHolder.expandButton.setFocusableInTouchMode(false);
		}

		return convertView;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public HashMap<Integer, InfoIndexQuery> getQueryMap() {
		return queryMap;
	}

}
