/*
 * Unchecked dataset error; for example, code "E1" with args 5 and "x" gives the message "E1 [5,
 * x]", and the code alone when no args are given.
 */
package com.wellebex.armo.t2sdk.interfaces.share.exception;

import java.util.Arrays;

/**
 * 数据集操作错误。code 为错误号，args 为错误信息的参数。
 */
public class DatasetRuntimeException extends RuntimeException {

	public DatasetRuntimeException(String code, Object... args) {
		super(args.length == 0 ? code : code + " " + Arrays.toString(args));
	}

	public DatasetRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
