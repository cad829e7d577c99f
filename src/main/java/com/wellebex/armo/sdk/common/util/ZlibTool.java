/*
 * Inflates a complete zlib stream in 4 KB chunks into a growing byte buffer.
 */
package com.wellebex.armo.sdk.common.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * zlib 解压。
 */
public class ZlibTool {

	public static byte[] decompress(byte[] data) throws DataFormatException {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 4);
		byte[] buffer = new byte[4096];
		try {
			while (!inflater.finished()) {
				int n = inflater.inflate(buffer);
				// Without this check, input that ends early would loop forever, because inflate
				// keeps returning 0 while finished stays false.
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					throw new DataFormatException("truncated zlib data");
				}
				out.write(buffer, 0, n);
			}
		} finally {
			// Frees the inflater's native memory even when decoding throws.
			inflater.end();
		}
		return out.toByteArray();
	}
}
