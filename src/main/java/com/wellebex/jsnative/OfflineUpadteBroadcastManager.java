/*
 * Subscribes a receiver, supplied at construction, to in-process LocalBroadcastManager broadcasts
 * with the action OFFLINE_PACK_UPDATE, and detaches it later. registerReceiver must run before
 * unregisterReceiver can have any effect.
 */
package com.wellebex.jsnative;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class OfflineUpadteBroadcastManager {

	/**
	 * Package-private, so only classes in this package can create one.
	 */
	OfflineUpadteBroadcastManager(Context context,
			BroadcastReceiver syncOfflinePackReceiver) {
		mContext = context;
		mSyncOfflinePackReceiver = syncOfflinePackReceiver;
	}

	private Context mContext;
	private LocalBroadcastManager syncOfflinePackBroadcastManager;
	private BroadcastReceiver mSyncOfflinePackReceiver;


	public void registerReceiver() {
		syncOfflinePackBroadcastManager = LocalBroadcastManager.getInstance(mContext);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("OFFLINE_PACK_UPDATE");
		syncOfflinePackBroadcastManager.registerReceiver(mSyncOfflinePackReceiver,
				intentFilter);
	}

	public void unregisterReceiver() {
		// The manager is only fetched in registerReceiver, so calling this first does nothing
		// instead of failing.
		if (syncOfflinePackBroadcastManager != null) {
			syncOfflinePackBroadcastManager
					.unregisterReceiver(mSyncOfflinePackReceiver);
		}
	}
}
