/*
 * Holds the display texts of one instruction row, plus a colour resource id for the status, with
 * plain getters and setters. The texts are the name, the status, and a title and text each for
 * type, amount and record number. It can travel in a Bundle or Intent as a Parcelable.
 * writeToParcel flattens the fields, and CREATOR rebuilds an instance through the Parcel
 * constructor, which reads them back in the same order.
 */
package com.wellebex.privateplacement.instruction;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorRes;

public class InstructionListBean implements Parcelable {

    /**
     * Annotated as a colour resource id, not a resolved colour value, so it must be resolved, for
     * example with ContextCompat.getColor, before a view can use it; it stays 0 until set.
     */
    @ColorRes
    private int mPrivatePlacementStatusColor;
    private String mPrivatePlacementName;
    private String mPrivatePlacementStatus;
    private String mInstructionTypeTitle;
    private String mInstructionTypeText;
    private String mAmountTitle;
    private String mAmountText;
    private String mRecordNumberTitle;
    private String mRecordNumberText;

    public String getPrivatePlacementName() {
        return mPrivatePlacementName;
    }

    public void setPrivatePlacementName(String privatePlacementName) {
        mPrivatePlacementName = privatePlacementName;
    }

    public String getPrivatePlacementStatus() {
        return mPrivatePlacementStatus;
    }

    public void setPrivatePlacementStatus(String privatePlacementStatus) {
        mPrivatePlacementStatus = privatePlacementStatus;
    }

    public int getPrivatePlacementStatusColor() {
        return mPrivatePlacementStatusColor;
    }

    public void setPrivatePlacementStatusColor(int privatePlacementStatusColor) {
        mPrivatePlacementStatusColor = privatePlacementStatusColor;
    }

    public String getInstructionTypeTitle() {
        return mInstructionTypeTitle;
    }

    public void setInstructionTypeTitle(String instructionTypeTitle) {
        mInstructionTypeTitle = instructionTypeTitle;
    }

    public String getInstructionTypeText() {
        return mInstructionTypeText;
    }

    public void setInstructionTypeText(String instructionTypeText) {
        mInstructionTypeText = instructionTypeText;
    }

    public String getAmountTitle() {
        return mAmountTitle;
    }

    public void setAmountTitle(String amountTitle) {
        mAmountTitle = amountTitle;
    }

    public String getAmountText() {
        return mAmountText;
    }

    public void setAmountText(String amountText) {
        mAmountText = amountText;
    }

    public String getRecordNumberTitle() {
        return mRecordNumberTitle;
    }

    public void setRecordNumberTitle(String recordNumberTitle) {
        mRecordNumberTitle = recordNumberTitle;
    }

    public String getRecordNumberText() {
        return mRecordNumberText;
    }

    public void setRecordNumberText(String recordNumberText) {
        mRecordNumberText = recordNumberText;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes eight strings and the status colour in a fixed order. The Parcel constructor must read them back in exactly
     * this order, or the fields get shifted values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPrivatePlacementName);
        dest.writeString(this.mPrivatePlacementStatus);
        dest.writeString(this.mInstructionTypeTitle);
        dest.writeString(this.mInstructionTypeText);
        dest.writeString(this.mAmountTitle);
        dest.writeString(this.mAmountText);
        dest.writeString(this.mRecordNumberTitle);
        dest.writeString(this.mRecordNumberText);
        dest.writeInt(this.mPrivatePlacementStatusColor);
    }

    /**
     * Needed alongside the Parcel constructor so callers can build an empty instance and fill it
     * with setters.
     */
    public InstructionListBean() {
    }

    /**
     * Any string written as null reads back as null, and the colour int is read last because
     * writeToParcel writes it last; a new field must be added at the same position in both
     * methods.
     */
    protected InstructionListBean(Parcel in) {
        this.mPrivatePlacementName = in.readString();
        this.mPrivatePlacementStatus = in.readString();
        this.mInstructionTypeTitle = in.readString();
        this.mInstructionTypeText = in.readString();
        this.mAmountTitle = in.readString();
        this.mAmountText = in.readString();
        this.mRecordNumberTitle = in.readString();
        this.mRecordNumberText = in.readString();
        this.mPrivatePlacementStatusColor = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class; newArray lets
     * arrays of it be parceled.
     */
    public static final Parcelable.Creator<InstructionListBean> CREATOR = new Parcelable.Creator<InstructionListBean>() {
        @Override
        public InstructionListBean createFromParcel(Parcel source) {
            return new InstructionListBean(source);
        }

        @Override
        public InstructionListBean[] newArray(int size) {
            return new InstructionListBean[size];
        }
    };
}
