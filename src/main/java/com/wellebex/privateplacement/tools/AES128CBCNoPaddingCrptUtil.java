package com.wellebex.privateplacement.tools;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES128CBC NoPadding with the fixed key and IV that the UIC expects (the same as the app's own
 * copy in winner.tools): the text is padded with zero characters to 16, the result is Base64.
 */
public class AES128CBCNoPaddingCrptUtil {
    private static final String KEY = "AES_KEY_ONE_XXXX";
    private static final String IV = "AES_KEY_ONE_XXXX";

    public static String encrypt(String input) throws Exception {
        if (input == null || input.isEmpty()) {
            throw new Exception("Empty string");
        }
        StringBuilder padded = new StringBuilder(input);
        for (int i = 16 - input.getBytes(StandardCharsets.UTF_8).length % 16; i > 0; i--) {
            padded.append((char) 0);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(), "AES"), new IvParameterSpec(IV.getBytes()));
        return HSBase64.encode(cipher.doFinal(padded.toString().getBytes(StandardCharsets.UTF_8)));
    }
}
