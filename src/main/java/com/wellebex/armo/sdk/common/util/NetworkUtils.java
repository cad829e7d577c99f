/*
 * Network helpers: one probes every address in a list in parallel, with one ProbeThread each, and
 * reports each result to a listener; the other asks Android's connectivity service whether the
 * active network is connected.
 */
package com.wellebex.armo.sdk.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseArray;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.interfaces.net.NetworkMeasureListener;

import java.util.List;

/**
 * 描述：网络帮助类，用于动态检测.
 */
public class NetworkUtils {

	public static void measureSpeeds(List<NetworkAddr> networkList,
			NetworkMeasureListener listener) {
		// A null list or listener starts nothing and reports nothing.
		if (networkList == null || listener == null) {
			return;
		}
		// All probes started by this call share both maps, keyed by event id, so each reply can
		// find its address and send time.
		SparseArray<NetworkAddr> eventAddresses = new SparseArray<NetworkAddr>();
		SparseArray<Long> eventTimes = new SparseArray<Long>();

		for (int i = 0; i < networkList.size(); i++) {
			NetworkService networkService = new NetworkService();
			networkService.setCutEnable(true);
			new ProbeThread(networkService, networkList.get(i),
					eventAddresses, eventTimes, listener).start();
		}
	}

	/**
	 * 判断当前网络是否连接
	 * 
	 * @return false:未连接，true:已连接
	 */
	public static boolean isNetworkConnected() {
		Context context = DtkConfig.getInstance().getContext();
		if (context != null) {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager != null) {
				NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
				// A missing context, service or active network all count as not connected.
				if (activeNetwork == null) {
					return false;
				}
				if (activeNetwork.isConnected()) {
					return true;
				}
			}
		}
		return false;
	}
}
