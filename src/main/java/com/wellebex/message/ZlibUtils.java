/*
 * Compresses and inflates whole byte arrays in memory with java.util.zip, in 4096-byte steps;
 * decompress also passes through data that is not zlib.
 */
package com.wellebex.message;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * zlib compression of the protocol template that the server sends.
 */
public class ZlibUtils {
    public static byte[] compress(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        // end frees the native zlib memory right away rather than at garbage collection.
        deflater.end();
        return out.toByteArray();
    }

    /** The inflated bytes, or the input itself when it is not zlib data. */
    public static byte[] decompress(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // Zero output while more input or a dictionary is needed means the data stopped
                // short, as in a truncated stream; the loop ends and returns what was inflated so
                // far.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            return data;
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
