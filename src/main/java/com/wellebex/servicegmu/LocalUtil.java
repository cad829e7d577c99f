/*
 * Computes a file's MD5 for checking downloaded packs: the file is streamed through the digest in
 * 8 KB chunks, and the 16-byte result is written out as lowercase hex.
 */
package com.wellebex.servicegmu;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Checks of the downloaded packs.
 */
public class LocalUtil {
    /** The file's MD5 as 32 lowercase hex digits; "" when it cannot be read. */
    public static String getFileMd5(File file) {
        // A null, missing or directory path returns "" without opening anything, the same value a
        // read failure gives, so callers cannot tell the two cases apart.
        if (file == null || !file.isFile()) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, n);
                }
            } finally {
                // Closed in finally so the file handle is released even when a read throws.
                in.close();
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps the leading zero and prints bytes unsigned, so 0x0a gives "0a" and -1
                // gives "ff", and the result is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
