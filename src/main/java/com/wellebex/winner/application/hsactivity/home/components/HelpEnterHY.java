/*
 * A LinearLayout that inflates the hu_shen quote layout into itself and reads a refresh interval
 * from config. It gives the ZhiShuQutoView focus and then calls loadData. As an AutoPushListener
 * it exposes codeInfos as its list of tracked stocks. release unregisters both the index view and
 * this object from AutoPushUtil.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.main.view.ZhiShuQutoView;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.search.Realtime;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 功能介绍：沪深行情导航界面
 */
public class HelpEnterHY extends LinearLayout implements AutoPushListener {
	private Context context;
	private ZhiShuQutoView zhiShuView;
	/** 刷新的时候间隔时间 */
	private int refreshTime;
	private boolean load = false;
	/**
	 * A copy-on-write list can be read while another thread changes it without a
	 * ConcurrentModificationException.
	 */
	private CopyOnWriteArrayList<StockInfoNew> codeInfos = new CopyOnWriteArrayList<StockInfoNew>();

	public HelpEnterHY(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public HelpEnterHY(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public void initView() {
		LayoutInflater.from(context).inflate(R.layout.hu_shen_quto_main_layout,
				this);
		refreshTime = WinnerApplication.getInstance().getParamConfig().getInt("refresh_time");
		// A missing or non-positive setting falls back to 5; for example, a config value of 0
		// becomes 5.
		if (refreshTime <= 0) {
			refreshTime = 5;
		}
		zhiShuView = (ZhiShuQutoView) findViewById(R.id.zhi_shu_layout);
		zhiShuView.setFocusable(true);
		zhiShuView.setFocusableInTouchMode(true);
		zhiShuView.requestFocus();
		loadData();
	}

	public boolean isLoad() {
		return load;
	}

	public void setLoad(boolean load) {
		this.load = load;
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		return codeInfos;
	}

	public void loadData() {

	}

	/**
	 * 对外公开刷新方法
	 */
	public void refresh() {

	}

	/**
	 * 释放资源
	 */
	public void release() {
		// The child index view is unregistered as well as this listener.
		AutoPushUtil.unregisterAutoPush(zhiShuView);
		AutoPushUtil.unregisterAutoPush(this);
	}

	@Override
	public void receiveAuto(Realtime realtime) {

	}
}
