/*
 * Feeds an outer list in which each row holds a nested ListView showing one group of settings
 * data. Each group is one list from dateLists, and every nested list gets its own
 * MessageChildDateListViewAdapter built from that group plus the shared msgTypeDates. Rows are
 * recycled through a ListItemView holder stored as the row view's tag.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.wellebex.winner.R;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class MessageAllDateListViewAdapter extends BaseAdapter {
	private Context context;
	/**
	 * One inner list per outer row; getCount and getItem read it directly, so its size is the row
	 * count.
	 */
	private ArrayList<List<MessageCerterSetttingData>> dateLists;
	private List<MessageCerterMsgTypeDate> msgTypeDates;
	private MessageChildDateListViewAdapter childAdapter;

	public MessageAllDateListViewAdapter(Context context,
			ArrayList<List<MessageCerterSetttingData>> dateList,
			List<MessageCerterMsgTypeDate> msgTypeDates) {
		this.context = context;
		this.dateLists = dateList;
		this.msgTypeDates = msgTypeDates;
	}

	@Override
	public int getCount() {
		return dateLists.size();
	}

	@Override
	public Object getItem(int position) {
		return dateLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 以列表形式把信息显示出来
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HsLog.debug("method", "getView");
		ListItemView holder = null;
		if (convertView == null) {
			holder = new ListItemView();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.message_modle_item, null);
			holder.listView = (ListView) convertView
					.findViewById(R.id.message_child_listview);
			convertView.setTag(holder);
		} else {
			holder = (ListItemView) convertView.getTag();
		}
		// A new child adapter is built on every getView call, including for recycled rows, and
		// this field keeps only the most recent one.
		childAdapter = new MessageChildDateListViewAdapter(
				context, dateLists.get(position),msgTypeDates);
		holder.listView.setAdapter(childAdapter);
		// Runs after setAdapter, so it works on this row's items rather than on the items the
		// recycled row showed before.
		Tool.setListViewHeightBasedOnChildren(holder.listView);
		return convertView;
	}

	/**
	 * View holder kept in the row's tag so a recycled row skips findViewById.
	 */
	public final class ListItemView {
		public ListView listView;
	}
}
