package com.wellebex.privateplacement.tools;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.Collections;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.wellebex.privateplacement.app.PrivateApplication;

/**
 * Small helpers of the private-placement module: strings, the signature nonce and HMAC, device
 * identifiers and the contract cache under external storage.
 */
public class Tool {
    private static final SecureRandom sRandom = new SecureRandom();

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Encrypts with the app's fixed AES key (as the CRM expects the phone number); an empty or
     * unencryptable text is returned unchanged.
     */
    public static String encrypt(String s) {
        try {
            return AES128CBCNoPaddingCrptUtil.encrypt(s);
        } catch (Exception e) {
            return s;
        }
    }

    /** Digits and letters, length n. */
    public static String getRandom(int n) {
        String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(chars.charAt(sRandom.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** Hex HMAC-SHA1 of data under key. */
    public static String hmacSha1(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            byte[] bytes = mac.doFinal(data.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getLocalHostIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return "127.0.0.1";
    }

    /** A stable device id (the Android id), used as mobile_uuid. */
    public static String getMacAddr() {
        try {
            String id = Settings.Secure.getString(PrivateApplication.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean checkSaveLocationExists() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Writes content to <external storage>/winner/dirName/fileName; true when written. */
    public static boolean writeFile(Context context, byte[] content, String dirName, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), "winner" + File.separator + dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
