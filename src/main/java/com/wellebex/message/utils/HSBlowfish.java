package com.wellebex.message.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Blowfish (ECB, PKCS5 padding) of the login and user information, keyed with the app secret.
 * encrypt and decrypt give null when the key or data is unusable.
 */
public class HSBlowfish {
    private final byte[] key;

    public HSBlowfish(String key) {
        this.key = key == null || key.isEmpty() ? null : key.getBytes();
    }

    public byte[] encrypt(byte[] data) {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public byte[] decrypt(byte[] data) {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    public static byte[] decryptWithKey(byte[] data, byte[] key) {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    public static byte[] encryptWithKey(byte[] data, byte[] key) {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "Blowfish"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
