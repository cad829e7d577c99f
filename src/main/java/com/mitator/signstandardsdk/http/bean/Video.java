/*
 * Holds the address of a recorded video of an order and passes it between screens as a Parcelable
 * with one string field. The url that writeToParcel writes is the one the Parcel constructor reads
 * back through CREATOR.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recorded video of an order.
 */
public class Video implements Parcelable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Video() {
    }

    /**
     * The read must mirror writeToParcel. Adding a field means writing it and reading it back in
     * the same position.
     */
    protected Video(Parcel in) {
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
