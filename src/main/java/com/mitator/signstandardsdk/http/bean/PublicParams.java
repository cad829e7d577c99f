/*
 * Builds the JSON text of common request parameters: device MAC and IP, a timestamp, the OS name,
 * a system code, and an app token derived from the app key and secret. The static convert method
 * creates a fresh instance, fills it through the setters, and serializes it with fastjson.
 */
package com.mitator.signstandardsdk.http.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.utils.DeviceUtils;

import org.apache.commons.codec.binary.Base64;

public class PublicParams {
    private String appToken;//平台参数
    private String ip;
    private String mac;
    /**
     * timestamp is a primitive long, so an unset value serializes as 0 rather than null.
     */
    private long timestamp;
    /**
     * convert never sets the login fields (token, user number, mobile, organization), so its
     * output carries each of them as null.
     */
    private String token;//登录令牌
    private String loginUserNo;//用户id
    private String loginUserMobile;//用户手机号
    private String loginUserOrg;//用户组织id
    private String os;
    private String sysCode;


    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getLoginUserNo() {
        return loginUserNo;
    }

    public void setLoginUserNo(String loginUserNo) {
        this.loginUserNo = loginUserNo;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }


    public String getLoginUserMobile() {
        return loginUserMobile;
    }

    public void setLoginUserMobile(String loginUserMobile) {
        this.loginUserMobile = loginUserMobile;
    }

    public String getLoginUserOrg() {
        return loginUserOrg;
    }

    public void setLoginUserOrg(String loginUserOrg) {
        this.loginUserOrg = loginUserOrg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Takes the timestamp from the caller instead of reading the clock, so the caller decides
     * which moment is sent.
     */
    public static String convert(long timestamp) {

        PublicParams publicParams = new PublicParams();
        // MAC and IP are read from the device on each call, and whatever DeviceUtils returns, null
        // included, goes into the JSON unchanged.
        publicParams.setMac(DeviceUtils.getMacAddress(Base.getContext()));
        publicParams.setIp(DeviceUtils.getIPAddress());
        publicParams.setTimestamp(timestamp);
        publicParams.setOs("android");
        publicParams.setSysCode("YOUR_SYS_CODE");
        // The app key and app secret are joined with an underscore and Base64-encoded to
        // form appToken.
        String keySecret = Base.APPKEY + "_" + Base.APPSECRET;
        // getBytes uses the platform default charset to turn the joined key and secret into bytes
        // before encoding.
        publicParams.setAppToken(Base64.encodeBase64String(keySecret.getBytes()));
        // WriteMapNullValue makes fastjson write null fields as explicit null keys instead of
        // dropping them, so the output has the same set of keys on every call.
        String jsonString = JSON.toJSONString(publicParams, SerializerFeature.WriteMapNullValue);
        return jsonString;
    }

}
