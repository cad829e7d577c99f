/*
 * Carries a product disclosure document, a remote-file descriptor plus two content strings, and
 * passes it between components as a Parcelable whose write and read methods mirror each other.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RevealBookEntity implements Parcelable {
    private OssRemoteFile materialValue;
    private String revealBookContent;//产品披露书文件url
    private String revealBookContentStr;//产品披露书文件原始解析数据

    public OssRemoteFile getMaterialValue() {
        return materialValue;
    }

    public void setMaterialValue(OssRemoteFile materialValue) {
        this.materialValue = materialValue;
    }

    public String getRevealBookContent() {
        return revealBookContent;
    }

    public void setRevealBookContent(String revealBookContent) {
        this.revealBookContent = revealBookContent;
    }

    public String getRevealBookContentStr() {
        return revealBookContentStr;
    }

    public void setRevealBookContentStr(String revealBookContentStr) {
        this.revealBookContentStr = revealBookContentStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is the two strings and then materialValue, which differs from the
        // declaration order; the Parcel constructor follows this write order, and the two must
        // stay in step.
        dest.writeString(this.revealBookContent);
        dest.writeString(this.revealBookContentStr);
        // writeValue stores a type tag before the object, and readValue in the constructor uses
        // OssRemoteFile's class loader to rebuild it; a null value reads back as null.
        dest.writeValue(this.materialValue);
    }

    public RevealBookEntity() {
    }

    protected RevealBookEntity(Parcel in) {
        this.revealBookContent = in.readString();
        this.revealBookContentStr = in.readString();
        this.materialValue = (OssRemoteFile) in.readValue(OssRemoteFile.class.getClassLoader());
    }

    /**
     * CREATOR rebuilds the entity through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RevealBookEntity> CREATOR = new Parcelable.Creator<RevealBookEntity>() {
        @Override
        public RevealBookEntity createFromParcel(Parcel source) {
            return new RevealBookEntity(source);
        }

        @Override
        public RevealBookEntity[] newArray(int size) {
            return new RevealBookEntity[size];
        }
    };
}
