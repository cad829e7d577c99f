/*
 * Shows only the rows of a TablePacket whose entrust_prop_name equals "申购". setData scans the
 * packet once, stores the indices of matching rows in subscriptionRows and their number in count.
 * getView and getItem then map each list position through that list to a packet row. Both the scan
 * and getItem move the shared packet's row index.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.tools.HsLog;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 新股申购，只显示委托属性为申购的记录
 * @param <T>
 */
public class NewStockDataSetTableAdapter<T extends DataSetTableView> extends BaseAdapter{

	protected boolean hasMore = false;
	
	private Context context;
	private Class<T> viewClass;
	protected TablePacket packet;
	protected int count = 0;
	/**
	 * List position i shows packet row subscriptionRows.get(i). For example, matches at rows 1 and
	 * 4 give list positions 0 and 1.
	 */
	private List<Integer> subscriptionRows = new ArrayList<Integer>();
	
	/**
	 * 构造函数
	 * @param context
	 * @param viewClass
	 */
	public NewStockDataSetTableAdapter(Context context, Class<T> viewClass) {
		this.context = context;
		this.viewClass = viewClass;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DataSetTableView itemView;
		if (convertView == null) {
			itemView = createItemView(context);
		} else 
			itemView = (DataSetTableView) convertView;
		
		// Binds with the real packet row index, not with the list position.
		itemView.bindData(packet, subscriptionRows.get(position).intValue());
		return itemView;
		
	}
	/**
	 * 获取view
	 * @param context 上下文
	 */
	public T createItemView(Context context) {
		T view = null;
		try {
			view = viewClass.getConstructor(Context.class).newInstance(
					context);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return view;
	}
	
	/**
	 * 为表格设置数据集，遍历packet
	 * @param packet 数据集
	 */
	public void setData(TablePacket packet) {
		this.packet = packet;
		// Cleared before scanning so that a null or new packet leaves no stale rows.
		subscriptionRows.clear();
		count = 0;
		if (packet != null){
			for (int i = 0; i < packet.getRowCount(); i++) {
				packet.setRowIndex(i);
				// Logs two fields for every row scanned, whether or not the row matches.
				HsLog.debug("entrust_way.............." + packet.getStringValue("entrust_way"));
				HsLog.debug("entrust_prop_name.............." + packet.getStringValue("entrust_prop_name"));
				if("申购".equals(packet.getStringValue("entrust_prop_name"))){
					subscriptionRows.add(i);
					// Kept equal to subscriptionRows.size(), and getCount reports it.
					count += 1;
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (packet == null) {
			return 0;
		} else {
			return count;
		}
	}

	@Override
	public Object getItem(int position) {
		if (position < subscriptionRows.size()) {
			// Returns the shared packet moved to the mapped row, not a copy.
			packet.setRowIndex(subscriptionRows.get(position).intValue());
			return packet;
		} else if (position == packet.getRowCount() && hasMore) {
			return 1;
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
