/*
 * Turns a raw trade-query response into a list screen. handleMessageData wraps the bytes in a
 * TradeQuery tagged with the function id and passes it to the UI thread, where setListDataSet sets
 * the titles, builds an adapter and shows a toast when there are no rows. createAdapter picks the
 * row view class from the subclass's generic type argument, and falls back to the parent's default
 * data set when that class cannot be resolved. operationTypeButtonName is read each time an
 * adapter is built, so a change takes effect with the next response.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetTableAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.TradeInterface;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeView;
import com.wellebex.winner.tools.Tool;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

/** 
 * 交易普通列表类
 * 
 * @param <T>
 *            界面类型
 */
public abstract class TradeListActivity<T extends SixTradeView> extends TradeAbstractListActivity implements TradeInterface {

	/**
	 * 操作类型
	 */
	protected Map<Integer, String> operationTypeButtonName;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
	}

	@Override
	protected void handleMessageData(byte[] result, int id) {
		// The Runnable reads the shared tradeQuery field when it runs rather than a captured copy.
		tradeQuery = new TradeQuery(result);
		tradeQuery.setFunctionId(id);

		// Titles and adapter touch views, so they are set on the UI thread.
		runOnUiThread(new Runnable() {
			public void run() {
				setListDataSet(tradeQuery);
			}
		});
	}

	public void setListDataSet(TradeQuery entrust) {
		if (entrust == null) {
			return;
		}
		setListTitles(entrust);
		createAdapter(entrust);

		// An empty result still gets titles and an empty adapter; the toast explains the blank
		// list, and a non-empty mTosatMessage replaces the default text.
		if (entrust.getRowCount() == 0) {
			if (!Tool.isEmpty(mTosatMessage)) {
				Toast.makeText(WinnerApplication.getInstance(), mTosatMessage, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(WinnerApplication.getInstance(), "无记录", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 获取视图类
	 */

	protected Class<T> getViewClass() {
		try {
			// This only resolves when the runtime class directly extends TradeListActivity with a
			// concrete argument. A raw or deeper subclass has a non-parameterized superclass, so
			// the cast throws and null is returned, which selects the default data set.
			ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
			Class<?> classType = (Class<?>) type.getActualTypeArguments()[0];
			return (Class<T>) classType;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * 创建适配器
	 * @param entrust
	 */

	protected void createAdapter(TradeQuery entrust) {
		if (getViewClass() == null) {
			super.setDefaultDataSet(entrust);
		} else {
			DataSetTableAdapter<T> adapter = new DataSetTableAdapter<T>(this, getViewClass());
			adapter.setFieldLabels(operationTypeButtonName);

			// A check listener takes precedence, and the click listener and button name are then
			// unused.
			if (getCheckLinstener() != null) {
				adapter.setDataWithCheck(entrust, getCheckLinstener());
			} else {
				adapter.setDataWithClick(entrust, getListener(), getButtonName());
			}

			setListAdapter(adapter);
		}
	}

	/**
	 * 获取委托操作类型
	 */
	public Map<Integer, String> getOperationTypeButtonName() {
		return operationTypeButtonName;
	}

	/**
	 * 设置委托操作类型
	 * 
	 * @param operationTypeButtonName
	 *            委托操作类型
	 */
	public void setOperationTypeButtonName(Map<Integer, String> operationTypeButtonName) {
		this.operationTypeButtonName = operationTypeButtonName;
	}

}
