/*
 * Encrypts and decrypts strings with Triple-DES in CBC mode with PKCS5 padding, a fixed eight-byte
 * IV and a key read from ParamConfig on each call. encrypt returns the cipher text as Base64
 * through HSBase64 and decrypt reverses it. Both log any error and return an empty string, so an
 * empty result from decrypt may mean failure.
 */
package com.wellebex.winner.tools;

import com.wellebex.winner.application.base.WinnerApplication;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple-DES (CBC, PKCS5) of account values sent to web services, Base64 out. The 24-byte key is
 * ParamConfig "des3_key"; the servers that take these values hold the same key.
 */
public class Des3Filter {

    public static final Des3Filter instance = new Des3Filter();

    private static final String DEFAULT_KEY = "wellebexwinnerdes3key024";
    private static final byte[] IV = {1, 2, 3, 4, 5, 6, 7, 8};

    private Des3Filter() {
    }

    private static String keyText() {
        try {
            String k = WinnerApplication.getInstance().getParamConfig().getConfig("des3_key");
            // Falls back to the built-in key when the setting is missing, shorter than 24
            // characters, or the lookup throws; DESedeKeySpec uses only the first 24 bytes.
            if (k != null && k.length() >= 24) {
                return k;
            }
        } catch (RuntimeException ignored) {
        }
        return DEFAULT_KEY;
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(keyText().getBytes("UTF-8"))),
                new IvParameterSpec(IV));
        return c;
    }

    public String encrypt(String text) {
        // null gives an empty string instead of cipher text.
        if (text == null) {
            return "";
        }
        try {
            return HSBase64.encode(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            HsLog.error(e);
            return "";
        }
    }

    public String decrypt(String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(HSBase64.decode(text)), "UTF-8");
        } catch (Exception e) {
            HsLog.error(e);
            return "";
        }
    }
}
