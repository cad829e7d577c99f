/*
 * Wraps the text of a sale service agreement in a Parcelable so a single nullable string can be
 * passed between components.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleServiceAgreement implements Parcelable {
    private String saleServiceProtocol;

    public String getSaleServiceProtocol() {
        return saleServiceProtocol;
    }

    public void setSaleServiceProtocol(String saleServiceProtocol) {
        this.saleServiceProtocol = saleServiceProtocol;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also records null, so an agreement that was never set reads back as null.
        dest.writeString(this.saleServiceProtocol);
    }

    public SaleServiceAgreement() {
    }

    protected SaleServiceAgreement(Parcel in) {
        this.saleServiceProtocol = in.readString();
    }

    /**
     * CREATOR rebuilds the object through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<SaleServiceAgreement> CREATOR = new Parcelable.Creator<SaleServiceAgreement>() {
        @Override
        public SaleServiceAgreement createFromParcel(Parcel source) {
            return new SaleServiceAgreement(source);
        }

        @Override
        public SaleServiceAgreement[] newArray(int size) {
            return new SaleServiceAgreement[size];
        }
    };
}
