/*
 * Describes one file attached to a visit: ids tying it to a visit and an order, a material code
 * and value, a name, an address and a description. materialValue holds JSON text, which
 * getOssRemoteFile parses into an OssRemoteFile on every call and stores in the ossRemoteFile
 * field. The object is passed between components as a Parcelable, and the stored OssRemoteFile is
 * parceled along with the raw string.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

public class VisitFileInfoEntity implements Parcelable {
    private String queryData;
    /**
     * fileId and visitId are primitive ints, so missing ids become 0, while orderId is a Long that
     * can stay null.
     */
    private int fileId;
    private int visitId;
    private Long orderId;

    /**
     * 物料编码
     */
    private String materialCode;
    private String materialValue;
    /**
     * 文件名称
     */
    private String fileName;
    /**
     * 文件地址
     */
    private String url;
    /**
     * 文件描述
     */
    private String description;
    /**
     * Holds the last result of parsing materialValue; writeToParcel sends whatever is held at that
     * moment, which is null if no parse has run.
     */
    private OssRemoteFile ossRemoteFile;


    public OssRemoteFile getOssRemoteFile() {
        // Parses on every call, so a changed materialValue shows up at once; a null materialValue
        // makes fastjson return null, and text that is not valid JSON makes the parse throw.
        ossRemoteFile = JSONObject.parseObject(materialValue, OssRemoteFile.class);
        return ossRemoteFile;
    }

    public void setOssRemoteFile(OssRemoteFile ossRemoteFile) {
        this.ossRemoteFile = JSONObject.parseObject(materialValue, OssRemoteFile.class);
    }


    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public int getVisitId() {
        return visitId;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is queryData, the two int ids, the nullable orderId, five strings, then
        // ossRemoteFile; the Parcel constructor reads the same sequence.
        dest.writeString(this.queryData);
        dest.writeInt(this.fileId);
        dest.writeInt(this.visitId);
        dest.writeValue(this.orderId);
        dest.writeString(this.materialCode);
        dest.writeString(this.materialValue);
        dest.writeString(this.fileName);
        dest.writeString(this.url);
        dest.writeString(this.description);
        // writeParcelable stores the class name before the object's own fields and accepts null,
        // which reads back as null.
        dest.writeParcelable(this.ossRemoteFile, flags);
    }

    public VisitFileInfoEntity() {
    }

    protected VisitFileInfoEntity(Parcel in) {
        this.queryData = in.readString();
        this.fileId = in.readInt();
        this.visitId = in.readInt();
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.materialCode = in.readString();
        this.materialValue = in.readString();
        this.fileName = in.readString();
        this.url = in.readString();
        this.description = in.readString();
        // readParcelable needs OssRemoteFile's class loader to find the class named in the parcel.
        this.ossRemoteFile = in.readParcelable(OssRemoteFile.class.getClassLoader());
    }

    /**
     * CREATOR rebuilds the entity through the protected Parcel constructor.
     */
    public static final Creator<VisitFileInfoEntity> CREATOR = new Creator<VisitFileInfoEntity>() {
        @Override
        public VisitFileInfoEntity createFromParcel(Parcel source) {
            return new VisitFileInfoEntity(source);
        }

        @Override
        public VisitFileInfoEntity[] newArray(int size) {
            return new VisitFileInfoEntity[size];
        }
    };
}
