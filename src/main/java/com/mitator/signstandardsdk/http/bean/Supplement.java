/*
 * Holds a supplementary agreement of an order, which is a RiskReveal plus its file type, and lets
 * it travel between screens as a Parcelable. It writes everything RiskReveal writes and then
 * fileType, and the Parcel constructor reads fields back in that same order.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A supplementary agreement of an order: a file like the contract, with its type (fileType).
 */
public class Supplement extends RiskReveal {
    private String fileType;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must be written first, because the Parcel constructor calls
        // super(in) before it reads fileType.
        super.writeToParcel(dest, flags);
        dest.writeString(fileType);
    }

    public Supplement() {
    }

    protected Supplement(Parcel in) {
        super(in);
        fileType = in.readString();
    }

    public static final Parcelable.Creator<Supplement> CREATOR = new Parcelable.Creator<Supplement>() {
        @Override
        public Supplement createFromParcel(Parcel source) {
            return new Supplement(source);
        }

        @Override
        public Supplement[] newArray(int size) {
            return new Supplement[size];
        }
    };
}
