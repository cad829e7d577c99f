/*
 * Unchecked event or field-type error; its message is the code, followed by a space and
 * Arrays.toString of the args when there are any.
 */
package com.wellebex.armo.t2sdk.interfaces.share.exception;

import java.util.Arrays;

/**
 * 事件或字段类型错误。code 为错误号，args 为错误信息的参数。
 */
public class EventRuntimeException extends RuntimeException {

	public EventRuntimeException(String code, Object... args) {
		super(args.length == 0 ? code : code + " " + Arrays.toString(args));
	}
}
