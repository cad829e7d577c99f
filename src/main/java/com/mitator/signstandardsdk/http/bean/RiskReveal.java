/*
 * Describes a risk-disclosure file with its local path, remote URL, text content, a material value
 * string, a file state and a version. It is carried between components as a Parcelable whose write
 * and read methods mirror each other.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RiskReveal implements Parcelable {
    private String filePath;
    private String fileUrl;
    private String content;
    private String materialValue;
    /**
     * fileState is an Integer, so an unknown state stays null, and it is written with writeValue
     * rather than writeInt to keep that null through a parcel.
     */
    private Integer fileState;
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMaterialValue() {
        return materialValue;
    }

    public void setMaterialValue(String materialValue) {
        this.materialValue = materialValue;
    }

    public Integer getFileState() {
        return fileState;
    }

    public void setFileState(Integer fileState) {
        this.fileState = fileState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five strings and one boxed Integer are written in a fixed order; any field added here
        // must be read at the same position in the Parcel constructor.
        dest.writeString(this.filePath);
        dest.writeString(this.fileUrl);
        dest.writeString(this.content);
        dest.writeString(this.materialValue);
        dest.writeValue(this.fileState);
        dest.writeString(this.version);
    }

    public RiskReveal() {
    }

    protected RiskReveal(Parcel in) {
        this.filePath = in.readString();
        this.fileUrl = in.readString();
        this.content = in.readString();
        this.materialValue = in.readString();
        this.fileState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.version = in.readString();
    }

    /**
     * CREATOR rebuilds the entity through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RiskReveal> CREATOR = new Parcelable.Creator<RiskReveal>() {
        @Override
        public RiskReveal createFromParcel(Parcel source) {
            return new RiskReveal(source);
        }

        @Override
        public RiskReveal[] newArray(int size) {
            return new RiskReveal[size];
        }
    };
}
