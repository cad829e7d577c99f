/*
 * ByteArrayOutputStream with a chosen starting capacity that grows as bytes are written.
 */
package com.wellebex.armo.t2sdk.common.share.util;

import java.io.ByteArrayOutputStream;

/**
 * 可增长的字节输出缓冲。
 */
public class ByteArrayStream extends ByteArrayOutputStream {

	public ByteArrayStream(int initSize) {
		super(initSize);
	}
}
