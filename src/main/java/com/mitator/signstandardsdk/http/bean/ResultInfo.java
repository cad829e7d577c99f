package com.mitator.signstandardsdk.http.bean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * A signed document handed back to the host: where it is stored, its URL and its version.
 */
public class ResultInfo {
    private String url;
    private String backetName;
    private String objectKey;
    private String version;

    /** Reads a material value ({"bucketName":..,"objectKey":..}) into a result; empty for none. */
    public static ResultInfo strJsonToBan(String materialValue) {
        ResultInfo info = new ResultInfo();
        if (materialValue != null && !materialValue.isEmpty()) {
            OssRemoteFile file = JSON.parseObject(materialValue, OssRemoteFile.class);
            info.setBacketName(file.getBucketName());
            info.setObjectKey(file.getObjectKey());
            info.setUrl(file.getUrl());
        }
        return info;
    }

    /** The last count results (the documents signed in this session); all of them for a larger count. */
    public static List<ResultInfo> effectiveResultInfoList(List<ResultInfo> results, int count) {
        if (results == null || count >= results.size()) {
            return results;
        }
        return new ArrayList<>(results.subList(results.size() - Math.max(count, 0), results.size()));
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBacketName() {
        return backetName;
    }

    public void setBacketName(String backetName) {
        this.backetName = backetName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
