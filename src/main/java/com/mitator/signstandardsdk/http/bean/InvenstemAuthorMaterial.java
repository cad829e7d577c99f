/*
 * Represents one user material item: ids, category and code, its value as text, audit state and
 * failure text, a display name, a query string, timestamps and an attached OssRemoteFile. It is a
 * Parcelable, so writeToParcel and the Parcel constructor must handle the twelve fields in one
 * shared order for CREATOR to rebuild it. getImageUrl is the only method with logic; it ignores
 * the object's fields and instead parses the JSON text it is given with fastjson.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

public class InvenstemAuthorMaterial implements Parcelable {

    private String queryData;
    private Long created;
    private Long updated;
    private Integer userMaterialId;
    private Integer userId;
    private String materialCategory;
    private String materialCode;
    /**
     * Kept as a raw String, unlike ossRemoteFile which is a typed object; nothing in this class
     * converts one into the other.
     */
    private String materialValue;
    /**
     * An Integer code; null means no audit state was set.
     */
    private Integer auditState;
    private String auditFailure;
    private String materialName;
    /**
     * Travels in the Parcel as a nested Parcelable and is written last.
     */
    private OssRemoteFile ossRemoteFile;

    public OssRemoteFile getOssRemoteFile() {
        return ossRemoteFile;
    }

    public void setOssRemoteFile(OssRemoteFile ossRemoteFile) {
        this.ossRemoteFile = ossRemoteFile;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * Parses result as a JSON object mapped onto OssRemoteFile and returns that object's url, so
     * text whose url property holds an address yields that address string. The input must be a
     * JSON object; malformed text makes fastjson throw.
     */
    public String getImageUrl(String result) {
        return JSON.parseObject(result, OssRemoteFile.class).getUrl();
    }

    public String getQueryData() {
        return queryData;
    }

    public void setQueryData(String queryData) {
        this.queryData = queryData;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public Integer getUserMaterialId() {
        return userMaterialId;
    }

    public void setUserMaterialId(Integer userMaterialId) {
        this.userMaterialId = userMaterialId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getMaterialCategory() {
        return materialCategory;
    }

    public void setMaterialCategory(String materialCategory) {
        this.materialCategory = materialCategory;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialValue() {
        return materialValue;
    }

    public void setMaterialValue(String materialValue) {
        this.materialValue = materialValue;
    }

    public Integer getAuditState() {
        return auditState;
    }

    public void setAuditState(Integer auditState) {
        this.auditState = auditState;
    }

    public String getAuditFailure() {
        return auditFailure;
    }

    public void setAuditFailure(String auditFailure) {
        this.auditFailure = auditFailure;
    }

    public InvenstemAuthorMaterial() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString and boxed numbers through writeValue, so the reader must
        // use the matching call at each position or every later field is misread.
        dest.writeString(this.queryData);
        dest.writeValue(this.created);
        dest.writeValue(this.updated);
        dest.writeValue(this.userMaterialId);
        dest.writeValue(this.userId);
        dest.writeString(this.materialCategory);
        dest.writeString(this.materialCode);
        dest.writeString(this.materialValue);
        dest.writeValue(this.auditState);
        dest.writeString(this.auditFailure);
        dest.writeString(this.materialName);
        dest.writeParcelable(this.ossRemoteFile, flags);
    }

    protected InvenstemAuthorMaterial(Parcel in) {
        this.queryData = in.readString();
        // created and updated are read as Long while the ids and auditState are read as Integer,
        // matching how writeValue tagged them.
        this.created = (Long) in.readValue(Long.class.getClassLoader());
        this.updated = (Long) in.readValue(Long.class.getClassLoader());
        this.userMaterialId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.materialCategory = in.readString();
        this.materialCode = in.readString();
        this.materialValue = in.readString();
        this.auditState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.auditFailure = in.readString();
        this.materialName = in.readString();
        // Read last because writeToParcel wrote it last.
        this.ossRemoteFile = in.readParcelable(OssRemoteFile.class.getClassLoader());
    }

    public static final Creator<InvenstemAuthorMaterial> CREATOR = new Creator<InvenstemAuthorMaterial>() {
        @Override
        public InvenstemAuthorMaterial createFromParcel(Parcel source) {
            return new InvenstemAuthorMaterial(source);
        }

        @Override
        public InvenstemAuthorMaterial[] newArray(int size) {
            return new InvenstemAuthorMaterial[size];
        }
    };
}
