/*
 * Generic trade list that builds its row adapter from the type argument T, found by reflection on
 * the subclass, and falls back to the parent's table adapter when T cannot be resolved. Responses
 * are parsed and bound without the parent's error-code check. Position screens call showHoldItems,
 * which creates one FutureDataSetTableAdapter and reuses it on later calls, refreshing its data
 * and notifying it. Seven per-button listeners are stored and passed to that adapter as an ordered
 * list.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.CustomToast;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.HoldItemClick;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetTableAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeView;
import com.wellebex.winner.tools.Tool;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 期货查询组合View
 * 
 * @param <T>
 */
public abstract class TradeListView<T extends SixTradeView> extends
		TradeAbstractListView {

	/** 列表适配器 **/
	public FutureDataSetTableAdapter<T> futureAdapter;

	/**
	 * Passed to each new DataSetTableAdapter as field labels; stays null until setColumnNames is
	 * called.
	 */
	protected Map<Integer, String> columnNames;

	/** 七个操作按钮的点击事件 **/
	protected View.OnClickListener firstButtonListener, secondButtonListener,
			thirdButtonListener, fourthButtonListener, fifthButtonListener,
			sixthButtonListener, seventhButtonListener;

	public TradeListView(Context context, String viewId, Bundle options) {
		super(context, viewId, options);
	}

	@Override
	protected void onQueryReceived(byte[] data, int blockId) {
		// Unlike the parent, the error number is not checked; every parsed response is bound.
		query = new TradeQuery(data);
		query.setFunctionId(blockId);// 将blockID设置到dataset中
		processQueryResult(query);
	}

	protected void processQueryResult(TradeQuery queryData) {
		if (queryData == null) {
			return;
		} else {
			bindTitles(queryData);
			setupAdapter(queryData);
			// The "无记录" toast needs zero rows and an empty emptyHint. The default hint "没有记录!" is
			// not empty, so it appears only after a subclass clears the hint.
			if (queryData.getRowCount() == 0 && Tool.isEmpty(emptyHint)) {
				CustomToast.show("无记录");
			}
		}
	}

	/**
	 * 获取T的类型
	 * 
	 * @return
	 */
	protected Class<T> getEntityClass() {
		try {
			// Resolves T only when the runtime class directly extends TradeListView with a
			// concrete class argument. An unparameterized superclass or a type-variable argument
			// throws, is caught, and gives null.
			ParameterizedType type = (ParameterizedType) this.getClass()
					.getGenericSuperclass();
			return (Class<T>) type.getActualTypeArguments()[0];
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 初始化表的adapter
	 * 
	 * @param query
	 */
	protected void setupAdapter(TradeQuery query) {
		// A null entity class falls back to the parent's adapter, which ignores columnNames and
		// the button listeners.
		if (getEntityClass() == null) {
			super.setupTableAdapter(query);
		} else {
			DataSetTableAdapter<T> adapter = new DataSetTableAdapter<T>(
					context, this.getEntityClass());
			adapter.setFieldLabels(columnNames);
			// A checked-change listener takes precedence; the click listener and filter key are
			// used only when none is given.
			if (getCheckedChangeListener() != null) {
				adapter.setDataWithCheck(query, getCheckedChangeListener());
			} else {
				adapter.setDataWithClick(query, getOperateListener(),
						getFilterKey());
			}
			setListAdapter(adapter);
		}
	}

	public Map<Integer, String> getColumnNames() {
		return columnNames;
	}

	/**
	 * 设置列名称
	 * 
	 * @param columnNames
	 */
	public void setColumnNames(Map<Integer, String> columnNames) {
		this.columnNames = columnNames;
	}

	/**
	 * 加载持仓记录
	 */
	public void showHoldItems(TradeQuery query, boolean isReQuery,
			HoldItemClick listener) {
		if (query == null) {
			return;
		}
		bindTitles(query);
		// A non-null listener attaches hold-item clicks, but only if this call is the one that
		// creates futureAdapter; bindAdapter and bindHoldAdapter share the same adapter.
		if (listener != null) {
			bindHoldAdapter(query, true, listener);
		} else {
			bindAdapter(query, true);
		}
		if (query.getRowCount() == 0 && Tool.isEmpty(emptyHint)) {
			Toast.makeText(WinnerApplication.getInstance(), "无记录",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 绑定带持仓项点击事件的adapter
	 * 
	 * @param query
	 *            查询数据包
	 */
	protected void bindHoldAdapter(TradeQuery query, boolean isReQuery,
			HoldItemClick listener) {
		if (getEntityClass() == null) {
			super.setupTableAdapter(query);
		} else if (futureAdapter == null) {
			futureAdapter = new FutureDataSetTableAdapter<T>(context,
					this.getEntityClass(), listener);
			if (getCheckedChangeListener() != null) {
				futureAdapter.setDataWithCheckListener(query,
						getCheckedChangeListener());
			} else {
				futureAdapter.setDataWithListeners(query, getOperateListener(),
						getFilterKey(), getButtonListeners());
			}
			setListAdapter(futureAdapter);
		} else {
			if (getCheckedChangeListener() != null) {
				futureAdapter.setDataWithCheckListener(query,
						getCheckedChangeListener());
			} else {
				futureAdapter.setDataWithListeners(query, getOperateListener(),
						getFilterKey(), getButtonListeners());
			}
			((Activity) WinnerApplication.getAppContext())
					.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							futureAdapter.notifyDataSetChanged();
						}
					});
		}
	}

	protected void bindAdapter(TradeQuery query, boolean isReQuery) {
		if (getEntityClass() == null) {
			super.setupTableAdapter(query);
		} else if (futureAdapter == null) {
			futureAdapter = new FutureDataSetTableAdapter<T>(context,
					this.getEntityClass());
			if (getCheckedChangeListener() != null) {
				futureAdapter.setDataWithCheckListener(query,
						getCheckedChangeListener());
			} else {
				futureAdapter.setDataWithListeners(query, getOperateListener(),
						getFilterKey(), getButtonListeners());
			}
			setListAdapter(futureAdapter);
		} else {
			if (getCheckedChangeListener() != null) {
				futureAdapter.setDataWithCheckListener(query,
						getCheckedChangeListener());
			} else {
				futureAdapter.setDataWithListeners(query, getOperateListener(),
						getFilterKey(), getButtonListeners());
			}
			// Unlike bindHoldAdapter, this notifies on the calling thread, so it should be called
			// from the UI thread.
			futureAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 增加控件可点击事件
	 */
	public void setButtonListeners(View.OnClickListener firstButtonListener,
			View.OnClickListener secondButtonListener,
			View.OnClickListener thirdButtonListener,
			View.OnClickListener fourthButtonListener,
			View.OnClickListener fifthButtonListener,
			View.OnClickListener sixthButtonListener,
			View.OnClickListener seventhButtonListener) {
		this.firstButtonListener = firstButtonListener;
		this.secondButtonListener = secondButtonListener;
		this.thirdButtonListener = thirdButtonListener;
		this.fifthButtonListener = fifthButtonListener;
		this.fourthButtonListener = fourthButtonListener;
		this.sixthButtonListener = sixthButtonListener;
		this.seventhButtonListener = seventhButtonListener;
	}

	public List<View.OnClickListener> getButtonListeners() {
		// Always seven entries in button order, with unset listeners as null, so the adapter can
		// index buttons by position.
		List<View.OnClickListener> result = new ArrayList<View.OnClickListener>();
		result.add(firstButtonListener);
		result.add(secondButtonListener);
		result.add(thirdButtonListener);
		result.add(fourthButtonListener);
		result.add(fifthButtonListener);
		result.add(sixthButtonListener);
		result.add(seventhButtonListener);
		return result;
	}

	/**
	 * 更新某一项的选中状态
	 * 
	 * @param index
	 * @param isSelect
	 */
	public void updateItem(int index, boolean isSelect) {
		// Does nothing until showHoldItems has created futureAdapter; views built with
		// setupAdapter are not affected.
		if (futureAdapter != null) {
			futureAdapter.setSelection(index, isSelect);
			futureAdapter.notifyDataSetChanged();
		}
	}
}
