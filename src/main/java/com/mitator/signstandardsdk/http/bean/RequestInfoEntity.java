/*
 * Plain holder of the signing device's type, version and IP address, all as text; it has no checks
 * or defaults, so unset fields stay null.
 */
package com.mitator.signstandardsdk.http.bean;


/**
 * The device that signs, sent with each signature.
 */
public class RequestInfoEntity {
    private String deviceType;
    private String version;
    private String requestIp;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRequestIp() {
        return requestIp;
    }

    public void setRequestIp(String requestIp) {
        this.requestIp = requestIp;
    }

}
