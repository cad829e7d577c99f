/*
 * Parses a colon-separated address once into a fixed host, port and name, and carries mutable
 * connection extras: the IP actually dialled, a timeout defaulting to 5000 ms, and client, auth,
 * device and certificate strings. The IP starts equal to the host, and only a non-empty
 * replacement changes it. The plain and SSL ports are the same value.
 */
package com.wellebex.armo.sdk.common.config;

/**
 * 服务器地址，由 "主机:端口" 或 "主机:端口:站点名" 构成；格式不符时构造函数抛出 IllegalArgumentException。
 * 同一端口用于明文和 SSL 连接；SSL 地址另行给出（负载均衡协议返回的 SSL 地址）。
 */
public class NetworkAddr {

	private final String text;
	private final String host;
	private final int port;
	private final String name;
	private String ip;
	private int timeout = 5000;
	private String clientInfo;
	private String authCode;
	private String deviceId;
	private String certificate;
	private String certificatePath;

	public NetworkAddr(String text) {
		// Trims before splitting, so " h:80 " works, but spaces around inner colons stay in host
		// and name; fields after the third are ignored, so "h:80:site:x" gets the name "site".
		String[] parts = text == null ? new String[0] : text.trim().split(":");
		if (parts.length < 2 || parts[0].length() == 0) {
			throw new IllegalArgumentException("bad network address: " + text);
		}
		this.text = text.trim();
		this.host = parts[0];
		this.ip = parts[0];
		// A non-numeric port throws NumberFormatException, which is itself an
		// IllegalArgumentException.
		this.port = Integer.parseInt(parts[1].trim());
		// Two-part text gets the name "host:port"; getAddress can be called here because host and
		// port are already assigned.
		this.name = parts.length > 2 ? parts[2] : getAddress();
	}

	/**
	 * @param ssl 为真时表示给出的是 SSL 端口
	 */
	public NetworkAddr(String text, boolean ssl) {
		this(text);
	}

	/** "主机:端口" */
	public String getAddress() {
		return host + ":" + port;
	}

	/** 比较两个地址是否相同时使用的键，即 "主机:端口" */
	public String getAddressKey() {
		return getAddress();
	}

	/** 构造时给出的原文，可再用来构造同样的地址 */
	public String getAddressText() {
		return text;
	}

	public String getName() {
		return name;
	}

	public String getHost() {
		return host;
	}

	/** 实际连接的 IP；初始为主机名，测速后可改为服务器报告的地址 */
	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		if (ip != null && ip.length() > 0) {
			this.ip = ip;
		}
	}

	public int getPort() {
		return port;
	}

	public int getSslPort() {
		return port;
	}

	/** 连接超时，毫秒 */
	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setClientInfo(String clientInfo) {
		this.clientInfo = clientInfo;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public void setCertificatePath(String certificatePath) {
		this.certificatePath = certificatePath;
	}

	/**
	 * SSL 连接信任的服务器证书：文件路径或应用 assets 中的文件名；未设置时为 setCertificate 给出的名字。
	 */
	public String getCertificatePath() {
		return certificatePath != null ? certificatePath : certificate;
	}
}
