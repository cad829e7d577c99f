/*
 * Holds one connection's settings in private fields: gateway and host have only setters, and login
 * type, certificate bytes and password have only getters.
 */
package com.wellebex.armo.sdk.common.config;

/**
 * 一个网络管理器的连接环境：网关、当前主机，以及登录认证用的登录方式、许可文件和口令。
 */
public class Environment {

	private String gateway;
	private String host;
	private String loginType;
	private byte[] certFile;
	private String password;

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getLoginType() {
		return loginType;
	}

	public byte[] getCertFile() {
		return certFile;
	}

	public String getPassword() {
		return password;
	}
}
