/*
 * Handles three app broadcasts: a message-view request that sends the user to splash, an in-app
 * page or the main activity, and two channel-status broadcasts that each request a fresh list of
 * balance addresses. The message-view path keeps the intent's extras in a static slot. Other code
 * can check that slot with hasPendingExtras and consume it once with takePendingExtras. Address
 * replies come back through networkHandler, which matches each reply to the request id stored by
 * onReceive before passing the body to BalanceAddrUtil.
 */
package com.wellebex.winner.broadcastReceiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.model.BalanceAddress;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.BalanceAddrUtil;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收消息查看及网络通道状态的广播
 */
public class BaseBroadcastReceiver extends BroadcastReceiver {

	public static final String MESSAGE_VIEW_ACTION = "com.wellebex.winner.message.view";
	public static final String NETWORK_STATUS_ACTION = "com.wellebex.winner.network.status";
	public static final String SSLCHANNEL_STATUS_ACTION = "com.wellebex.winner.network.status.sslchannel";
	public static final String NETCHANNEL_STATUS_ACTION = "com.wellebex.winner.network.status.netchannel";
	/**
	 * Static, so the extras outlive this receiver instance; each message-view broadcast overwrites
	 * it, so only the latest extras wait to be taken.
	 */
	private static Bundle extras;

	int netRequestId;
	int sslRequestId;
	@Override
	public void onReceive(final Context context, Intent intent) {
		// Login is judged only by whether a stored login session exists.
		boolean isLogin = Tool.getLoginSession(context) != null;
		if (MESSAGE_VIEW_ACTION.equals(intent.getAction())) {
			// Extras are stored before the login check, so they are kept for later pickup even
			// when the user is sent to splash first.
			extras = intent.getExtras();
			if (!isLogin) {
				ForwardUtils.startSplash(context);
			} else { // 已登录，根据应用是否在前台选择跳转方式
				// In the foreground, navigation stays in the current task. Otherwise the main
				// activity starts in a new task, clearing activities above it and hidden from
				// recents.
				if (isAppForeground(context)) {
					ForwardUtils.forwardTo(context, "1-22");
				} else {
					Intent mainIntent = new Intent(context, HsMainActivity.class);
					mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					mainIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					ForwardUtils.forward(context, "1-4", mainIntent);
				}
			}
		} else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {

		} else if (SSLCHANNEL_STATUS_ACTION.equals(intent.getAction())) {
			// The request id is kept so the reply handler can tell which channel an answer belongs
			// to; a later broadcast of the same kind replaces the id, so a reply to the earlier
			// request is no longer matched.
			sslRequestId = RequestAPI.requestBalanceAddress(networkHandler);
		} else if (NETCHANNEL_STATUS_ACTION.equals(intent.getAction())) {
			netRequestId = RequestAPI.requestBalanceAddress(networkHandler);
		}
	}

	private List<BalanceAddress> balanceAddresses = new ArrayList<BalanceAddress>();
	private List<BalanceAddress> backupBalanceAddresses = new ArrayList<BalanceAddress>();
	private String currentAddress = null;

	private Handler networkHandler = new HsHandler() {
		public void errorResult() {
			Tool.showToast(DtkConfig.getInstance().getContext(), "均衡地址错误，网络切换，连接失败！");
		}
		public void hsHandleMessage(Message msg) {
			if (msg.obj == null) {
				return;
			}

			if (!(msg.obj instanceof INetworkEvent)) {
				return;
			}
			INetworkEvent iNetC = (INetworkEvent) msg.obj;
			if (iNetC.getReturnCode() != 0) {

			} else {
				// Only successful replies with function id 1008 are acted on; either matching id
				// leads to the same address update, with a toast when BalanceAddrUtil rejects the
				// body.
				switch (iNetC.getFunctionId()) {
					case 1008:
						if (sslRequestId == iNetC.getEventId()) {
							if (!BalanceAddrUtil.getInstance().updateSiteAddresses(iNetC.getMessageBody()))
								Tool.showToast(DtkConfig.getInstance().getContext(), "均衡地址错误，网络切换，连接失败！");

						} else if (netRequestId == iNetC.getEventId()) {
							if (!BalanceAddrUtil.getInstance().updateSiteAddresses(iNetC.getMessageBody()))
								Tool.showToast(DtkConfig.getInstance().getContext(), "均衡地址错误，网络切换，连接失败！");
						} else {

						}
						break;
				}
			}
		}
	};

	/**
	 * Looks only at the most recent task: true when its top activity belongs to this package,
	 * false when there is no task or another app is on top.
	 */
	protected static boolean isAppForeground(Context context) {
		String mPackageName = context.getPackageName();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasksInfo = am.getRunningTasks(1);
		if (tasksInfo.size() > 0) {
			if (mPackageName.equals(tasksInfo.get(0).topActivity.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	public static boolean hasPendingExtras() {
		return extras != null;
	}

	/**
	 * Returns the stored extras and clears the slot, so a second call returns null until another
	 * message-view broadcast arrives.
	 */
	public static Bundle takePendingExtras() {
		Bundle bundle = extras;
		extras = null;
		return bundle;
	}
}
