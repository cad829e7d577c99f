/*
 * Static helpers for the RPC layer: host extraction from URLs, IPv4 checks, time formatting and
 * HMAC-SHA1 request signatures. Both signature builders form METHOD&url&[params&]nonce and sign it
 * with secretKey plus '&'; they differ only in whether the parameters are encoded. Failures in
 * signing and in the app-name lookup are printed and yield an empty string.
 */
package com.wellebex.servicegmu.rpc.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.wellebex.gmubase.utils.EncodingUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Tools {
    public static String extractHost(String url) {
        if (TextUtils.isEmpty(url))
            return "";

        url = url.trim();

        String lc = url.toLowerCase();
        if (lc.startsWith("http://")) {
            // The search starts past the scheme, so a slash that is found is always at index 8 or
            // later, and the else branch covers URLs with no path.
            int endOfHost = url.indexOf("/", 8);
            if (endOfHost > 7) {
                url = url.substring(7, endOfHost);
            } else {
                url = url.substring(7);
            }
        } else if (lc.startsWith("https://")) {
            int endOfHost = url.indexOf("/", 9);
            if (endOfHost > 8) {
                url = url.substring(8, endOfHost);
            } else {
                url = url.substring(8);
            }
        } else {
            // Starting the search at 1 means a leading slash is not taken as the end of the host.
            int endOfHost = url.indexOf("/", 1);
            if (endOfHost > 1) {
                url = url.substring(0, url.indexOf("/", 1));
            }
        }

        return url;
    }

    /**
     * regular is a regex and str a replacement string, so '$' and '\' in str carry group meaning.
     */
    public static String replaceFirstSafe(String input, String regular,
                                          String str) {
        if (input == null || regular == null || str == null)
            return input;

        return input.replaceFirst(regular, str);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Non-numeric or null input throws NumberFormatException from Long.valueOf.
     */
    public static String formatTimeMillis(String timeMillis) {
        return formatTime(Long.valueOf(timeMillis));
    }

    public static boolean isValidIp(String ip) {
        long time = System.currentTimeMillis();

        ip = ip.trim();
        if (!ip.contains(":")) {
            if (ip == null || ip.length() < 7 || ip.length() > 15
                    || "".equals(ip)) {

                return false;
            }
        } else {
            String[] sp = ip.split(":");
            if (sp != null && sp.length == 2) {
                ip = sp[0].trim();
            }
        }

        String rexp = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\."
                + "(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
                + "(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
                + "(00?\\d|1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";

        Pattern pat = Pattern.compile(rexp);

        Matcher mat = pat.matcher(ip);

        boolean ipAddress = mat.find();

        return ipAddress;
    }

    public static String buildSignature(String method, String url,
                                        String parameters, String nonce, String secretKey) {
        StringBuffer sb = new StringBuffer();
        sb.append(method.toUpperCase());
        sb.append("&");
        sb.append(urlEncode(url));
        // Parameters join the signed text only when method is exactly "POST". The uppercasing
        // above changes the signed text, not this check. Example: POST, url u, params p, nonce n
        // gives POST&enc(u)&enc(p)enc(&)n.
        if (method.equals("POST") && parameters != null) { // POST请求参数也参与签名
            sb.append("&");
            sb.append(urlEncode(parameters));
            sb.append(urlEncode("&"));
        } else {
            sb.append("&");
        }
        sb.append(nonce);
        // The HMAC key is secretKey followed by a single '&'.
        String mRandomStr = secretKey + "&" + "";
        String sign = hmacSha1Base64(sb.toString(), mRandomStr);
        return sign;
    }

    public static String buildRawSignature(String method, String url,
                                           String parameters, String nonce, String secretKey) {
        StringBuffer sb = new StringBuffer();
        sb.append(method.toUpperCase());
        sb.append("&");
        sb.append(urlEncode(url));
        // Unlike buildSignature, the parameters and the '&' after them go in unencoded.
        if (method.equals("POST") && parameters != null) { // POST请求参数不编码直接参与签名
            sb.append("&");
            sb.append(parameters);
            sb.append("&");
        } else {
            sb.append("&");
        }
        sb.append(nonce);
        String mRandomStr = secretKey + "&" + "";
        String sign = hmacSha1Base64(sb.toString(), mRandomStr);
        return sign;
    }

    private static String hmacSha1Base64(String content, String key) {
        String type = "HmacSHA1"; // 名字必须为固定值
        String sign = "";
        try {
            Mac mac = Mac.getInstance(type);
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), type));
            byte[] ds = mac.doFinal(content.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 result on one line with no trailing newline.
            sign = Base64.encodeToString(ds, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sign;
    }

    /**
     * js关于URL编码的相关函数:encodeURIComponent
     */

    public static String urlEncode(String str) {
        return EncodingUtil.EncodeURIComponentForRPC(str);
    }

    public static String currentTimestamp() {
        Date date = new Date();
        // The time is formatted in UTC and gets a literal 'Z' suffix.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String string = sdf.format(date);

        return string;
    }

    public static String getAppName(Context mContext) {
        String appName = "";
        try {
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    mContext.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            // With no label resource the manifest's literal label is used; if that is null, the
            // NullPointerException is caught and an empty string is returned.
            appName = labelRes == 0
                    ? packageInfo.applicationInfo.nonLocalizedLabel.toString()
                    : mContext.getResources().getString(labelRes);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appName;
    }

}
