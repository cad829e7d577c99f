/*
 * Describes a stored file by bucket, key, URL and page count, and can be passed through Intents as
 * a Parcelable; ResultInfo also parses it from JSON material values.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file in the signing service's object store (bucket and key), its URL and its page count.
 */
public class OssRemoteFile implements Parcelable {
    private String url;
    private String bucketName;
    private String objectKey;
    /**
     * Integer, not int, so a missing page count stays null.
     */
    private Integer pdfPage;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /** The same as getBucketName, under the name the signing results use. */
    public String getBacketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public Integer getPdfPage() {
        return pdfPage;
    }

    public void setPdfPage(Integer pdfPage) {
        this.pdfPage = pdfPage;
    }

    public OssRemoteFile() {
    }

    /**
     * url stays null here; the int page count is boxed.
     */
    public OssRemoteFile(String bucketName, String objectKey, int pdfPage) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.pdfPage = pdfPage;
    }

    protected OssRemoteFile(Parcel in) {
        url = in.readString();
        bucketName = in.readString();
        objectKey = in.readString();
        // Reads in exactly the order writeToParcel writes: url, bucketName, objectKey, pdfPage.
        // Changing one side alone scrambles the fields.
        pdfPage = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(bucketName);
        dest.writeString(objectKey);
        // writeValue tags the type, so a null pdfPage survives the round trip.
        dest.writeValue(pdfPage);
    }

    /**
     * Android uses this to rebuild instances and arrays, for example from Intent extras.
     */
    public static final Parcelable.Creator<OssRemoteFile> CREATOR = new Parcelable.Creator<OssRemoteFile>() {
        @Override
        public OssRemoteFile createFromParcel(Parcel source) {
            return new OssRemoteFile(source);
        }

        @Override
        public OssRemoteFile[] newArray(int size) {
            return new OssRemoteFile[size];
        }
    };
}
