/*
 * Models a JSON response whose data is one record of text fields, wrapped with a code, a message
 * and a success flag. The wrapper has no parsing helpers of its own and no Parcelable support.
 * Only the nested record implements Parcelable, so it alone can be carried in an Intent or Bundle.
 * Its writeToParcel method and its Parcel constructor must walk the fields in the same sequence,
 * and the CREATOR field is what lets Android rebuild the record on the receiving side.
 */
package com.wellebex.privateplacement.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CrmCancelDetail {

    /**
     * Kept as plain text, and read independently of success; nothing in this class keeps the two
     * consistent.
     */
    private String code;
    /**
     * Because the wrapper is not Parcelable, only this record, without code, message or success,
     * can travel through a Parcel.
     */
    private DataBean data;
    private String message;
    /**
     * A primitive, so it reads false when never set rather than null.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored record itself, so changes made through its setters show up in this
     * response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; null is accepted and later getData calls return it.
     */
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
     * Gson fills this from JSON keys that match the field names, and it can also be passed through
     * a Parcel. The parcel holds 34 strings in a fixed order, with no field names or version
     * marker.
     */
    public static class DataBean implements Parcelable {

        /**
         * Declared first but written and read last in the parcel. The parcel follows the order of
         * writeToParcel, not these declarations, so moving a declaration is harmless while
         * reordering a write on its own is not.
         */
        private String discount_rate;
        private String sale_product_type;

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
        /**
         * Every field is a String, so each value crosses the parcel through writeString and
         * readString, and a null comes back as null.
         */
        private String c_tradeacco;

        /**
         * These getters and setters are plain field access with no checks, so empty or null values
         * pass through unchanged and reach the parcel as they are.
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

        @Override
        public int describeContents() {
            // Zero tells Android the parcel holds no special objects such as file descriptors,
            // which holds here since only strings are written.
            return 0;
        }

        // Field order must match DataBean(Parcel)
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The reading constructor matches values by position alone. If bonus_method and
            // bonus_method_desc were swapped only here, a record with bonus_method "A" and
            // bonus_method_desc "B" would come back with the two values exchanged and no error,
            // since every slot is a string.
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
            dest.writeString(this.cost_desc);
            // f_confirmshares is written before f_confirmbalance, matching their declarations
            // though not the getter order above, and the read side keeps the same pairing.
            dest.writeString(this.f_confirmshares);
            dest.writeString(this.f_confirmbalance);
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
            dest.writeString(this.vc_bankacco);
            // c_pdttype closes the first run of writes. The three writes after it pair with the
            // last three reads: c_tradeacco, discount_rate and sale_product_type.
            dest.writeString(this.c_pdttype);
            // A field added later goes after the last write and after the matching final read.
            dest.writeString(this.c_tradeacco);
            dest.writeString(this.discount_rate);
            // This is the last slot, matched by the final readString in the constructor. Nothing
            // marks the end of the record, so anything a caller writes after this record in the
            // same parcel begins right after this string.
            dest.writeString(this.sale_product_type);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor. This one
         * keeps new DataBean() available for code that creates an empty record and fills it
         * through the setters, with every field starting as null.
         */
        public DataBean() {
        }

        /**
         * Protected, so outside code goes through CREATOR while subclasses can still chain to it.
         * It must consume exactly the strings writeToParcel produced, in the same sequence, which
         * leaves the parcel positioned just after this record.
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
            this.cost_desc = in.readString();
            this.f_confirmshares = in.readString();
            this.f_confirmbalance = in.readString();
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
            // This is the 31st read, matching c_pdttype. The three reads after it must stay last
            // so they line up with the three trailing writes.
            this.c_pdttype = in.readString();
            this.c_tradeacco = in.readString();
            this.discount_rate = in.readString();
            this.sale_product_type = in.readString();
        }

        /**
         * Android looks for a public static field with exactly this name when unparcelling, so
         * renaming it or making it non-static breaks reading the record back from an Intent or
         * Bundle.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Each call builds a new record and moves the source parcel past its 34 strings.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Used when an array of records is unparcelled. It only allocates the array, with
                // every slot null, and the elements are read separately.
                return new DataBean[size];
            }
        };
    }
}
