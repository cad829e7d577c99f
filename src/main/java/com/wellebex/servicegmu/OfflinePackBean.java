/*
 * Describes one offline package: where to download it, its version, md5 checksum and owning app,
 * plus the H5 app id, virtual domain, network requirement, type, fallback URL, sync flag and most
 * recent version. Objects are filled either through the four-argument constructor or through
 * setters. toJson turns the routing and version details into an org.json object, and md5 and appId
 * stay out of that output.
 */
package com.wellebex.servicegmu;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflinePackBean {
    private String h5AppId;
    private String virtualDomain;
    private String url;
    private String version;
    private String network;
    private String type;
    private String failbackUrl;
    private boolean isSync;
    private String recentVer;
    /**
     * md5 and appId have getters but no setters, so only the four-argument constructor can fill
     * them.
     */
    private String md5;
    private String appId;

    /**
     * Leaves every string null and isSync false until setters fill them.
     */
    public OfflinePackBean() {
    }

    /**
     * Fills only url, md5, version and appId; the H5, network, type and sync fields keep their
     * defaults.
     */
    public OfflinePackBean(String url, String md5, String version, String appId) {
        this.url = url;
        this.md5 = md5;
        this.version = version;
        this.appId = appId;
    }

    public String getMd5() {
        return md5;
    }

    public String getAppId() {
        return appId;
    }

    public String getH5AppId() {
        return h5AppId;
    }

    public void setH5AppId(String h5AppId) {
        this.h5AppId = h5AppId;
    }

    public String getVirtualDomain() {
        return virtualDomain;
    }

    public void setVirtualDomain(String virtualDomain) {
        this.virtualDomain = virtualDomain;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFailbackUrl() {
        return failbackUrl;
    }

    public void setFailbackUrl(String failbackUrl) {
        this.failbackUrl = failbackUrl;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean isSync) {
        this.isSync = isSync;
    }

    public void setRecentVer(String recentVer) {
        this.recentVer = recentVer;
    }

    public String getRecentVer() {
        return recentVer;
    }

    /**
     * Writes nine fields but not md5 or appId. With org.json, putting a null value removes the
     * key, so unset string fields are absent from the result, while isSync is always present.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("h5AppId", h5AppId);
            json.put("url", url);
            json.put("version", version);
            json.put("network", network);
            json.put("type", type);
            json.put("failbackUrl", failbackUrl);
            json.put("isSync", isSync);
            json.put("virtualDomain", virtualDomain);
            json.put("recentVer", recentVer);
        } catch (JSONException e) {
            // On failure the partly filled object is still returned rather than null.
            e.printStackTrace();
        }
        return json;
    }
}
