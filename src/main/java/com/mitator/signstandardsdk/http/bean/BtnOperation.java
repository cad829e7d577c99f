/*
 * Carries a button's operation type and level as nullable Integers and moves them between Android
 * components as a Parcelable. The nested classes hold int constants for the type and level codes;
 * since the fields are boxed, callers compare them against these constants after unboxing or with
 * equals. writeToParcel and the Parcel constructor must keep the same field order, because CREATOR
 * rebuilds each object by reading values back in the order they were written.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BtnOperation implements Parcelable {
    /**
     * Null means unset; the one-argument and no-argument constructors leave operatorLevel, or both
     * fields, null.
     */
    private Integer operatorType;
    private Integer operatorLevel;

    public Integer getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(Integer operatorType) {
        this.operatorType = operatorType;
    }

    public Integer getOperatorLevel() {
        return operatorLevel;
    }

    public void setOperatorLevel(Integer operatorLevel) {
        this.operatorLevel = operatorLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, so a null Integer comes back as null
        // rather than zero.
        dest.writeValue(this.operatorType);
        dest.writeValue(this.operatorLevel);
    }

    public class OperatorLevel {
        public static final int HIGH = 1;
        public static final int MID = 2;
        public static final int LOW = 3;
    }

    public class OperatorType {
        public static final int CANEL = 1;
        public static final int VIDEO = 2;
        public static final int APPOINT_CONFIRM = 3;
        public static final int SIGN_CONTRACT = 4;
        public static final int UP_lOAD_MONEY_DATA = 5;
        public static final int SIGN_RISK = 6;
        public static final int SIGN_SUPPLEMENT = 7;
        public static final int SIGN_SUPPLEMENT_OPTION = 8;

        public static final int SIGN_SUPPLEMENT_NOTICE = 9;
        public static final int SIGN_VISIT_CONFIRM = 10;
        public static final int SIGN_SPECIAL_FILE = 11;

    }

    public BtnOperation(Integer operatorType, Integer operatorLevel) {
        this.operatorType = operatorType;
        this.operatorLevel = operatorLevel;
    }

    public BtnOperation(Integer operatorType) {
        this.operatorType = operatorType;
    }

    public BtnOperation() {
    }

    /**
     * Reads in the order writeToParcel wrote, type first and then level; swapping either side
     * silently exchanges the two values.
     */
    protected BtnOperation(Parcel in) {
        this.operatorType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.operatorLevel = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<BtnOperation> CREATOR = new Parcelable.Creator<BtnOperation>() {
        @Override
        public BtnOperation createFromParcel(Parcel source) {
            return new BtnOperation(source);
        }

        @Override
        public BtnOperation[] newArray(int size) {
            return new BtnOperation[size];
        }
    };
}
