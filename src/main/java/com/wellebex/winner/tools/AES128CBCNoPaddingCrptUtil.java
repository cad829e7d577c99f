/*
 * Encrypts strings with AES in CBC mode and decrypts them, passing ciphertext as HSBase64 text.
 * Every encrypt path first pads the UTF-8 input with zeros to a multiple of 16 bytes through
 * padWithZeros, then runs the cipher. encrypt(String) uses keyOne/ivOne, encryptPkcs5 uses
 * keyTwo/ivTwo, and the three-argument encrypt and decryptWithKeyIv take the key and IV from the
 * caller. Decryption removes the zero fill by trimming the result.
 */
package com.wellebex.winner.tools;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES128CBC Nopadding加解密
 */
public class AES128CBCNoPaddingCrptUtil {

    /**
     * Key and IV strings are turned into bytes with the platform default charset; AES needs a 16-,
     * 24- or 32-byte key and CBC a 16-byte IV, or cipher init throws.
     */
    public static String keyOne = "AES_KEY_ONE_XXXX";
    public static String ivOne = "AES_KEY_ONE_XXXX";
    public static String keyTwo = "AES_KEY_TWO_XXXX";
    public static String ivTwo = "AES_KEY_TWO_XXXX";
    public static String keyThree = "AES_KEY_THREE_XX";
    public static String ivThree = "AES_KEY_THREE_XX";


    /**
     * Empty input throws before any cipher work, and any failure is rethrown as a plain Exception
     * with an "[encrypt]" prefix, which loses the original exception type.
     */
    public static String encrypt(String input,String encryptionKey,String initialVector) throws Exception {
        if (Tool.isEmpty(input)) {
            throw new Exception("Empty string");
        }
        try {

            IvParameterSpec iv = new IvParameterSpec(initialVector.getBytes());

            SecretKeySpec skeySpec = new SecretKeySpec(encryptionKey.getBytes(), "AES");

            // NoPadding needs the input length to be a multiple of the 16-byte block, and
            // padWithZeros supplies that.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encryptedBytes = cipher.doFinal(padWithZeros(input).getBytes("UTF8"));
            String encrypt64Str = HSBase64.encode(encryptedBytes);
            return encrypt64Str;
        } catch (Exception e) {
            throw new Exception("[encrypt] " + e.getMessage());
        }
    }
    public  static String encryptPkcs5(String input) throws Exception {
        if (Tool.isEmpty(input)) {
            throw new Exception("Empty string");
        }
        try {

            IvParameterSpec iv = new IvParameterSpec(ivTwo.getBytes());

            SecretKeySpec skeySpec = new SecretKeySpec(keyTwo.getBytes(), "AES");

            // PKCS5Padding adds its own full block on top of the zero fill, so a 5-byte input
            // becomes 16 bytes after padWithZeros and then 32 bytes of ciphertext.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encryptedBytes = cipher.doFinal(padWithZeros(input).getBytes("UTF8"));
            String encrypt64Str = HSBase64.encode(encryptedBytes);
            return encrypt64Str;
        } catch (Exception e) {
            throw new Exception("[encrypt] " + e.getMessage());
        }
    }
    /**
     * 使用固定的密钥和iv加密
     * @param input
     *            需要加密的数据
     * @throws Exception
     */
    public static String encrypt(String input) throws Exception {
        if (Tool.isEmpty(input)) {
            throw new Exception("Empty string");
        }
        try {

            IvParameterSpec iv = new IvParameterSpec(ivOne.getBytes());

            SecretKeySpec skeySpec = new SecretKeySpec(keyOne.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encryptedBytes = cipher.doFinal(padWithZeros(input).getBytes("UTF8"));
            String encrypt64Str = HSBase64.encode(encryptedBytes);
            return encrypt64Str;
        } catch (Exception e) {
            throw new Exception("[encrypt] " + e.getMessage());
        }
    }
    /**
     * AES解密
     * 
     * @param input
     *            需要解密的数据
     */
    public static String decryptWithKeyIv(String input, String encryptionKey, String initialVector) {
        // Returns null for empty input or on any failure, which is logged, and returns "" when the
        // plaintext is empty.
        if (Tool.isEmpty(input)) {
            return null;
        }
        try {

            IvParameterSpec iv = new IvParameterSpec(initialVector.getBytes());

            SecretKeySpec skeySpec = new SecretKeySpec(encryptionKey.getBytes(), "AES");
            
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            // The decoded length must be a multiple of 16, or doFinal throws and the catch below
            // returns null.
            byte[] encryptedBytes = cipher.doFinal(HSBase64.decode(input));
            String decryptedStr = new String(encryptedBytes, "UTF8");
            // trim removes every char up to U+0020 at both ends, which covers the zero chars from
            // padWithZeros but also any leading or trailing spaces in the original text.
            if (Tool.isEmpty(decryptedStr)) {
                return "";
            } else {
                //去掉能识别的空格字符
                decryptedStr = decryptedStr.trim();
                return decryptedStr;
            }

        } catch (Exception e) {
            HsLog.error(String.format("AES 解密%s错误。", input), e);
            return null;
        }
    }

    /**
     * zero pad to multiples of 16 UTF-8 bytes
     */
    private static String padWithZeros (String input){
        // At least one char is always added: a 5-byte input gets 11 zeros to reach 16, and a
        // 16-byte input gets 16 more to reach 32. Each (char) 0 is one UTF-8 byte, so the byte
        // count lands on a multiple of 16.
        int paddingChars = 16 - (input.getBytes(StandardCharsets.UTF_8).length % 16);
        String paddedString = input;
        for (int i = 0 ; i < paddingChars; i ++) {
            paddedString += (char) 0;
        }
        return paddedString;
    }

    /**
     * 样例
     */
    public static void runSelfTest (String[] argv) {
        try {
            // Encrypts a sample with caller-style key and IV arguments and discards the result;
            // only an exception gets reported.
            String transactionID = "s111111pppppp-----0000";
            encrypt(transactionID, "AES_KEY_ONE_XXXX", "AES_KEY_ONE_XXXX");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
