/*
 * Holds one order-detail response: a status code, a message, a success flag and a nested DataBean
 * with the order's fields, all filled through setters and read through getters. Only DataBean
 * implements Parcelable, so only it can travel between Android components in a Parcel; the outer
 * wrapper cannot. DataBean flattens its 34 String fields into the Parcel in one fixed sequence in
 * writeToParcel. Its Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. No accessor parses, trims or validates, so values come back exactly as stored, null
 * included.
 */
package com.wellebex.privateplacement.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CrmOrderDetail {

    /**
     * These wrapper fields get no defaults beyond Java's own: code and message start null.
     */
    private String code;
    /**
     * Holds the single DataBean by reference, so changes made through the object that getData
     * returns change this response too.
     */
    private DataBean data;
    private String message;
    /**
     * Declared as a primitive boolean, so a response that never sets it reads as false rather than
     * null; CrmOrderList keeps its success as a String instead.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns null until setData is called, so callers need to check it before reading any order
     * field.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Every field is a String and starts null; the no-arg constructor plus setters fill it piece
     * by piece, while the Parcel constructor fills all fields at once. CrmOrderList also nests a
     * class named DataBean, so code that uses both must qualify the name with its outer class.
     */
    public static class DataBean implements Parcelable {

        /**
         * Declaration order here does not match the Parcel order: f_confirmbalance,
         * f_confirmshares and cost_desc are written in that sequence. When adding or moving
         * fields, follow writeToParcel, not this list.
         */
        private String bonus_method;
        private String bonus_method_desc;
        private String c_branchno;
        private String c_brokername;
        private String project_manager_name;
        private String c_custname;
        private String c_custno;
        private String c_fundcode;
        private String c_fundname;
        private String c_tacode;
        private String c_tafundcode;
        private String c_usercode;
        private String change_bonus;
        private String change_bonus_desc;
        private String confirm_type;
        private String confirm_type_desc;
        private String cost_desc;
        private String f_confirmshares;
        private String f_confirmbalance;
        private String f_realshares;
        private String option_fee;
        private String order_no;
        private String project_code;
        private String redemption_type;
        private String redemption_type_desc;
        private String status;
        private String status_desc;
        private String totodi_code;
        private String ttd_user_no;
        private String vc_bankacco;
        private String c_pdttype;
        private String c_tradeacco;
        private String discount_rate;

        /**
         * Stores and returns the reference as given, with no copying or checking; every getter and
         * setter below works the same way.
         */
        public String getC_tradeacco() {
            return c_tradeacco;
        }

        public void setC_tradeacco(String c_tradeacco) {
            this.c_tradeacco = c_tradeacco;
        }

        public String getC_pdttype() {
            return c_pdttype;
        }

        public void setC_pdttype(String c_pdttype) {
            this.c_pdttype = c_pdttype;
        }

        public String getDiscount_rate() {
            return discount_rate;
        }

        public void setDiscount_rate(String discount_rate) {
            this.discount_rate = discount_rate;
        }

        public String getSale_product_type() {
            return sale_product_type;
        }

        public void setSale_product_type(String sale_product_type) {
            this.sale_product_type = sale_product_type;
        }

        /**
         * Declared below its accessors, yet it is still an ordinary instance field; it is the last
         * value written to and read from the Parcel.
         */
        private String sale_product_type;

        public String getVc_bankacco() {
            return vc_bankacco;
        }

        public void setVc_bankacco(String vc_bankacco) {
            this.vc_bankacco = vc_bankacco;
        }

        public String getCost_desc() {
            return cost_desc;
        }

        public void setCost_desc(String cost_desc) {
            this.cost_desc = cost_desc;
        }

        public String getBonus_method() {
            return bonus_method;
        }

        public void setBonus_method(String bonus_method) {
            this.bonus_method = bonus_method;
        }

        public String getBonus_method_desc() {
            return bonus_method_desc;
        }

        public void setBonus_method_desc(String bonus_method_desc) {
            this.bonus_method_desc = bonus_method_desc;
        }

        public String getRedemption_type() {
            return redemption_type;
        }

        public void setRedemption_type(String redemption_type) {
            this.redemption_type = redemption_type;
        }

        public String getRedemption_type_desc() {
            return redemption_type_desc;
        }

        public void setRedemption_type_desc(String redemption_type_desc) {
            this.redemption_type_desc = redemption_type_desc;
        }

        public String getC_branchno() {
            return c_branchno;
        }

        public void setC_branchno(String c_branchno) {
            this.c_branchno = c_branchno;
        }

        public String getC_brokername() {
            return c_brokername;
        }

        public void setC_brokername(String c_brokername) {
            this.c_brokername = c_brokername;
        }

        public String getProject_manager_name() {
            return project_manager_name;
        }

        public void setProject_manager_name(String project_manager_name) {
            this.project_manager_name = project_manager_name;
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

        public String getC_tacode() {
            return c_tacode;
        }

        public void setC_tacode(String c_tacode) {
            this.c_tacode = c_tacode;
        }

        public String getC_tafundcode() {
            return c_tafundcode;
        }

        public void setC_tafundcode(String c_tafundcode) {
            this.c_tafundcode = c_tafundcode;
        }

        public String getC_usercode() {
            return c_usercode;
        }

        public void setC_usercode(String c_usercode) {
            this.c_usercode = c_usercode;
        }

        public String getChange_bonus() {
            return change_bonus;
        }

        public void setChange_bonus(String change_bonus) {
            this.change_bonus = change_bonus;
        }

        public String getChange_bonus_desc() {
            return change_bonus_desc;
        }

        public void setChange_bonus_desc(String change_bonus_desc) {
            this.change_bonus_desc = change_bonus_desc;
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

        /**
         * The bean holds these share and balance fields as text and does no parsing, so a caller
         * that needs another type must convert the value itself and handle null.
         */
        public String getF_confirmbalance() {
            return f_confirmbalance;
        }

        public void setF_confirmbalance(String f_confirmbalance) {
            this.f_confirmbalance = f_confirmbalance;
        }

        public String getF_confirmshares() {
            return f_confirmshares;
        }

        public void setF_confirmshares(String f_confirmshares) {
            this.f_confirmshares = f_confirmshares;
        }

        public String getF_realshares() {
            return f_realshares;
        }

        public void setF_realshares(String f_realshares) {
            this.f_realshares = f_realshares;
        }

        public String getOption_fee() {
            return option_fee;
        }

        public void setOption_fee(String option_fee) {
            this.option_fee = option_fee;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getProject_code() {
            return project_code;
        }

        public void setProject_code(String project_code) {
            this.project_code = project_code;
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

        public String getTotodi_code() {
            return totodi_code;
        }

        public void setTotodi_code(String totodi_code) {
            this.totodi_code = totodi_code;
        }

        public String getTtd_user_no() {
            return ttd_user_no;
        }

        public void setTtd_user_no(String ttd_user_no) {
            this.ttd_user_no = ttd_user_no;
        }

        /**
         * Returns 0 because every field is a String, and none is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes exactly 34 strings and ignores flags. Parcel.writeString accepts null, so unset
         * fields come back as null after the round trip instead of failing.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bonus_method);
            dest.writeString(this.bonus_method_desc);
            dest.writeString(this.c_branchno);
            dest.writeString(this.c_brokername);
            dest.writeString(this.project_manager_name);
            dest.writeString(this.c_custname);
            dest.writeString(this.c_custno);
            dest.writeString(this.c_fundcode);
            dest.writeString(this.c_fundname);
            dest.writeString(this.c_tacode);
            dest.writeString(this.c_tafundcode);
            dest.writeString(this.c_usercode);
            dest.writeString(this.change_bonus);
            dest.writeString(this.change_bonus_desc);
            dest.writeString(this.confirm_type);
            dest.writeString(this.confirm_type_desc);
            // f_confirmbalance is written before f_confirmshares, the reverse of their declaration
            // order. The constructor mirrors this, so swapping only one side would exchange the
            // two values.
            dest.writeString(this.f_confirmbalance);
            dest.writeString(this.f_confirmshares);
            // cost_desc takes slot 19 even though it is declared much earlier; the read at the
            // same point in the constructor keeps the two sides aligned.
            dest.writeString(this.cost_desc);
            dest.writeString(this.f_realshares);
            dest.writeString(this.option_fee);
            dest.writeString(this.order_no);
            dest.writeString(this.project_code);
            dest.writeString(this.redemption_type);
            dest.writeString(this.redemption_type_desc);
            dest.writeString(this.status);
            dest.writeString(this.status_desc);
            dest.writeString(this.totodi_code);
            dest.writeString(this.ttd_user_no);
            // vc_bankacco takes slot 30, right after ttd_user_no. From here on, the write order
            // follows the declaration order, with sale_product_type last.
            dest.writeString(this.vc_bankacco);
            dest.writeString(this.c_pdttype);
            // Any new field goes at the end of the sequence, and its read goes after the matching
            // last read.
            dest.writeString(this.c_tradeacco);
            dest.writeString(this.discount_rate);
            dest.writeString(this.sale_product_type);
        }

        /**
         * Leaves all 34 fields null, for building a bean through setters rather than from a
         * Parcel.
         */
        public DataBean() {
        }

        /**
         * A Parcel has no field names and is read purely by position, so these reads must match
         * writeToParcel slot for slot. If one read were removed, every later field would shift:
         * drop the c_tradeacco read and discount_rate would receive c_tradeacco's value, while
         * sale_product_type would receive discount_rate's.
         */
        protected DataBean(Parcel in) {
            this.bonus_method = in.readString();
            this.bonus_method_desc = in.readString();
            this.c_branchno = in.readString();
            this.c_brokername = in.readString();
            this.project_manager_name = in.readString();
            this.c_custname = in.readString();
            this.c_custno = in.readString();
            this.c_fundcode = in.readString();
            this.c_fundname = in.readString();
            this.c_tacode = in.readString();
            this.c_tafundcode = in.readString();
            this.c_usercode = in.readString();
            this.change_bonus = in.readString();
            this.change_bonus_desc = in.readString();
            this.confirm_type = in.readString();
            this.confirm_type_desc = in.readString();
            this.f_confirmbalance = in.readString();
            this.f_confirmshares = in.readString();
            this.cost_desc = in.readString();
            this.f_realshares = in.readString();
            this.option_fee = in.readString();
            this.order_no = in.readString();
            this.project_code = in.readString();
            this.redemption_type = in.readString();
            this.redemption_type_desc = in.readString();
            this.status = in.readString();
            this.status_desc = in.readString();
            this.totodi_code = in.readString();
            this.ttd_user_no = in.readString();
            this.vc_bankacco = in.readString();
            this.c_pdttype = in.readString();
            this.c_tradeacco = in.readString();
            this.discount_rate = in.readString();
            this.sale_product_type = in.readString();
        }

        /**
         * Android finds this public static field by its name to rebuild DataBean objects.
         * createFromParcel delegates to the protected Parcel constructor, and newArray returns an
         * array of the requested size with every slot null.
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
