/*
 * Holds a notice that a product's risk level changed: a change flag, the old and new risk values,
 * the change time and a prompt text. It is passed between components as a Parcelable whose write
 * and read methods mirror each other.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RiskChangeEntity implements Parcelable {
    /**
     * isProductRiskChange is a primitive int, so it can never be null and stays 0 when never set.
     */
    private int isProductRiskChange;
    private String productRiskLevel;
    private String newProductRisk;
    /**
     * Primitive long, so an unset change date stays 0 rather than null.
     */
    private long productRiskChangeDate;
    private String promptContent;

    public String getPromptContent() {
        return promptContent;
    }

    public void setPromptContent(String promptContent) {
        this.promptContent = promptContent;
    }

    public int getIsProductRiskChange() {
        return isProductRiskChange;
    }

    public void setIsProductRiskChange(int isProductRiskChange) {
        this.isProductRiskChange = isProductRiskChange;
    }

    public String getProductRiskLevel() {
        return productRiskLevel;
    }

    public void setProductRiskLevel(String productRiskLevel) {
        this.productRiskLevel = productRiskLevel;
    }

    public String getNewProductRisk() {
        return newProductRisk;
    }

    public void setNewProductRisk(String newProductRisk) {
        this.newProductRisk = newProductRisk;
    }

    public long getProductRiskChangeDate() {
        return productRiskChangeDate;
    }

    public void setProductRiskChangeDate(long productRiskChangeDate) {
        this.productRiskChangeDate = productRiskChangeDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitives use writeInt and writeLong with no null marker, and strings go through
        // writeString; the constructor must read in exactly this order: int, string, string, long,
        // string.
        dest.writeInt(this.isProductRiskChange);
        dest.writeString(this.productRiskLevel);
        dest.writeString(this.newProductRisk);
        dest.writeLong(this.productRiskChangeDate);
        dest.writeString(this.promptContent);
    }

    public RiskChangeEntity() {
    }

    protected RiskChangeEntity(Parcel in) {
        this.isProductRiskChange = in.readInt();
        this.productRiskLevel = in.readString();
        this.newProductRisk = in.readString();
        this.productRiskChangeDate = in.readLong();
        this.promptContent = in.readString();
    }

    /**
     * CREATOR rebuilds the entity through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RiskChangeEntity> CREATOR = new Parcelable.Creator<RiskChangeEntity>() {
        @Override
        public RiskChangeEntity createFromParcel(Parcel source) {
            return new RiskChangeEntity(source);
        }

        @Override
        public RiskChangeEntity[] newArray(int size) {
            return new RiskChangeEntity[size];
        }
    };
}
