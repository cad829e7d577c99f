/*
 * Shows the alert list, one row per DataBean, with each row's open or closed state read from a
 * parallel list of booleans. The list owner swaps the data with setDataList and the open states
 * with setShowGoneList. The change and delete buttons of an open row carry its position as their
 * tag, so the single shared click listener can tell which row was pressed.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.receiver.YuJingEntiryCopy;

import java.util.ArrayList;
import java.util.List;

/**
 * The price alerts of the alert manager: contract and alert number a row; a tapped row opens
 * its change and delete buttons (tagged with the row's position).
 */
public class YuJingAdacpter extends BaseAdapter {
	private final Context context;
	private final YuJingManagerActivity activity;
	private List<YuJingEntiryCopy.DataBean> dataList;
	/**
	 * Starts empty, so every row is closed until the owner supplies the states.
	 */
	private List<Boolean> showGoneList = new ArrayList<Boolean>();
	private final View.OnClickListener onClickListener;

	public YuJingAdacpter(Context context, YuJingManagerActivity activity, List<YuJingEntiryCopy.DataBean> dataList,
			View.OnClickListener onClickListener) {
		this.context = context;
		this.activity = activity;
		this.dataList = dataList;
		this.onClickListener = onClickListener;
	}

	public void setDataList(List<YuJingEntiryCopy.DataBean> dataList) {
		this.dataList = dataList;
	}

	/** For each row, whether its buttons are shown. */
	public void setShowGoneList(List<Boolean> showGoneList) {
		this.showGoneList = showGoneList;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YuJingEntiryCopy.DataBean bean = dataList.get(position);
		// A new row and new views are built on every call, which keeps the open or closed state in
		// step with showGoneList.
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.VERTICAL);
		row.setPadding(20, 16, 20, 16);
		TextView title = new TextView(activity);
		title.setTextColor(Color.BLACK);
		title.setText(bean.getContractName() + " " + bean.getContractCode() + "  #" + bean.getYjId());
		row.addView(title);
		// Rows past the end of showGoneList count as closed. For example, with 5 alerts and a
		// 3-entry list, rows 3 and 4 show no buttons.
		if (position < showGoneList.size() && showGoneList.get(position)) {
			LinearLayout buttons = new LinearLayout(activity);
			buttons.addView(button(R.id.change, "修改", position));
			buttons.addView(button(R.id.delete, "删除", position));
			row.addView(buttons);
		}
		return row;
	}

	private Button button(int id, String text, int position) {
		Button button = new Button(activity);
		button.setId(id);
		button.setText(text);
		button.setTag(position);
		// Buttons in a list row take focus by default, and that would stop the list from receiving
		// taps on the row itself. Making them non-focusable keeps row taps working.
		button.setFocusable(false);
		button.setOnClickListener(onClickListener);
		return button;
	}
}
