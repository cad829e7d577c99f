package com.wellebex.winner.tools;

import android.content.Context;

import java.io.InputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of values handed to web pages (AES with a key made from the given text, Base64 out),
 * a one-way code of a text (hex MD5), and the bundled raw config files (shipped as plain text).
 */
public final class HsEncrypt {

    private HsEncrypt() {
    }

    private static SecretKeySpec key(String key) throws Exception {
        byte[] k = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        return new SecretKeySpec(k, "AES");
    }

    public static String encrypt(String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, key(key));
            return HSBase64.encode(c.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            HsLog.error(e);
            return text;
        }
    }

    public static String decrypt(String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, key(key));
            return new String(c.doFinal(HSBase64.decode(text)), "UTF-8");
        } catch (Exception e) {
            HsLog.error(e);
            return null;
        }
    }

    /** The hex MD5 of the bytes, as bytes (a file-name safe code of a version). */
    public static byte[] encrypt(byte[] data) {
        return Tool.getMacCode(new String(data)).getBytes();
    }

    public static InputStream openRawResource(Context context, int resId) {
        return context.getResources().openRawResource(resId);
    }

    /** The bundled raw config; it ships as plain text. */
    public static InputStream decryptRawResource(Context context, int resId) {
        return openRawResource(context, resId);
    }
}
