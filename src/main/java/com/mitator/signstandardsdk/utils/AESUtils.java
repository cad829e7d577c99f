package com.mitator.signstandardsdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with Base64 text, as the signing service's bodies and headers use. Keys and
 * IVs are made from a text: its UTF-8 bytes, cut or padded with zeros to 16 bytes.
 */
public class AESUtils {
    private static byte[] bytes16(String text) {
        byte[] out = new byte[16];
        if (text != null) {
            byte[] b = text.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(b, 0, out, 0, Math.min(16, b.length));
        }
        return out;
    }

    public static SecretKeySpec getKey(String key) {
        return new SecretKeySpec(bytes16(key), "AES");
    }

    public static IvParameterSpec getIv(String iv) {
        return new IvParameterSpec(bytes16(iv));
    }

    public static String aesEncipherString(SecretKeySpec key, IvParameterSpec iv, String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decryptString(SecretKeySpec key, IvParameterSpec iv, String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return new String(cipher.doFinal(Base64.decode(content.trim(), Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
