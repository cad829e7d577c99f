/*
 * Builds and posts a login request over a NetworkManager, then lets a caller block until the
 * response is signalled or 20 seconds pass. sendLogin arms the flags, wakeWaiter marks the
 * response and notifies, and waitForResponse waits on the private lock. Every flag write happens
 * under that lock.
 */
package com.wellebex.armo.sdk.common.util;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.LicenseReader;
import com.wellebex.armo.sdk.common.event.CommonEvent_2;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;

/**
 * <p>
 * 描述：登陆库中的登陆认证。
 * </p>
 */
public class T2Authenticate {
	// 等待登陆响应同步锁
	private Object lock = null;
	// 登陆事件
	private INetworkEvent loginEvent = null;
	// 网路管理
	private NetworkManager networkManager = null;
	// 错误号
	private int errorCode = -101;
	// 为等待登录
	private volatile boolean waiting = false;
	// 已收到登录响应
	private boolean responded = false;

	public T2Authenticate(NetworkManager networkManager) {
		this.networkManager = networkManager;
		this.lock = new Object();
	}

	/**
	 * The flags are reset before posting, so a response that arrives even before waitForResponse
	 * runs still sets responded and is not lost.
	 */
	public int sendLogin() throws Exception {
		INetworkEvent loginEvent = buildLoginEvent();
		synchronized (lock) {
			responded = false;
			waiting = true;
		}
		networkManager.postEventForLogin(loginEvent);
		return loginEvent.getEventId();
	}

	/**
	 * 组装登陆包
	 * 
	 * @return
	 * @throws Exception
	 */
	public INetworkEvent buildLoginEvent() throws Exception {
		CommonEvent_2 event = CommonEvent_2.class.cast(EventFactory
				.createNetworkEvent("32", "2"));
		Environment env = networkManager.getEnvironment();
		String loginType = env.getLoginType();
		// Without a certificate file this value stays empty. With one, the login type chooses the
		// decoder, and any decode error becomes a generic Exception.
		String encrypt_cert = "";
		byte[] certFile = env.getCertFile();
		if (certFile != null) {
			if ("jcc".equalsIgnoreCase(loginType)) {
				LicenseReader reader = new LicenseReader();
				try {
					encrypt_cert = reader.decode(certFile, "LICENSE_PASSWORD_PLACEHOLDER");
				} catch (Exception e) {
					throw new Exception("许可文件解码失败");
				}
			} else {
				try {
					encrypt_cert = HSBlowfish.decrypt(certFile);
				} catch (Exception e) {
					throw new Exception("许可文件解码失败");
				}
			}
		}

		event.setStringAttributeValue("57", "1");
		event.setStringAttributeValue("31", encrypt_cert);
		event.setStringAttributeValue("30", env.getPassword());
		event.setStringAttributeValue("73", "32");
		event.setStringAttributeValue("75", "1");
		// Each reserved-data entry is added only when its DtkConfig value is non-null.
		if (DtkConfig.getInstance().getIp() != null) {
			event.setResveredData("clientVersion", DtkConfig.getInstance()
					.getIp());
		}
		if (DtkConfig.getInstance().getPort() != null) {
			event.setResveredData("clientType", DtkConfig.getInstance()
					.getPort());
		}
		if (DtkConfig.getInstance().getGateway() != null) {
			event.setResveredData("clientUnique", DtkConfig.getInstance()
					.getGateway());
		}

		String markId = DtkConfig.getInstance().getUserName();
		if (markId != null) {
			event.setResveredData("markid", markId);
		}
		return event;
	}

	public void waitForResponse() {
		synchronized (lock) {
			try {
				// If the response has already arrived, waiting is cleared and the loop is skipped.
				waiting = !responded;
				long deadline = System.currentTimeMillis() + 20000;
				long remaining = 20000;
				while (!responded && remaining > 0) {
					lock.wait(remaining);
					// The remaining time is recomputed after each wake, so early wakeups never
					// stretch the 20000 ms total; a wake after 7000 ms leaves 13000.
					remaining = deadline - System.currentTimeMillis();
				}
			} catch (InterruptedException e) {
				// An interrupt ends the wait early.
				e.printStackTrace();
			} finally {
				// This is cleared on every exit, including timeout and interrupt, so a later wait
				// does not return on a stale response.
				responded = false;
			}
		}
	}
	
	public boolean isWaiting() {
		return waiting;
	}

	public void wakeWaiter() {
		synchronized (lock) {
			waiting = false;
			responded = true;
			lock.notify();
		}
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setLoginEvent(INetworkEvent loginEvent) {
		this.loginEvent = loginEvent;
	}

	public INetworkEvent getLoginEvent() {
		return loginEvent;
	}
}
