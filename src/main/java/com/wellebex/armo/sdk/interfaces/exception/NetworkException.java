/*
 * Checked exception carrying only a message, for network setup or connection failures.
 */
package com.wellebex.armo.sdk.interfaces.exception;

/**
 * 网络设置或连接错误。
 */
public class NetworkException extends Exception {

	public NetworkException(String message) {
		super(message);
	}
}
