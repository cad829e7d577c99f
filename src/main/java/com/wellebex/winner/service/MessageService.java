/*
 * Template for a long-running connection service: onCreate takes a partial wake lock and runs
 * start, which calls the subclass hooks prepare, checkNetwork, checkLogin, startConnection,
 * startHeartbeat and registerReceiver in that order, stopping the service when either check fails.
 * onDestroy calls release, which stops the heartbeat, closes the connection and unregisters the
 * receiver, then releases the wake lock and kills the process.
 */
package com.wellebex.winner.service;

import android.app.Service;
import android.content.Context;
import android.os.PowerManager;
import android.os.Process;

public abstract class MessageService extends Service {
	protected PowerManager.WakeLock wakeLock;

	/**
	 * 由onCreate调用
	 */
	public final boolean start(Context context) {
		// When a check fails no connection hooks run, yet onDestroy still calls the stop hooks, so
		// they must cope with nothing having started.
		prepare();

		if (!checkNetwork()) {
			return false;
		}

		if (!checkLogin()) {
			return false;
		}

		startConnection();
		startHeartbeat();
		registerReceiver();

		return true;
	}

	/**
	 * 前做工作，如准备数据等
	 */
	protected abstract void prepare();

	/**
	 * 检查网络状态
	 */
	protected abstract boolean checkNetwork();

	/**
	 * 检查是否已登陆
	 */
	protected abstract boolean checkLogin();

	/**
	 * 启动连接（监听线程等）
	 */
	protected abstract void startConnection();

	/**
	 * 启动心跳
	 */
	protected abstract void startHeartbeat();

	/**
	 * 注册广播监听
	 */
	protected abstract void registerReceiver();

	@Override
	public void onCreate() {
		super.onCreate();
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "push");
        }
        
        // A partial wake lock keeps the CPU running with the screen off; it is held for the
        // service's lifetime and released in onDestroy.
        wakeLock.acquire();	
		
		if (!start(this)) {
			this.stopSelf();
		}
	}

	/**
	 * 释放资源
	 */
	public final void release() {
		stopHeartbeat();
		closeConnection();
		unregisterReceiver();
	}

	/**
	 * 停止心跳
	 */
	protected abstract void stopHeartbeat();

    /* 
    * 关闭连接，释放资源
    */
	protected abstract void closeConnection();;

	/**
	 * 释放
	 */
	protected abstract void unregisterReceiver();

	@Override
	public void onDestroy() {
		super.onDestroy();
		release();
		wakeLock.release();
		// Ends the app's whole process, not only this service.
		Process.killProcess(Process.myPid());
	}

}
