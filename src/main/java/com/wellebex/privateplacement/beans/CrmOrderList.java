/*
 * Holds an order-list response: code, message, a success value kept as a String, error_info, and a
 * List of DataBean entries, each read and written through plain accessors. Only the nested
 * DataBean implements Parcelable. It writes its 20 String fields into a Parcel in one fixed
 * sequence, and CREATOR rebuilds it through a constructor that reads them in that same sequence.
 * The wrapper itself stays a plain object, and no accessor parses, copies or validates what it
 * stores.
 */
package com.wellebex.privateplacement.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CrmOrderList {

    private String code;
    private String message;
    /**
     * Unlike in CrmOrderDetail, success is a String here, so it starts null, and callers comparing
     * it must handle null and do any conversion themselves.
     */
    private String success;
    /**
     * Held by reference and may be null or empty; getData returns this same list, so adding or
     * removing items through it changes this response.
     */
    private List<DataBean> data;
    /**
     * Sits beside message with no link between the two; the class never fills one from the other.
     */
    private String error_info;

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

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    /**
     * A separate class from CrmOrderDetail.DataBean despite the shared simple name; the two carry
     * different field sets and cannot stand in for each other.
     */
    public static class DataBean implements Parcelable {

        /**
         * The cancel_ fields are declared near the top but are written and read last, after
         * bonus_status_desc, so take the Parcel order from writeToParcel.
         */
        private String order_no;
        private String cancel_no;
        private String cancel_status;
        private String cancel_status_desc;
        private String confirm_type;
        private String confirm_type_desc;
        private String c_brokername;
        private String c_custname;
        private String c_custno;
        private String c_fundcode;
        private String c_fundname;
        private String c_tafundcode;
        private String gmt_modified_desc;
        private String status;
        private String status_desc;
        private String f_confirmshares;
        private String f_confirmbalance;
        private String bonus_status;
        private String bonus_status_desc;
        private String cancel_progress;

        /**
         * Passes the String through untouched, null included; the same holds for every accessor in
         * this class.
         */
        public String getCancel_progress() {
            return cancel_progress;
        }

        public void setCancel_progress(String cancel_progress) {
            this.cancel_progress = cancel_progress;
        }

        public String getCancel_status_desc() {
            return cancel_status_desc;
        }

        public void setCancel_status_desc(String cancel_status_desc) {
            this.cancel_status_desc = cancel_status_desc;
        }

        public String getCancel_status() {
            return cancel_status;
        }

        public void setCancel_status(String cancel_status) {
            this.cancel_status = cancel_status;
        }

        public String getCancel_no() {
            return cancel_no;
        }

        public void setCancel_no(String cancel_no) {
            this.cancel_no = cancel_no;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getConfirm_type() {
            return confirm_type;
        }

        public void setConfirm_type(String confirm_type) {
            this.confirm_type = confirm_type;
        }

        public String getConfirm_type_desc() {
            return confirm_type_desc;
        }

        public void setConfirm_type_desc(String confirm_type_desc) {
            this.confirm_type_desc = confirm_type_desc;
        }

        public String getC_brokername() {
            return c_brokername;
        }

        public void setC_brokername(String c_brokername) {
            this.c_brokername = c_brokername;
        }

        public String getC_custname() {
            return c_custname;
        }

        public void setC_custname(String c_custname) {
            this.c_custname = c_custname;
        }

        public String getC_custno() {
            return c_custno;
        }

        public void setC_custno(String c_custno) {
            this.c_custno = c_custno;
        }

        public String getC_fundcode() {
            return c_fundcode;
        }

        public void setC_fundcode(String c_fundcode) {
            this.c_fundcode = c_fundcode;
        }

        public String getC_fundname() {
            return c_fundname;
        }

        public void setC_fundname(String c_fundname) {
            this.c_fundname = c_fundname;
        }

        public String getC_tafundcode() {
            return c_tafundcode;
        }

        public void setC_tafundcode(String c_tafundcode) {
            this.c_tafundcode = c_tafundcode;
        }

        public String getGmt_modified_desc() {
            return gmt_modified_desc;
        }

        public void setGmt_modified_desc(String gmt_modified_desc) {
            this.gmt_modified_desc = gmt_modified_desc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public void setStatus_desc(String status_desc) {
            this.status_desc = status_desc;
        }

        public String getF_confirmshares() {
            return f_confirmshares;
        }

        public void setF_confirmshares(String f_confirmshares) {
            this.f_confirmshares = f_confirmshares;
        }

        public String getF_confirmbalance() {
            return f_confirmbalance;
        }

        public void setF_confirmbalance(String f_confirmbalance) {
            this.f_confirmbalance = f_confirmbalance;
        }

        public String getBonus_status() {
            return bonus_status;
        }

        public void setBonus_status(String bonus_status) {
            this.bonus_status = bonus_status;
        }

        public String getBonus_status_desc() {
            return bonus_status_desc;
        }

        public void setBonus_status_desc(String bonus_status_desc) {
            this.bonus_status_desc = bonus_status_desc;
        }

        /**
         * Returns 0 because every field is a String, and none is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 20 strings and ignores flags; a null field is written as null and read back as
         * null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // order_no fills the first slot, so the Parcel constructor must read it first as well.
            dest.writeString(this.order_no);
            dest.writeString(this.confirm_type);
            dest.writeString(this.confirm_type_desc);
            dest.writeString(this.c_brokername);
            dest.writeString(this.c_custname);
            dest.writeString(this.c_custno);
            dest.writeString(this.c_fundcode);
            dest.writeString(this.c_fundname);
            dest.writeString(this.c_tafundcode);
            dest.writeString(this.gmt_modified_desc);
            dest.writeString(this.status);
            dest.writeString(this.status_desc);
            dest.writeString(this.f_confirmshares);
            dest.writeString(this.f_confirmbalance);
            dest.writeString(this.bonus_status);
            dest.writeString(this.bonus_status_desc);
            // New fields are appended at the end, on the write side and the read side alike.
            dest.writeString(this.cancel_progress);
            // cancel_no takes slot 18 even though it is the second field declared; its read sits
            // in the same slot.
            dest.writeString(this.cancel_no);
            dest.writeString(this.cancel_status);
            dest.writeString(this.cancel_status_desc);
        }

        /**
         * Leaves all 20 fields null, to be filled through setters.
         */
        public DataBean() {
        }

        /**
         * Reads by position only, mirroring writeToParcel slot for slot. If one read were dropped,
         * say bonus_status, that field would take bonus_status_desc's value, and every later field
         * would shift one place.
         */
        protected DataBean(Parcel in) {
            this.order_no = in.readString();
            this.confirm_type = in.readString();
            this.confirm_type_desc = in.readString();
            this.c_brokername = in.readString();
            this.c_custname = in.readString();
            this.c_custno = in.readString();
            this.c_fundcode = in.readString();
            this.c_fundname = in.readString();
            this.c_tafundcode = in.readString();
            this.gmt_modified_desc = in.readString();
            this.status = in.readString();
            this.status_desc = in.readString();
            this.f_confirmshares = in.readString();
            this.f_confirmbalance = in.readString();
            this.bonus_status = in.readString();
            this.bonus_status_desc = in.readString();
            this.cancel_progress = in.readString();
            this.cancel_no = in.readString();
            this.cancel_status = in.readString();
            this.cancel_status_desc = in.readString();
        }

        /**
         * Android's Parcelable lookup requires the field name CREATOR. createFromParcel calls the
         * Parcel constructor, and newArray returns an array of the given size with every slot
         * null.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
