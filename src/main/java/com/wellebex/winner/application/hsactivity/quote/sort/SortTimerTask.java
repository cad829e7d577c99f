/*
 * A repeating task that runs every refresh_time milliseconds. On each run it either calls a
 * supplied Runnable or builds a QuoteMacsSortPacket from its stored parameters and sends it
 * through MacsNetManager, which delivers the reply to the given handler. The constructors choose
 * the mode: a single CodeInfo, a list of CodeInfos, or a Runnable alone. setRunnable and
 * setMarketAndSenderId change what later runs do.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Handler;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.timertask.TimerTask;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.MacsNetManager;

import java.util.ArrayList;

/**
 * 市场排名定时器
 */
public class SortTimerTask extends TimerTask {

	/**
	 * Set only by the constructors that take a single CodeInfo, and added to the request only when
	 * it is non-null.
	 */
	private CodeInfo codeInfo;

	// 请求序列
	private int sequenceId;
	// 市场类型
	private short marketType;
	// 排序字段
	private short sortField;
	// 字段Id
	private byte[] fieldIds;
	// 排序索引
	private int sortIndex;
	// 排序顺序
	private byte sortOrder;

	private short senderId;

	/**
	 * Default function id; only the ten-argument constructor overrides it.
	 */
	private int functionId = 5009;

	// 刷新间隔, 毫秒
	private int refreshTime = 5000;

	private Handler handler;

	private Runnable runnable;

	private ArrayList<CodeInfo> codeInfos;

	public SortTimerTask(int sequenceId, short marketType, short sortField, int sortIndex, byte sortOrder, byte[] fieldIds, CodeInfo codeInfo, Handler handler, short senderId) {
		this.sequenceId = sequenceId;
		this.marketType = marketType;
		this.sortField = sortField;
		// Copied, so later changes to the caller's array do not reach the requests. A null array
		// would fail here because clone is called on it.
		this.fieldIds = fieldIds.clone();
		this.sortIndex = sortIndex;
		this.sortOrder = sortOrder;
		this.handler = handler;
		this.senderId = senderId;
		this.codeInfo = codeInfo;
		
		
		try {
			// Falls back to 5000 ms when reading the config throws.
			refreshTime = WinnerApplication.getInstance().getParamConfig().getInt("refresh_time");
		} catch (Exception e) {
			refreshTime = 5000;
		}
		
		setPeriod(refreshTime);
	}

	public SortTimerTask(int sequenceId, short marketType, short sortField, int sortIndex, byte sortOrder, byte[] fieldIds, ArrayList<CodeInfo> codeInfos, Handler handler, short senderId) {
		super();
		this.sequenceId = sequenceId;
		this.marketType = marketType;
		this.sortField = sortField;
		this.fieldIds = fieldIds.clone();
		this.sortIndex = sortIndex;
		this.sortOrder = sortOrder;
		this.handler = handler;
		this.senderId = senderId;
		this.codeInfos = codeInfos;

		try {
			refreshTime = WinnerApplication.getInstance().getParamConfig().getInt("refresh_time");
		} catch (Exception e) {
			refreshTime = 5000;
		}
		
		setPeriod(refreshTime);
	}

	/**
	 * Leaves every request field unset, so execute only runs the Runnable until one is supplied.
	 */
	public SortTimerTask(Runnable runnable, short senderId) {
		try {
			refreshTime = WinnerApplication.getInstance().getParamConfig().getInt("refresh_time");
		} catch (Exception e) {
			refreshTime = 5000;
		}
		
		setPeriod(refreshTime);
		
		this.senderId = senderId;
		this.runnable = runnable;
	}

	public void setRunnable(Runnable runnable) {
		this.runnable = runnable;
	}

	public void setMarketAndSenderId(int market, int senderId) {
		// Both values are narrowed to short, so large values wrap; for example, 70000 becomes
		// 4464.
		this.marketType = (short) market;
		this.senderId = (short) senderId;
	}

	public SortTimerTask(int sequenceId, short marketType, short sortField, int sortIndex, byte sortOrder, byte[] fieldIds, CodeInfo codeInfo, Handler handler, short senderId, int functionId) {
		// Delegates to the single-CodeInfo constructor, then replaces the default function id.
		this(sequenceId, marketType, sortField, sortIndex, sortOrder, fieldIds, codeInfo, handler, senderId);
		this.functionId = functionId;
	}

	@Override
	public void execute() {

		// A Runnable, whether set here or through setRunnable, replaces the network request
		// completely.
		if (runnable != null) {
			runnable.run();
		} else {
			QuoteMacsSortPacket qmsp = new QuoteMacsSortPacket();
			qmsp.setSequenceId(sequenceId);
			qmsp.setMarketType(marketType);
			qmsp.setSortField(sortField);
			qmsp.setSortIndex(sortIndex);
			qmsp.setSortOrder(sortOrder);
			if (fieldIds != null)
				qmsp.setFieldIds(fieldIds);
			// The list and the single CodeInfo come from different constructors, so at most one of
			// them is set.
			if (codeInfos != null) {
				qmsp.setCodeInfos(codeInfos);
				qmsp.setSortField(sortField);// 个股子页面
			}
			if (codeInfo != null) {
				qmsp.setCodeInfo(codeInfo);
			}
			qmsp.setFunctionId(functionId);
			INetworkEvent e = EventFactory.createNetworkEvent();
			e.setBizPacket(qmsp);
			e.setSenderId(senderId);
			// The handler passed at construction receives the response.
			MacsNetManager.send(e, handler);
		}
	}

}
