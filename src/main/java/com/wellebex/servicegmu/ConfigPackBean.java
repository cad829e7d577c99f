/*
 * Holds the settings of one config pack: download url, version, network, update strategy, lifetime
 * switch, start and end times, md5 and life cycle. Plain getters and setters fill it. toJson
 * writes each field under a key equal to its field name.
 */
package com.wellebex.servicegmu;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigPackBean {
    private String url;
    private String gmuConfVersion;
    private String network;  //网络环境
    private int updateStrategy;  // 更新策略
    private int confLifeTimeSwitch;
    private String startTime;
    private String endTime;
    private String md5;
    private String lifeCycle;


    public String getGmuConfVersion() {
        return gmuConfVersion;
    }

    public void setGmuConfVersion(String gmuConfVersion) {
        this.gmuConfVersion = gmuConfVersion;
    }

    public int getUpdateStrategy() {
        return updateStrategy;
    }

    public void setUpdateStrategy(int updateStrategy) {
        this.updateStrategy = updateStrategy;
    }

    public int getConfLifeTimeSwitch() {
        return confLifeTimeSwitch;
    }

    public void setConfLifeTimeSwitch(int confLifeTimeSwitch) {
        this.confLifeTimeSwitch = confLifeTimeSwitch;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getLifeCycle() {
        return lifeCycle;
    }

    public void setLifeCycle(String lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    /**
     * Android's org.json drops a key whose value is null, so unset String fields are absent from
     * the result. The int fields are always present, defaulting to 0. A JSONException is only
     * printed, so the object returned may be partly filled.
     */
    public JSONObject toJson(){
        JSONObject obj = new JSONObject();
        try {
            obj.put("url",url);
            obj.put("gmuConfVersion",gmuConfVersion);
            obj.put("network",network);
            obj.put("updateStrategy",updateStrategy);
            obj.put("confLifeTimeSwitch",confLifeTimeSwitch);
            obj.put("startTime",startTime);
            obj.put("endTime",endTime);
            obj.put("md5",md5);
            obj.put("lifeCycle",lifeCycle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
