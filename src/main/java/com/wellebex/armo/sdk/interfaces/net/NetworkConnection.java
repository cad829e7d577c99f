/*
 * Base for a channel: holds the target address and flags shared with its timer thread, routes
 * sends, and runs the once-a-second check. connect suits channels that need no handshake: it sets
 * the address, calls initialize, marks the channel connected, starts the timer and reports
 * success. send refuses after terminate, reconnects first when disconnected and auto reconnect is
 * on, then hands the event to sendEvent. Subclasses supply the transport through the abstract
 * methods.
 */
package com.wellebex.armo.sdk.interfaces.net;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.interfaces.error.ErrorUtils;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;

import java.util.Timer;

/**
 * 一条到服务器的通道。收到的报文、连接结果和错误交给 connectionListener（网络服务）；
 * 连接期间每秒调用一次 connectionListener.onTimeOut，由它检查请求超时、发心跳和断开空闲连接；
 * 断开后不再调用，直到重新连上。
 */
public abstract class NetworkConnection {

	/** onTimeOut 的调用间隔，毫秒 */
	protected static final long CHECK_PERIOD = 1000;

	protected final NetworkService connectionListener;
	protected NetworkAddr networkAddr;
	/**
	 * Volatile because the timer thread reads it without a lock; while it is false, the periodic
	 * check is skipped.
	 */
	protected volatile boolean connected = false;
	protected boolean balanceProtocol = false;
	/**
	 * Only ever set to true here; from then on send answers every event with error -101.
	 */
	protected volatile boolean terminated = false;

	private Timer timer;

	public NetworkConnection(NetworkService networkService) {
		this.connectionListener = networkService;
	}

	public void setAddr(NetworkAddr addr) {
		this.networkAddr = addr;
	}

	public void setSslAddr(NetworkAddr addr) {
		this.networkAddr = addr;
	}

	/**
	 * 换到下一个地址，下次连接时使用。
	 */
	public void switchAddr(NetworkAddr addr) {
		// A null address leaves the current one in place.
		if (addr != null) {
			this.networkAddr = addr;
		}
	}

	public void setBalanceProtocol(boolean balanceProtocol) {
		this.balanceProtocol = balanceProtocol;
	}

	/**
	 * 无需握手的通道（HTTP/HTTPS）：准备好发送，即视为已连接。
	 */
	public void connect(NetworkAddr address) throws NetworkException {
		this.networkAddr = address;
		initialize();
		connected = true;
		startTimer();
		connectionListener.onConnect(true);
	}

	/**
	 * 发送一个事件。通道已关闭时先重新连接（DtkConfig 允许自动重连时）；终止后不再发送，
	 * 请求以错误 -101 应答。
	 */
	public void send(INetworkEvent event) {
		if (terminated) {
			connectionListener.onError(event.getEventId(), -101, ErrorUtils.getErrorInfo(-101));
			return;
		}
		// Reconnect is tried only when auto reconnect is on, and the event goes to sendEvent
		// whether or not the reconnect succeeded.
		if (!connected && DtkConfig.getInstance().isAutoReconnect()) {
			reconnect();
		}
		sendEvent(event);
	}

	/**
	 * 发送已经带帧头的原始字节，例如心跳包。
	 */
	public void sendData(int sendId, byte[] data) {
		// Goes straight to the abstract send(int, byte[]), so it skips the terminated and
		// reconnect checks of send(INetworkEvent).
		send(sendId, data);
	}

	/**
	 * 关闭通道，不再自动连接。
	 */
	public void terminate() {
		// Setting the flag before disconnect makes later send calls fail with -101 instead of
		// reconnecting.
		terminated = true;
		stopTimer();
		disconnect();
	}

	protected synchronized void startTimer() {
		// Repeat calls keep the one running timer; synchronized with stopTimer so starting and
		// stopping cannot interleave.
		if (timer != null) {
			return;
		}
		// Daemon timer, so it does not keep the process alive; the first run comes after one
		// period, then one every CHECK_PERIOD ms.
		timer = new Timer("armo-network-check", true);
		timer.schedule(new java.util.TimerTask() {
			@Override
			public void run() {
				try {
					if (connected) {
						connectionListener.onTimeOut();
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}, CHECK_PERIOD, CHECK_PERIOD);
	}

	protected synchronized void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public abstract void send(int sendId, byte[] buffer);

	public abstract void sendEvent(Object event);

	public abstract boolean disconnect();

	public abstract void reconnect();

	public abstract void initialize();

	public abstract void shutdown();

	public abstract void restart();

	public abstract boolean needsHeartbeat();
}
