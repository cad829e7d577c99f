/*
 * Status comes as error_no and error_info, with no success flag, and the data array becomes a list
 * of DataBean. SelectBankActivity puts a chosen DataBean in its "Bank" result extra, which its
 * Parcelable form allows.
 */
package com.wellebex.privateplacement.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of the server call of the same name, read by Gson.
 */
public class FundOnLineGetAllBanks {
    private String error_no;
    private String error_info;
    /**
     * Null when data is missing.
     */
    private List<DataBean> data;

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {
        private String bank_no;
        /**
         * The text SelectBankActivity shows in each row.
         */
        private String bank_name;

        public String getBank_no() {
            return bank_no;
        }

        public void setBank_no(String bank_no) {
            this.bank_no = bank_no;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public DataBean() {
        }

        /**
         * Reads bank_no then bank_name, the order writeToParcel writes them. Change both together,
         * or the values land in the wrong fields.
         */
        protected DataBean(Parcel in) {
            bank_no = in.readString();
            bank_name = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero, because there are no file descriptors inside.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bank_no);
            dest.writeString(bank_name);
        }

        /**
         * Used by Android to rebuild the bean from the result Intent.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

}
