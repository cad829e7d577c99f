/*
 * Gson fills the top-level status keys and a list of DataBean from data. Each DataBean is
 * Parcelable, so it can be passed in an Intent or Bundle.
 */
package com.wellebex.privateplacement.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of the server call of the same name, read by Gson.
 */
public class CrmGetAllBranchNos {
    private String code;
    private String message;
    private boolean success;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Holds the two keys of one data element; the no-arg constructor serves creation outside a
     * Parcel.
     */
    public static class DataBean implements Parcelable {
        private String c_branchno;
        private String depart_name;

        public String getC_branchno() {
            return c_branchno;
        }

        public void setC_branchno(String c_branchno) {
            this.c_branchno = c_branchno;
        }

        public String getDepart_name() {
            return depart_name;
        }

        public void setDepart_name(String depart_name) {
            this.depart_name = depart_name;
        }

        public DataBean() {
        }

        /**
         * Reads in the order writeToParcel wrote, c_branchno then depart_name. A field added to
         * one method must be added to the other in the same place.
         */
        protected DataBean(Parcel in) {
            c_branchno = in.readString();
            depart_name = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero, because the bean carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(c_branchno);
            dest.writeString(depart_name);
        }

        /**
         * Android looks up this static field to rebuild a DataBean from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns empty slots for arrays of DataBean read from a Parcel.
                return new DataBean[size];
            }
        };
    }

}
