package com.wellebex.winner.model;

/**
 * 负载均衡应答（1008）中的一个服务器地址。
 */
public class BalanceAddress {
	private final String ip;
	private final int port;
	/** The server says it already carries this client's connection, so it is tried first. */
	private final boolean connected;

	public BalanceAddress(String ip, int port, boolean connected) {
		this.ip = ip;
		this.port = port;
		this.connected = connected;
	}

	public String getIp() {
		return ip;
	}

	public String getHost() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	public boolean isConnected() {
		return connected;
	}

	public boolean isPreferred() {
		return connected;
	}
}
