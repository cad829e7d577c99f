/*
 * Base for trade pages that show a row of radio tabs above a list. The layout is set up in init,
 * after which subclasses add tabs with addTab, each carrying a value; checking a tab passes that
 * value to onTradeData, where a subclass can load data and hand it to setListAdapter. The hide
 * methods collapse the tab row when it is not needed.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.viewImpl.AbstractTradePageView;

public abstract class AbstractTradeTabListView extends AbstractTradePageView {

	RadioGroup tabGroup;

	private RadioGroup.LayoutParams tabLayoutParams;

	private ListView listView;

	public AbstractTradeTabListView(Context context, String bbProjectID,
			Bundle bbParamConfig) {
		super(context, bbProjectID, bbParamConfig);
	}

	@Override
	protected void init() {
		// A subclass may set rootView before this runs; only when none is set is the default
		// tab-list layout inflated, and that happens before super.init runs.
		if (rootView == null) {
			rootView = (ViewGroup) inflater.inflate(
					R.layout.winner_trade_tablist_activity, null);
		}
		super.init();
		// addTab uses tabGroup without a null check, so tabs can only be added after init; the
		// list setters and hide methods skip silently while their view is null.
		tabGroup = (RadioGroup) findView(R.id.trade_tabs);
		listView = (ListView) findView(R.id.trade_list);
	}

	/**
	 * 增加一个选项卡
	 * 
	 * @param text
	 *            选项卡文字
	 * @param value
	 *            要传递到checkedChangeListener中的参数值
	 * @return 新增的RadioButton
	 */
	protected final RadioButton addTab(String text, Object value) {
		RadioButton tb = new RadioButton(context);
		// A transparent button drawable hides the radio circle, so only the background and text
		// colour show which tab is checked.
		tb.setButtonDrawable(android.R.color.transparent);
		tb.setBackgroundResource(R.drawable.tabs_item_bg);
		tb.setTextColor(context.getResources().getColorStateList(
				R.color.color_list_trade_main_tab));
		tb.setGravity(Gravity.CENTER);
		tb.setText(text);
		tb.setTag(value);
		tb.setOnCheckedChangeListener(checkedChangeListener);
		// One LayoutParams is created on the first tab and shared by all of them: width 0 with
		// weight 1 splits the row equally, e.g. three tabs each take a third.
		if (tabLayoutParams == null) {
			tabLayoutParams = new RadioGroup.LayoutParams(
					0,
					RadioGroup.LayoutParams.WRAP_CONTENT);
			tabLayoutParams.weight = 1;
		}
		tabGroup.addView(tb, tabLayoutParams);
		return tb;
	}

	protected final void setListAdapter(ListAdapter adapter) {
		if (listView != null)
			listView.setAdapter(adapter);
	}

	protected final void setOnItemClickListener(
			AdapterView.OnItemClickListener itemClickListener) {
		if (listView != null)
			listView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * 切换选项卡后回调方法
	 * 
	 * @param o
	 *            取每个Tab中Button里的跟addTab同时传入的value值
	 */
	protected void onTradeData(Object o) {

	}

	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Switching tabs fires this for the old button with false and for the new one with
			// true; only the true call reaches onTradeData, so each switch loads data once.
			if (isChecked)
				onTradeData(buttonView.getTag());
		}
	};

	/**
	 * 隐藏Tab
	 */
	protected final void hideTabs() {
		if (tabGroup != null) {
			tabGroup.setVisibility(View.GONE);
		}
	}

	/**
	 * 单个Tab页则自动隐藏
	 */
	protected final void hideTabsIfSingle() {
		if (tabGroup == null)
			return;
		// Zero or one tab hides the group, and nothing here shows it again if more tabs are added
		// later.
		if (tabGroup.getChildCount() < 2) {
			tabGroup.setVisibility(View.GONE);
		}
	}

}
